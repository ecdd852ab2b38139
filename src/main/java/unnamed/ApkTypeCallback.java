/*
 * Declares two notifications, one when work for a GdtApkType.Type value starts and one when it
 * finishes.
 */
package unnamed;

import com.yao.guang.adsource.gdtsource.apk.GdtApkType;

public interface ApkTypeCallback {

    void onTypeStarted(GdtApkType.Type type);

    void onTypeFinished(GdtApkType.Type type);

}
