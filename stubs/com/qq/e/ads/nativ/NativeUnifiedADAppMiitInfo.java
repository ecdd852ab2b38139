// Stand-in for com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo (GDT/Tencent ad SDK, not served): the advertised
// app's details a download ad carries.
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {
    private final String versionName;
    private final String authorName;
    private final String privacyAgreement;
    private final String permissionsUrl;

    public NativeUnifiedADAppMiitInfo(String versionName, String authorName, String privacyAgreement,
                                      String permissionsUrl) {
        this.versionName = versionName;
        this.authorName = authorName;
        this.privacyAgreement = privacyAgreement;
        this.permissionsUrl = permissionsUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }

    public String getPermissionsUrl() {
        return permissionsUrl;
    }
}
