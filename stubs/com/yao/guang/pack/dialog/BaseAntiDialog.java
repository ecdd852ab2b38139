// Stand-in for com.yao.guang.pack.dialog.BaseAntiDialog (the in-house anti-addiction SDK's dialog base, not served):
// a dialog over the top activity whose subclass names its layout (getLayoutId) and binds it (initDialog).
package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;

public abstract class BaseAntiDialog implements DialogInterface.OnDismissListener {

    /** The dialog on screen; made when the dialog is shown, before initDialog runs. */
    protected Dialog dialog;

    public abstract int getLayoutId();

    public abstract void initDialog(View rootView);

    /** Shows the dialog over the top activity (nothing to show it on: nothing happens). */
    public void show() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        View root = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        dialog = new Dialog(activity);
        dialog.setContentView(root);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(this);
        initDialog(root);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
