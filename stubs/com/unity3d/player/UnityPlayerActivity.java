/*
 * Stand-in for the engine's player activity, which is not served: a plain Activity, nothing more.
 */
package com.unity3d.player;

import android.app.Activity;

/**
 * A plain Activity with no body here, unlike Unity's class, which creates a UnityPlayer view in
 * onCreate and passes lifecycle and input events to it.
 */
public class UnityPlayerActivity extends Activity {
}
