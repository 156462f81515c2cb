/*
 * Unity player activity that brings up GCloud and TDataMaster and forwards Android lifecycle
 * events to them. The two native libraries load once at class initialization, before any instance
 * exists. onCreate asks for two runtime permissions not yet granted, then initializes
 * GCloud.Instance without waiting for the user's answer; that answer arrives later in
 * onRequestPermissionsResult, which only logs it. Overrides that forward to GCloud call super
 * first; onNewIntent, onPause, onResume, onRestart and onDestroy wrap both in a try that logs and
 * swallows exceptions.
 */
package com.tencent.gcloud.unity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.tencent.gcloud.GCloud;
import com.tencent.tdm.TDataMaster;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class GCloudPlayerActivity extends UnityPlayerActivity {
    private static final String tag = "GCloud";
    /**
     * Tags the permission request so onRequestPermissionsResult can recognise its answer; any
     * other request code is ignored there.
     */
    private static final int REQUEST_CODE_ASK_PERMISSION = 101;

    static {
        // An UnsatisfiedLinkError here fails class initialization, so the activity cannot start.
        System.loadLibrary("abase");
        System.loadLibrary("gcloud");
    }

    protected GCloudPlayerActivity() {

    }

    protected void onCreate(Bundle savedInstanceState) {
        Log.i(tag, "GCloudPlayerActivity before super.onCreate");
        super.onCreate(savedInstanceState);
        Log.i(tag, "GCloudPlayerActivity onCreate");

        List<String> permissionlist = new ArrayList<String>();
        permissionlist.add("android.permission.READ_PHONE_STATE");
        permissionlist.add("android.permission.READ_EXTERNAL_STORAGE");
        RequestPermission(this, permissionlist, REQUEST_CODE_ASK_PERMISSION);

        // A false result finishes this activity, and TDataMaster is initialized only when GCloud
        // accepts it.
        if (!GCloud.Instance.initialize(this)){
            Log.i(tag, "Warning!Reduplicate game activity was detected.Activity will finish immediately.");
            finish();
        }else {
            TDataMaster.getInstance().initialize(this);
        }
    }
    /**
     * Requests only permissions not yet granted, skipping null entries; a null activity or list
     * does nothing. If READ_PHONE_STATE is granted and READ_EXTERNAL_STORAGE is not, the request
     * carries a one-element array, and if both are granted no request is made.
     */
    private void RequestPermission(Activity activity, List<String> permissionlist, int requestCode) {
        if (null == activity || null == permissionlist)
            return;
        List<String> permissions = new ArrayList<String>();
        for (int i = 0, j = permissionlist.size(); i < j; ++i) {
            String permission = permissionlist.get(i);
            if (null != permission) {
                int hasPermission = ContextCompat.checkSelfPermission(activity.getApplicationContext(), permission);
                if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(permission);
                }
            }
        }
        if (permissions.size() > 0)
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), requestCode);
    }

    protected void onNewIntent(Intent intent) {
        try {
            super.onNewIntent(intent);
            // Skipped if super.onNewIntent throws; either exception is only logged.
            GCloud.Instance.onNewIntent(intent);
        } catch (Exception e) {
            Log.w("Exception", "onNewIntent Exception:" + e.toString());
        }
    }

    protected void onPause() {
        try {
            super.onPause();
            GCloud.Instance.onPause();
            // Runs only if super.onPause and GCloud.Instance.onPause returned normally.
            TDataMaster.getInstance().onPause();
        } catch (Exception e) {
            Log.w("Exception", "onPause Exception:" + e.toString());
        }
    }

    protected void onResume() {
        try {
            super.onResume();
            GCloud.Instance.onResume();
            TDataMaster.getInstance().onResume();
        } catch (Exception e) {
            Log.w("Exception", "onResume Exception:" + e.toString());
        }
    }

    protected void onRestart() {
        try {
            super.onRestart();
            GCloud.Instance.onRestart();
        } catch (Exception e) {
            Log.w("Exception", "onDestroy Exception:" + e.toString());
        }
    }

    protected void onDestroy() {
        try {
            super.onDestroy();
            GCloud.Instance.onDestroy();
        } catch (Exception e) {
            Log.w("Exception", "onDestroy Exception:" + e.toString());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i(tag, "onConfigurationChanged");
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i(tag, "onSaveInstanceState");
    }

    /**
     * Unlike the forwarding overrides above, no try wraps this, so an exception from super or
     * GCloud propagates to the caller.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        GCloud.Instance.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only REQUEST_CODE_ASK_PERMISSION is examined. The loop runs over permissions and guards the
     * index into grantResults, so a permission without a matching result is logged as Denied: with
     * two permissions and one result, index 1 logs Denied.
     */
    @TargetApi(android.os.Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        Log.i(tag, "onRequestPermissionsResult: " + requestCode);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSION:
                if (permissions.length > 0 && grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; ++i)
                        if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Log.i(tag, "onRequestPermissionsResult: " + permissions[i] + " Granted!");
                        } else {
                            Log.i(tag, "onRequestPermissionsResult: " + permissions[i] + " Denied!");
                        }
                } else {
                    Log.e(tag, "onRequestPermissionsResult: permissions or grantResults is empty");
                }
                break;
        }
    }
}
