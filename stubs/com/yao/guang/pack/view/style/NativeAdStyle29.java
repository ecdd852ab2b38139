// Stand-in for com.yao.guang.pack.view.style.NativeAdStyle29 (the in-house ad SDK's native style 57, not served):
// drawn like the SDK's plain native view, keeping the app-download facts (version, developer, privacy and
// permission links) that the GDT adapter fills in.
package com.yao.guang.pack.view.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.NativeAdView;

public class NativeAdStyle29 extends NativeAdView {
    private String versionName;
    private String authorName;
    private String privacyAgreement;
    private String permissionsUrl;

    public NativeAdStyle29(Context context, ViewGroup adLayer) {
        super(context, adLayer);
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
    }
}
