// Stand-in for the Umeng social SDK (not served on Maven Central): the sign-in service LoginActivity
// uses for WeChat and QQ login. There is no WeChat or QQ app behind it: a sign-in completes, as the SDK
// would, through the listener's onComplete on the main thread, with a profile made from the device
// (Settings.Secure.ANDROID_ID) under the keys LoginActivity reads: openid, nickname, screen_name,
// profile_image_url, and for WEIXIN also headimgurl. The same device and platform always give the
// same openid, so the app's own login path (loginXiangqi.do with that openid) runs.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** action passed to the listener for doOauthVerify */
    private static final int ACTION_AUTHORIZE = 0;
    /** action passed to the listener for getPlatformInfo */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new UMShareAPI(app != null ? app : context);
        }
        return instance;
    }

    /** Signs in on the platform and answers with the user's profile. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> profile = profile(platform);
        post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, profile));
    }

    /** Authorizes on the platform and answers with the user's id. */
    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = new HashMap<>();
        String openid = openid(platform);
        data.put("openid", openid);
        data.put("uid", openid);
        post(() -> listener.onComplete(platform, ACTION_AUTHORIZE, data));
    }

    // The SDK answers here sign-ins that came back through an activity result; this stand-in starts none.
    public void HandleQQError(Activity activity, int requestCode, UMAuthListener listener) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private Map<String, String> profile(SHARE_MEDIA platform) {
        String openid = openid(platform);
        String nickname = (platform == SHARE_MEDIA.QQ ? "QQ用户" : "微信用户") + openid.substring(0, 6);
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", openid);
        profile.put("nickname", nickname);
        profile.put("screen_name", nickname);
        // the device holds no picture of the user
        profile.put("profile_image_url", "");
        if (platform == SHARE_MEDIA.WEIXIN) {
            profile.put("headimgurl", "");
        }
        return profile;
    }

    /** A stable id for this device on the platform: MD5 of the platform name and the ANDROID_ID. */
    private String openid(SHARE_MEDIA platform) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId == null || deviceId.isEmpty()) {
            deviceId = Build.FINGERPRINT;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((platform.name() + ":" + deviceId).getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Listeners are answered on the main thread, after the calling code has returned. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
