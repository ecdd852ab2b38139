// Stand-in for com.yao.guang.pack.dialog.LoadingDialog (the in-house anti-addiction SDK's "please wait" dialog, not
// served): a BaseAntiDialog showing a progress wheel while a signed-in account is signed in again.
package com.yao.guang.pack.dialog;

import android.view.View;

import com.yao.guang.antiaddictionsdk.R;

public class LoadingDialog extends BaseAntiDialog {

    @Override
    public int getLayoutId() {
        return R.layout.antiaddiction_dialog_loading;
    }

    @Override
    public void initDialog(View rootView) {
    }
}
