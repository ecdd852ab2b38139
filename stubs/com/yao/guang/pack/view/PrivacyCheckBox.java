// Stand-in for com.yao.guang.pack.view.PrivacyCheckBox (the in-house SDK's "I accept the privacy policy" box, not
// served): a check box whose text clicks go to the dialog's item-click listener.
package com.yao.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.yao.guang.support.login.dialogs.BaseMinWidthDialog;

public class PrivacyCheckBox extends CheckBox {

    private BaseMinWidthDialog.ItemClickListener itemClickListener;

    public PrivacyCheckBox(Context context) {
        super(context);
    }

    public PrivacyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemClickListener(BaseMinWidthDialog.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** A click on the policy text (position: which link) goes to the listener. */
    public void onPolicyClick(int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }
}
