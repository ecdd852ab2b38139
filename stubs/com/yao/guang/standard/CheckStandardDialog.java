// Stand-in for com.yao.guang.standard.CheckStandardDialog (the ad SDK's integration-check dialog, not served): a plain
// dialog showing the check's report text.
package com.yao.guang.standard;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

public class CheckStandardDialog extends Dialog {
    private final TextView content;

    public CheckStandardDialog(Activity activity) {
        super(activity);
        content = new TextView(activity);
        setContentView(content);
    }

    /** Shows the report. */
    public CheckStandardDialog setContent(String text) {
        content.setText(text);
        show();
        return this;
    }
}
