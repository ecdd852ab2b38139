// Stand-in for com.yao.guang.base.utils.MiitHelper (the in-house SDK's wrapper of the MSA device-identifier SDK,
// not served): no identifier SDK runs here, so every request for the OAID ends in the callback's error.
package com.yao.guang.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

public class MiitHelper {

    /** The MSA SDK's answer when it does not run on the device. */
    public static final int ERROR_NOT_SUPPORTED = 1008612;

    public interface OaidCallback {
        void onError(int code);

        void onSuccess(@NonNull String oaid);
    }

    private final OaidCallback callback;

    public MiitHelper(OaidCallback callback) {
        this.callback = callback;
    }

    public void requestOaid(Context context) {
        callback.onError(ERROR_NOT_SUPPORTED);
    }
}
