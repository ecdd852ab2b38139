// Stand-in for com.yao.guang.adsource.gdtsource.apk.GdtApkType (the in-house ad SDK's GDT source, not served): only
// its nested Type, which the project's ApkTypeCallback is handed when a type starts and finishes; no member is used.
package com.yao.guang.adsource.gdtsource.apk;

public final class GdtApkType {
    private GdtApkType() {
    }

    public interface Type {
    }
}
