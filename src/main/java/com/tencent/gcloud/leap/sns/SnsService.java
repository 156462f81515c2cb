/*
 * Routes share requests to WGPlatform and fans decoded share responses out to observers, all
 * through the one shared Instance. Share switches on the inherited Action code, casts the request
 * to the matching subclass and passes its fields to the WGPlatform call for that code. OnShareProc
 * decodes a byte buffer into a ShareResponseInfo and hands it to each non-null observer; the
 * observer set is the state that registration and OnShareProc share.
 */
package com.tencent.gcloud.leap.sns;

import android.util.Log;

import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.api.eQQScene;
import com.tencent.msdk.api.eWechatScene;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SnsService implements ISnsService {
    private final String tag = "SnsService";
    /**
     * Being a set, adding the same observer twice keeps one entry, and equality follows the
     * observer's equals.
     */
    private Set<ISnsServiceObserver> _observers = new CopyOnWriteArraySet<ISnsServiceObserver>();
    /**
     * Built at class load; the private constructor below keeps other classes from creating more.
     */
    public static SnsService Instance = new SnsService();

    private SnsService() {}

    public void AddObserver(ISnsServiceObserver observer) {
        // OnShareProc iterates without this lock over a snapshot of the set, so changes made
        // during a notification pass take effect on the next one.
        synchronized (_observers) {
            _observers.add(observer);
        }
    }

    public void RemoveObserver(ISnsServiceObserver observer) {
        synchronized (_observers) {
            _observers.remove(observer);
        }
    }

    public void Share(ShareInfoBase shareInfo) {
        try {
            if (shareInfo == null) {
                Log.e(tag, "shareInfo is null");
                return;
            }
            Log.i(tag, "shareInfo.Action is " + shareInfo.Action);

            // The Action code must match the object's class: a mismatch makes the cast throw
            // ClassCastException, which the outer catch swallows so nothing is sent.
            switch (shareInfo.Action) {
                case LeapSnsAction.ShareQQStruct: {
                    ShareQQStructInfo qqstructInfo = (ShareQQStructInfo) shareInfo;
                    if (qqstructInfo != null) {
                        // The scene crosses over as its int (0, 1 or 2); a null Scene throws here.
                        eQQScene scene = eQQScene.getEnum(qqstructInfo.Scene.Value());
                        // The last argument is the character count of ImageUrl, e.g. 24 for a
                        // 24-character URL; a null ImageUrl throws before the send.
                        WGPlatform.WGSendToQQ(scene,
                                qqstructInfo.Title,
                                qqstructInfo.Desc,
                                qqstructInfo.Url,
                                qqstructInfo.ImageUrl,
                                qqstructInfo.ImageUrl.length());
                    }
                }
                break;
                case LeapSnsAction.ShareQQPicture: {
                    ShareQQPictureInfo qqpicInfo = (ShareQQPictureInfo) shareInfo;
                    if (qqpicInfo != null) {
                        eQQScene scene = eQQScene.getEnum(qqpicInfo.Scene.Value());
                        WGPlatform.WGSendToQQWithPhoto(scene, qqpicInfo.ImageUrl);
                    }
                }
                break;
                case LeapSnsAction.ShareWechatStruct: {
                    ShareWechatStructInfo wechatstructInfo = (ShareWechatStructInfo) shareInfo;
                    if (wechatstructInfo != null) {
                        WGPlatform.WGSendToWeixin(wechatstructInfo.Title,
                                wechatstructInfo.Desc,
                                wechatstructInfo.MediaTagName,
                                wechatstructInfo.ImageBuffer,
                                wechatstructInfo.ImageBufferLen,
                                wechatstructInfo.MessageExt);
                    }
                }
                break;
                case LeapSnsAction.ShareWechatPicture: {
                    ShareWechatPictureInfo wechatPicInfo = (ShareWechatPictureInfo) shareInfo;
                    if (wechatPicInfo != null) {
                        // The default scene TimeLineOrQZone passes 1 to eWechatScene.getEnum.
                        eWechatScene scene = eWechatScene.getEnum(wechatPicInfo.Scene.Value());
                        WGPlatform.WGSendToWeixinWithPhoto(scene,
                                wechatPicInfo.MediaTagName,
                                wechatPicInfo.ImageBuffer,
                                wechatPicInfo.ImageBufferLen,
                                wechatPicInfo.MessageExt,
                                wechatPicInfo.MessageAction);
                    }
                }
                break;
                // Any other code is logged and nothing is sent.
                default:
                    Log.w(tag, "Share Action Unknown:" + shareInfo.Action);
                    break;
            }
        } catch (Exception e) {
            // Every failure inside Share ends here: it is printed, not rethrown, so the caller
            // gets no signal.
            e.printStackTrace();
        }
    }

    /**
     * A null buffer or a failed Decode only logs an error and notifies nobody. Each observer
     * receives the same response object, and an exception thrown by one stops the loop, so later
     * observers are skipped.
     */
    void OnShareProc(byte[] buffer) {
        Log.i(tag, "OnShareProc");
        if (buffer != null) {
            ShareResponseInfo response = new ShareResponseInfo();
            if (response.Decode(buffer)) {

                for (ISnsServiceObserver observer : _observers) {
                    if (observer != null)
                        observer.OnShareProc(response);
                }
            } else
                Log.e(tag, "OnShareProc Decode Error");
        } else
            Log.e(tag, "OnShareProc data is null");
    }
}
