// Stand-in for com.yao.guang.pack.dialog.RevokePrivacyPolicyDialog (the ad SDK's "withdraw privacy consent" dialog,
// not served): a plain dialog that keeps the consent or confirms the withdrawal.
package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

public class RevokePrivacyPolicyDialog {
    public static void show(Activity activity, Runnable onKeep, Runnable onRevoke) {
        new AlertDialog.Builder(activity)
                .setPositiveButton(android.R.string.ok, (d, w) -> onRevoke.run())
                .setNegativeButton(android.R.string.cancel, (d, w) -> onKeep.run())
                .show();
    }
}
