// Stand-in for com.yao.guang.pack.dialog.PrivacyPolicyVChangeDialog (the ad SDK's "privacy policy changed" notice,
// not served): a plain dialog showing the server's message.
package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

public class PrivacyPolicyVChangeDialog {
    public static void show(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
