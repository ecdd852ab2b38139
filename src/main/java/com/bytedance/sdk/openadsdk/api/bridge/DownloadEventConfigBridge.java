package com.bytedance.sdk.openadsdk.api.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadEventConfig;

import java.util.function.Function;

import org.json.JSONObject;

import unnamed.ValueSetUtil;

/**
 * Exposes a DownloadEventConfig through the Bridge protocol in the same way as the controller
 * bridge. A null config makes every getter return null, 0 or false and every setter do nothing.
 */
public class DownloadEventConfigBridge implements Bridge, Function
{
    private DownloadEventConfig config;
    
    public DownloadEventConfigBridge(final DownloadEventConfig config) {
        this.config = config;
    }
    
    /**
     * The argument must be a SparseArray, or the cast throws ClassCastException.
     */
    @Override
    public Object apply(final Object o) {
        return this.dispatch((SparseArray) o);
    }
    
    @Override
    public <T> T call(final int type, final ValueSet valueSet, final Class<T> clazz) {
        if (type != 223515) {
            if (type == 223517 && valueSet != null) {
                this.setRefer(valueSet.objectValue(223518, String.class));
            }
        }
        else if (valueSet != null) {
            this.setDownloadScene((int)valueSet.objectValue(223516, Integer.class));
        }
        return null;
    }
    
    /**
     * The action id is read from key -99999987 of the array. A null array, a setter action or an
     * unknown id returns null, and only the snapshot request returns data.
     */
    public Object dispatch(final SparseArray<Object> sparseArray) {
        if (sparseArray == null) {
            return null;
        }
        final ValueSet valueSet = ValueSetUtil.fromSparseArray(sparseArray).build();
        final int callType = valueSet.intValue(-99999987);
        // -99999986 asks for a snapshot of all values
        if (callType != -99999986) {
            if (callType != 223515) {
                if (callType == 223517) {
                    this.setRefer(valueSet.objectValue(223518, String.class));
                }
            }
            else {
                this.setDownloadScene((int)valueSet.objectValue(223516, Integer.class));
            }
            return null;
        }
        return this.values().sparseArray();
    }
    
    public Object getExtraEventObject() {
        if (config != null) {
            return config.getExtraEventObject();
        }
        return null;
    }
    
    public JSONObject getExtraJson() {
        if (config != null) {
            return config.getExtraJson();
        }
        return null;
    }
    
    public String getRefer() {
        if (config != null) {
            return config.getRefer();
        }
        return null;
    }
    
    public String getClickButtonTag() {
        if (config != null) {
            return config.getClickButtonTag();
        }
        return null;
    }
    
    public String getClickContinueLabel() {
        if (config != null) {
            return config.getClickContinueLabel();
        }
        return null;
    }
    
    public String getClickInstallLabel() {
        if (config != null) {
            return config.getClickInstallLabel();
        }
        return null;
    }
    
    public String getClickItemTag() {
        if (config != null) {
            return config.getClickItemTag();
        }
        return null;
    }
    
    public String getClickLabel() {
        if (config != null) {
            return config.getClickLabel();
        }
        return null;
    }
    
    public String getClickPauseLabel() {
        if (config != null) {
            return config.getClickPauseLabel();
        }
        return null;
    }
    
    public String getClickStartLabel() {
        if (config != null) {
            return config.getClickStartLabel();
        }
        return null;
    }
    
    public int getDownloadScene() {
        if (config != null) {
            return config.getDownloadScene();
        }
        return 0;
    }
    
    public String getStorageDenyLabel() {
        if (config != null) {
            return config.getStorageDenyLabel();
        }
        return null;
    }
    
    public boolean isClickEventEnabled() {
        return config != null && config.isEnableClickEvent();
    }
    
    public boolean isV3EventEnabled() {
        return config != null && config.isEnableV3Event();
    }
    
    public JSONObject getParamsJson() {
        if (config != null) {
            return config.getParamsJson();
        }
        return null;
    }
    
    public void setDownloadScene(final int downloadScene) {
        if (config != null) {
            config.setDownloadScene(downloadScene);
        }
    }
    
    public void setRefer(final String refer) {
        if (config != null) {
            config.setRefer(refer);
        }
    }
    
    @Override
    public ValueSet values() {
        return ValueSetUtil.builder().putString(223500, this.getRefer()).putString(223501, this.getClickButtonTag()).putString(223502, this.getClickItemTag()).putString(223503, this.getClickLabel()).putString(223504, this.getClickStartLabel()).putString(223505, this.getClickPauseLabel()).putString(223506, this.getClickContinueLabel()).putString(223507, this.getClickInstallLabel()).putString(223508, this.getStorageDenyLabel()).putObject(223509, this.getExtraEventObject()).putInt(223510, this.getDownloadScene()).putBoolean(223511, this.isClickEventEnabled()).putBoolean(223512, this.isV3EventEnabled()).putObject(223513, this.getExtraJson()).putObject(223514, this.getParamsJson()).build();
    }
}
