// Stand-in for com.yao.guang.pack.dialog.PrivacyPolicyDialog (the ad SDK's privacy agreement dialog, not served): a
// plain dialog the user agrees to or refuses; it cannot be dismissed otherwise.
package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

public class PrivacyPolicyDialog {
    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(Runnable onAgree, Runnable onRefuse) {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> onAgree.run())
                .setNegativeButton(android.R.string.cancel, (d, w) -> onRefuse.run())
                .show();
    }
}
