package com.bytedance.sdk.openadsdk.api.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadController;

import java.util.function.Function;

import org.json.JSONObject;

import unnamed.ValueSetUtil;

/**
 * Exposes a DownloadController through the Bridge protocol. Integer action ids select a setter,
 * and integer keys label each argument and each snapshot field. Every accessor tolerates a null
 * controller and then returns 0, false or null instead of throwing.
 */
public class DownloadControllerBridge implements Bridge, Function
{
    private DownloadController controller;
    
    public DownloadControllerBridge(final DownloadController controller) {
        this.controller = controller;
    }
    
    /**
     * The argument must be a SparseArray. Any other type makes the cast throw ClassCastException.
     */
    @Override
    public Object apply(final Object o) {
        return this.dispatch((SparseArray) o);
    }
    
    @Override
    public <T> T call(final int type, final ValueSet valueSet, final Class<T> clazz) {
        if (type != 223317) {
            switch (type) {
                case 223311: {
                    if (valueSet != null) {
                        this.setDownloadMode((int)valueSet.objectValue(223320, Integer.class));
                    }
                    break;
                }
                case 223312: {
                    if (valueSet != null) {
                        this.setLinkMode((int)valueSet.objectValue(223321, Integer.class));
                    }
                    break;
                }
                case 223313: {
                    if (valueSet != null) {
                        this.setComplianceDialogEnabled((boolean)valueSet.objectValue(223322, Boolean.class));
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
        else if (valueSet != null) {
            this.setNewActivityEnabled((boolean)valueSet.objectValue(223323, Boolean.class));
        }
        return null;
    }
    
    /**
     * Does the same work as call, but the action id comes from key -99999987 of the array and the
     * arguments come from that same array. A null array, a setter action or an unknown id all
     * return null. Only the snapshot request returns data.
     */
    public Object dispatch(final SparseArray<Object> sparseArray) {
        if (sparseArray == null) {
            return null;
        }
        final ValueSet valueSet = ValueSetUtil.fromSparseArray(sparseArray).build();
        final int callType = valueSet.intValue(-99999987);
        // -99999986 asks for a snapshot of all values
        if (callType != -99999986) {
            if (callType != 223317) {
                switch (callType) {
                    case 223311: {
                        this.setDownloadMode((int)valueSet.objectValue(223320, Integer.class));
                        break;
                    }
                    case 223312: {
                        this.setLinkMode((int)valueSet.objectValue(223321, Integer.class));
                        break;
                    }
                    case 223313: {
                        this.setComplianceDialogEnabled((boolean)valueSet.objectValue(223322, Boolean.class));
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
            else {
                this.setNewActivityEnabled((boolean)valueSet.objectValue(223323, Boolean.class));
            }
            return null;
        }
        // The snapshot goes back as a SparseArray so the caller can read it without ValueSet.
        return this.values().sparseArray();
    }
    
    public int getDownloadChunkCount() {
        if (controller != null) {
            return controller.getDowloadChunkCount();
        }
        return 0;
    }
    
    public int getDownloadMode() {
        if (controller != null) {
            return controller.getDownloadMode();
        }
        return 0;
    }
    
    public Object getExtraClickOperation() {
        if (controller != null) {
            return controller.getExtraClickOperation();
        }
        return null;
    }
    
    public JSONObject getExtraJson() {
        if (controller != null) {
            return controller.getExtraJson();
        }
        return null;
    }
    
    public Object getExtraObject() {
        if (controller != null) {
            return controller.getExtraObject();
        }
        return null;
    }
    
    public int getInterceptFlag() {
        if (controller != null) {
            return controller.getInterceptFlag();
        }
        return 0;
    }
    
    public int getLinkMode() {
        if (controller != null) {
            return controller.getLinkMode();
        }
        return 0;
    }
    
    public boolean isAddToDownloadManage() {
        return controller != null && controller.isAddToDownloadManage();
    }
    
    public boolean isAhEnabled() {
        return controller != null && controller.enableAH();
    }
    
    public boolean isAmEnabled() {
        return controller != null && controller.enableAM();
    }
    
    public boolean isAutoDownloadOnCardShow() {
        return controller != null && controller.isAutoDownloadOnCardShow();
    }
    
    public boolean isBackDialogEnabled() {
        return controller != null && controller.isEnableBackDialog();
    }
    
    public boolean isComplianceDialogEnabled() {
        return controller != null && controller.enableShowComplianceDialog();
    }
    
    public boolean isMultipleDownloadEnabled() {
        return controller != null && controller.isEnableMultipleDownload();
    }
    
    public boolean isNewActivityEnabled() {
        return controller != null && controller.enableNewActivity();
    }
    
    public boolean shouldUseNewWebView() {
        return controller != null && controller.shouldUseNewWebView();
    }
    
    public void setComplianceDialogEnabled(final boolean enableShowComplianceDialog) {
        if (controller != null) {
            controller.setEnableShowComplianceDialog(enableShowComplianceDialog);
        }
    }
    
    public void setDownloadMode(final int downloadMode) {
        if (controller != null) {
            controller.setDownloadMode(downloadMode);
        }
    }
    
    public void setLinkMode(final int linkMode) {
        if (controller != null) {
            controller.setLinkMode(linkMode);
        }
    }
    
    public void setNewActivityEnabled(final boolean enableNewActivity) {
        if (controller != null) {
            controller.setEnableNewActivity(enableNewActivity);
        }
    }
    
    @Override
    public ValueSet values() {
        return ValueSetUtil.builder().putInt(223300, this.getLinkMode()).putInt(223301, this.getDownloadMode()).putBoolean(223302, this.isBackDialogEnabled()).putBoolean(223303, this.isAddToDownloadManage()).putBoolean(223304, this.isMultipleDownloadEnabled()).putInt(223305, this.getDownloadChunkCount()).putObject(223306, this.getExtraClickOperation()).putBoolean(223307, this.shouldUseNewWebView()).putInt(223308, this.getInterceptFlag()).putObject(223309, this.getExtraJson()).putObject(2233010, this.getExtraObject()).putObject(223309, this.getExtraJson()).putBoolean(223314, this.isComplianceDialogEnabled()).putBoolean(223315, this.isAutoDownloadOnCardShow()).putBoolean(223316, this.isNewActivityEnabled()).putBoolean(223318, this.isAhEnabled()).putBoolean(223319, this.isAmEnabled()).build();
    }
}
