// Stand-in for com.umeng.socialize.UMShareAPI (Umeng social SDK, not served): whether a platform's app is
// installed, read from the package manager.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        try {
            context.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            return media == SHARE_MEDIA.WEIXIN;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
