/*
 * Asks the user for runtime permissions through PermissionUtils and shows a tip dialog that leads
 * to the app's settings page when a request is blocked or refused. A lazily created singleton
 * reads two request timestamps from a preference store once, and saveRequestTime keeps them
 * updated. requestPermission runs onSuccess right away if the permission is already held.
 * Otherwise it either cancels because lastRequestTime is less than a day old, or it stores the
 * request time and asks. Grant and denial both clear the PermissionStore records before running
 * onSuccess or onCancel. recordPermissionState hands ConfigManager2 a lifecycle code chosen by API
 * level.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.yao.guang.standard.PermissionTipDialog;

import java.util.List;

public class PermissionRequester2 {
    private static final String TAG = StringCrypto.encrypt("");
    /**
     * 1000 * 60 * 60 * 24 = 86 400 000 ms, the wait required after the last recorded request.
     */
    private static final int ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;
    private static PermissionRequester2 instance;
    private long firstRequestTime;
    private long lastRequestTime;
    private PermissionStore permissionStore;

    /**
     * The timestamps are read only here; after this they change only through saveRequestTime.
     */
    private PermissionRequester2() {

        PrefStore prefStore = new PrefStore(SdkManager.getApplication(), StringCrypto.encrypt(""));
        this.firstRequestTime = prefStore.getLong(StringCrypto.encrypt(""));
        this.lastRequestTime = prefStore.getLong(StringCrypto.encrypt(""));
        permissionStore = new PermissionStore();
    }

    /**
     * Created on the first call; the second check inside the class lock stops a thread that waited
     * on the lock from building another instance.
     */
    public static PermissionRequester2 getInstance() {
        if (instance == null) {
            synchronized (PermissionRequester2.class) {
                if (instance == null) {
                    instance = new PermissionRequester2();
                }
            }
        }
        return instance;
    }

    public void requestPermission(Activity activity, String permissionDesc, Runnable onSuccess, Runnable onCancel) {

        // On API 33 or above, for apps that target 33 or more, either of two permissions or
        // all-files access counts as granted; otherwise a single permission is checked.
        if (Build.VERSION.SDK_INT >= 33 && activity.getApplicationInfo().targetSdkVersion >= 33) {
            if (ContextCompat.checkSelfPermission(activity, StringCrypto.encrypt("")) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, StringCrypto.encrypt("")) == PackageManager.PERMISSION_GRANTED
                    || Environment.isExternalStorageManager()) {
                onSuccess.run();
                return;
            }
        } else {
            if (ContextCompat.checkSelfPermission(activity, StringCrypto.encrypt("")) == PackageManager.PERMISSION_GRANTED) {
                onSuccess.run();
                return;
            }
        }
        String tip = permissionDesc;
        // TextUtils.isEmpty covers both null and "", so the dialog always gets a default tip.
        if (TextUtils.isEmpty(permissionDesc)) {
            tip = StringCrypto.encrypt("");
        }
        int oneDay = ONE_DAY_MILLIS;
        // A lastRequestTime of 0 skips the wait; a request 2 hours ago gives 7 200 000 < 86 400
        // 000, so the caller gets onCancel and the tip instead of a prompt.
        if (lastRequestTime != 0 && System.currentTimeMillis() - lastRequestTime < oneDay) {
            Logger3.error(TAG, StringCrypto.encrypt(""));
            onCancel.run();
            showPermissionTip(activity, tip);
            return;
        }
        // Stored before the system prompt opens, so the time is written even if no result ever
        // comes back.
        saveRequestTime(StringCrypto.encrypt(""));
        saveRecord(tip);
        // Captured just before asking, so onDenied can tell how soon after the request the denial
        // came.
        long requestTime = System.currentTimeMillis();
        String[] permissions;
        // Uses the same API and target test as the grant check, so the set it asks for matches the
        // set that was checked.
        if (Build.VERSION.SDK_INT >= 33 && activity.getApplicationInfo().targetSdkVersion >= 33) {
            permissions = new String[]{StringCrypto.encrypt(""), StringCrypto.encrypt("")};
        } else {
            permissions = PermissionConstants.getPermissions(StringCrypto.encrypt(""));
        }
        String finalTip = tip;
        PermissionUtils.permission(permissions)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // When a rationale would be due, the request is repeated at once without
                        // an explanation.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        resetRecords();
                        onSuccess.run();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        resetRecords();
                        boolean oneDenied = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                        boolean twoDenied = permissionsDenied != null && permissionsDenied.size() > 0;
                        // With both lists non-empty, a denial 120 ms after asking shows the
                        // settings tip, while one after 2 s does not.
                        if (oneDenied && twoDenied && System.currentTimeMillis() - requestTime < 500) {
                            // Denied almost at once: show the tip that leads to the settings page
                            showTipDialog(PermissionRequester2.this, activity, finalTip);
                        }
                        // onCancel runs on every denial, after the tip when one is shown.
                        onCancel.run();
                    }
                })
                .theme(activity1 -> {
                    // The helper activity that hosts the prompt is switched to full screen before
                    // the prompt shows.
                    ScreenUtils.setFullScreen(activity1);
                })
                .request();
    }

    /**
     * Static route that the anonymous callback uses to reach the private showPermissionTip.
     */
    public static void showTipDialog(PermissionRequester2 permissionRequester2, Activity activity, String permissionDesc) {
        permissionRequester2.showPermissionTip(activity, permissionDesc);
    }


    public void resetRecords() {

        permissionStore.clearAll();
    }


    public void saveRecord(String key) {

        permissionStore.clearRecord(key);
    }

    /**
     * Stores the current time under key, then copies it into firstRequestTime or lastRequestTime
     * if key equals the matching constant; any other key is stored but leaves both fields as they
     * were.
     */
    public void saveRequestTime(String key) {

        long currentTimeMillis = System.currentTimeMillis();
        new PrefStore(SdkManager.getApplication(), StringCrypto.encrypt("")).putLong(key, currentTimeMillis);
        if (StringCrypto.encrypt("").equals(key)) {
            this.firstRequestTime = currentTimeMillis;
        } else if (StringCrypto.encrypt("").equals(key)) {
            this.lastRequestTime = currentTimeMillis;
        }
    }

    /**
     * Reads preferences on every call instead of using the cached fields.
     */
    public long getRequestTime(String key) {

        return new PrefStore(SdkManager.getApplication(), StringCrypto.encrypt("")).getLong(key);
    }

    private void showPermissionTip(final Activity activity, String permissionDesc) {
        PermissionTipDialog permissionTipDialog = new PermissionTipDialog(activity);
        permissionTipDialog.show(StringCrypto.encrypt(""),
                permissionDesc,
                // Opens the app's settings page
                () -> {
                    ToastUtils.showLong(StringCrypto.encrypt(""));
                    Intent intent = new Intent(StringCrypto.encrypt(""));
                    // The URI's scheme-specific part is this app's package name, so the settings
                    // screen opens for this app.
                    Uri uri = Uri.fromParts(StringCrypto.encrypt(""), activity.getPackageName(), null);
                    intent.setData(uri);
                    // The tip may be started from a callback, so the activity is launched as a new
                    // task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                },
                () -> {

                });
    }

    public void recordPermissionState(Context context) {

        // Below API 23 (M), where permissions are granted at install, lifecycle code 1 is
        // scheduled; API 23 and above schedule code 2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Logger3.error(TAG, StringCrypto.encrypt(""));
            ConfigManager2.getInstance().scheduleLifecycle(1);
        } else {
            ConfigManager2.getInstance().scheduleLifecycle(2);
        }
    }
}
