// Stand-in for com.yao.guang.pack.view.ProgressDialog (the ad SDK's waiting dialog, not served): a dialog showing a
// spinning progress bar.
package com.yao.guang.pack.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

public class ProgressDialog extends AlertDialog {

    public ProgressDialog(Context context) {
        super(context);
        setView(new ProgressBar(context));
    }
}
