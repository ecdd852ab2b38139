/*
 * Declares the callbacks an ad flow hands to its host: a permission check, click, download and
 * impression reports keyed by an int code and a string, permission, denial, privacy and rationale
 * dialogs that carry two string lists, download tracking, ad loading and a show check on an
 * AdLoadRequest, event handling and opening a string URL. Implementations decide all behaviour,
 * and the interface holds no state.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface AdActionCallback2 {
    boolean checkPermission(Context context);

    void reportClick(Context context, int code, String value);

    void reportDownload(Context context, int code, String value);

    void reportImpression(Context context, int code, String value);

    void requestPermissions(Context context, int code, List<String> items, List<String> otherItems, String value);

    void showDeniedDialog(Context context, int code, List<String> items, List<String> otherItems, String value);

    void showPermissionDialog(Context context, int code, List<String> items, List<String> otherItems, String value);

    void showPrivacyDialog(Context context, int code, List<String> items, List<String> otherItems, String value);

    void showRationale(Context context, int code, List<String> items, String value);

    void trackDownload(Context context, String value, int code, boolean enabled);

    void loadAd(Context context, AdLoadRequest adLoadRequest);

    boolean canShowAd(Context context, AdLoadRequest adLoadRequest);

    void handleAdEvent(Context context, AdEvent adEvent);

    void openUrl(Context context, String value);
}
