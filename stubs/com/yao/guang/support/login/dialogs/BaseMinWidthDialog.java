// Stand-in for com.yao.guang.support.login.dialogs.BaseMinWidthDialog (the in-house sign-in SDK's dialog base, not
// served): only the listener types the project's anti-addiction dialogs extend and hand to PrivacyCheckBox.
package com.yao.guang.support.login.dialogs;

public abstract class BaseMinWidthDialog {

    /** Told when an item of the dialog's privacy text (the policy links) is clicked. */
    public interface ItemClickListener {
        default void onItemClick(int position) {
        }
    }

    /** The listener of a dialog that also takes privacy-text clicks. */
    public interface Listener extends ItemClickListener {
    }
}
