/*
 * Wraps a DownloadModel so its data and a few mutating actions can be reached through integer
 * keys. Each getter forwards to the wrapped model, and values() gathers the getters into one
 * ValueSet keyed from 223400 upward. Commands arrive by two routes: call() takes the type and a
 * ValueSet directly, while dispatchCall() and apply() take a SparseArray, rebuild it into a
 * ValueSet and read the type from it. Both routes run the same three force methods and
 * setFilePath. Only the SparseArray route can also return the full value export.
 */
package com.bytedance.sdk.openadsdk.api.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

import unnamed.ValueSetBuilder;

public class DownloadModelBridge implements Bridge, Function {
    /**
     * May be null; every accessor then returns null, 0 or false and the force methods do nothing,
     * so a bridge can wrap a missing model without failing later.
     */
    private DownloadModel model;
    public DownloadModelBridge(DownloadModel model) {
        this.model = model;
    }

    public String getDownloadUrl() {
        if (model != null) {
            return model.getDownloadUrl();
        }
        return null;
    }

    public List<String> getBackupUrls() {
        if (model != null) {
            return model.getBackupUrls();
        }
        return null;
    }

    public String getNotificationJumpUrl() {
        if (model != null) {
            return model.getNotificationJumpUrl();
        }
        return null;
    }

    /**
     * Returns 0 when no model is present, so a caller can't tell a missing model from a model
     * whose id is 0.
     */
    public long getId() {
        if (model != null) {
            return model.getId();
        }
        return 0L;
    }

    public String getMd5() {
        if (model != null) {
            return model.getMd5();
        }
        return null;
    }

    public long getExpectFileLength() {
        if (model != null) {
            return model.getExpectFileLength();
        }
        return 0L;
    }

    public long getExtraValue() {
        if (model != null) {
            return model.getExtraValue();
        }
        return 0L;
    }

    public String getName() {
        if (model != null) {
            return model.getName();
        }
        return null;
    }

    public String getMimeType() {
        if (model != null) {
            return model.getMimeType();
        }
        return null;
    }

    public Map<String, String> getHeaders() {
        if (model != null) {
            return model.getHeaders();
        }
        return null;
    }

    public boolean isShowToast() {
        if (model != null) {
            return model.isShowToast();
        }
        return false;
    }

    public boolean isShowNotification() {
        if (model != null) {
            return model.isShowNotification();
        }
        return false;
    }

    public boolean isNeedWifi() {
        if (model != null) {
            return model.isNeedWifi();
        }
        return false;
    }

    public boolean isInExternalPublicDir() {
        if (model != null) {
            return model.isInExternalPublicDir();
        }
        return false;
    }

    public boolean isVisibleInDownloadsUi() {
        if (model != null) {
            return model.isVisibleInDownloadsUi();
        }
        return false;
    }

    public String getFilePath() {
        if (model != null) {
            return model.getFilePath();
        }
        return null;
    }

    public String getFileName() {
        if (model != null) {
            return model.getFileName();
        }
        return null;
    }

    /**
     * Reached from call and dispatchCall with type 223417, a number that values() leaves unused.
     */
    public void forceWifi() {
        if (model != null) {
            model.forceWifi();
        }
    }

    public JSONObject getDownloadSettings() {
        if (model != null) {
            return model.getDownloadSettings();
        }
        return null;
    }

    /**
     * Bound to type 223419 in both call and dispatchCall.
     */
    public void forceHideToast() {
        if (model != null) {
            model.forceHideToast();
        }
    }

    /**
     * Bound to type 223420 in both call and dispatchCall.
     */
    public void forceHideNotification() {
        if (model != null) {
            model.forceHideNotification();
        }
    }

    public boolean needIndependentProcess() {
        if (model != null) {
            return model.needIndependentProcess();
        }
        return false;
    }

    public int getVersionCode() {
        if (model != null) {
            return model.getVersionCode();
        }
        return 0;
    }

    public String getVersionName() {
        if (model != null) {
            return model.getVersionName();
        }
        return null;
    }

    public boolean isAd() {
        if (model != null) {
            return model.isAd();
        }
        return false;
    }

    public String getLogExtra() {
        if (model != null) {
            return model.getLogExtra();
        }
        return null;
    }

    /**
     * Returns whatever DownloadModel the wrapped model's setFilePath returns, or null when there
     * is no model; the field in this bridge is not reassigned either way.
     */
    public DownloadModel setFilePath(String path) {
        if (model != null) {
            return model.setFilePath(path);
        }
        return null;
    }

    public String getPackageName() {
        if (model != null) {
            return model.getPackageName();
        }
        return null;
    }

    public String getAppIcon() {
        if (model != null) {
            return model.getAppIcon();
        }
        return null;
    }

    public DeepLink getDeepLink() {
        if (model != null) {
            return model.getDeepLink();
        }
        return null;
    }

    /**
     * Forwards to the model's getClickTrackUrl, singular on that side; values() exports the list
     * under 223429.
     */
    public List<String> getClickTrackUrls() {
        if (model != null) {
            return model.getClickTrackUrl();
        }
        return null;
    }

    public com.ss.android.download.api.model.d getQuickAppModel() {
        if (model != null) {
            return model.getQuickAppModel();
        }
        return null;
    }

    public boolean isAutoInstallWithoutNotification() {
        if (model != null) {
            return model.autoInstallWithoutNotification();
        }
        return false;
    }

    public IDownloadFileUriProvider getDownloadFileUriProvider() {
        if (model != null) {
            return model.getDownloadFileUriProvider();
        }
        return null;
    }

    public boolean shouldDownloadWithPatchApply() {
        if (model != null) {
            return model.shouldDownloadWithPatchApply();
        }
        return false;
    }

    public int getExecutorGroup() {
        if (model != null) {
            return model.getExecutorGroup();
        }
        return 0;
    }

    public int getFunnelType() {
        if (model != null) {
            return model.getFunnelType();
        }
        return 0;
    }

    public String getStartToast() {
        if (model != null) {
            return model.getStartToast();
        }
        return null;
    }

    public String getSdkMonitorScene() {
        if (model != null) {
            return model.getSdkMonitorScene();
        }
        return null;
    }

    public boolean isAutoInstall() {
        if (model != null) {
            return model.isAutoInstall();
        }
        return false;
    }

    public boolean isDistinctDir() {
        if (model != null) {
            return model.distinctDir();
        }
        return false;
    }

    public boolean isEnablePause() {
        if (model != null) {
            return model.enablePause();
        }
        return false;
    }

    public JSONObject getExtra() {
        if (model != null) {
            return model.getExtra();
        }
        return null;
    }

    public int getModelType() {
        if (model != null) {
            return model.getModelType();
        }
        return 0;
    }

    @Override
    public ValueSet values() {
        // Reads every getter at the moment it is called, so with a null model the set holds only
        // nulls, zeros and falses. Keys run from 223400 to 223442 but skip 223417, 223419 and
        // 223420, the numbers used as command types, so the force actions do not appear in the
        // export. Strings, longs, ints and booleans use typed puts, while lists, maps, JSON
        // objects and library types go in through putObject.
        return ValueSetBuilder.newInstance()
                .putString(223400, getDownloadUrl())
                .putObject(223401, getBackupUrls())
                .putString(223402, getNotificationJumpUrl())
                .putLong(223403, getId())
                .putString(223404, getMd5())
                .putLong(223405, getExpectFileLength())
                .putLong(223406, getExtraValue())
                .putString(223407, getName())
                .putString(223408, getMimeType())
                .putObject(223409, getHeaders())
                .putBoolean(223410, isShowToast())
                .putBoolean(223411, isShowNotification())
                .putBoolean(223412, isNeedWifi())
                .putBoolean(223413, isInExternalPublicDir())
                .putBoolean(223414, isVisibleInDownloadsUi())
                .putString(223415, getFilePath())
                .putString(223416, getFileName())
                .putObject(223418, getDownloadSettings())
                .putBoolean(223421, needIndependentProcess())
                .putInt(223422, getVersionCode())
                .putString(223423, getVersionName())
                .putBoolean(223424, isAd())
                .putString(223425, getLogExtra())
                .putString(223426, getPackageName())
                .putString(223427, getAppIcon())
                .putObject(223428, getDeepLink())
                .putObject(223429, getClickTrackUrls())
                .putObject(223430, getExtra())
                .putInt(223431, getModelType())
                .putObject(223432, getQuickAppModel())
                .putBoolean(223433, isAutoInstallWithoutNotification())
                .putObject(223434, getDownloadFileUriProvider())
                .putBoolean(223435, shouldDownloadWithPatchApply())
                .putInt(223436, getExecutorGroup())
                .putInt(223437, getFunnelType())
                .putString(223438, getStartToast())
                .putString(223439, getSdkMonitorScene())
                .putBoolean(223440, isAutoInstall())
                .putBoolean(223441, isDistinctDir())
                .putBoolean(223442, isEnablePause())
                .build();
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> tClass) {
        // Stays null for the three force commands and for any unknown type, so those calls return
        // null.
        Object result = null;
        // Call types share numbers with the value keys. Here 223430 means set file path, and its
        // argument is read from key 223431, the same two numbers values() uses for getExtra and
        // getModelType.
        switch(type) {
            case 223417:
                forceWifi();
                break;
            case 223419:
                forceHideToast();
                break;
            case 223420:
                forceHideNotification();
                break;
            case 223430:
                // A null valueSet skips setFilePath, and the call returns null.
                if (valueSet != null) {
                    result = setFilePath(valueSet.objectValue(223431, String.class));
                }
        }

        // Unchecked cast, so the caller's expected type must match what the branch produced:
        // DownloadModel for 223430 and null otherwise.
        return (T) result;
    }

    public Object dispatchCall(SparseArray<Object> sparseArray) {
        // A null array returns null before any key is read.
        if (sparseArray == null) {
            return null;
        }

        // Rebuilding into a ValueSet lets the same typed accessors read both the command type and
        // its argument.
        ValueSet valueSet = ValueSetBuilder.fromSparseArray(sparseArray).build();
        // -99999987 carries the call type; -99999986 asks for all values as a SparseArray.
        int callType = valueSet.intValue(-99999987);
        Object result = null;
        switch(callType) {
            case 223417:
                forceWifi();
                break;
            case 223419:
                forceHideToast();
                break;
            case 223420:
                forceHideNotification();
                break;
            case 223430:
                // No null check is needed because valueSet was just built. For example, an array
                // holding -99999987 → 223430 and 223431 → a path string calls setFilePath with
                // that string and returns the DownloadModel it yields.
                result = setFilePath(valueSet.objectValue(223431, String.class));
                break;
            case -99999986:
                // Sends the whole values() set back as a SparseArray, the same form this route
                // receives.
                result = values().sparseArray();
        }

        return result;
    }

    @Override
    public Object apply(Object o) {
        // Any argument that isn't a SparseArray fails at the cast with ClassCastException; null
        // reaches dispatchCall and returns null.
        return dispatchCall((SparseArray<Object>) o);
    }
}
