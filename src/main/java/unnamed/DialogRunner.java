/*
 * Wraps LogoutDialog.newInstance so callers get the confirmation typed as a BaseAntiDialog, with
 * the callback passed straight through.
 */
package unnamed;

import com.yao.guang.pack.dialog.BaseAntiDialog;

/** Makes the "leave this account?" confirmation (LogoutDialog) that runs the given action on confirm. */
public final class DialogRunner {

    private DialogRunner() {
    }

    public static BaseAntiDialog create(LogoutDialog.LogoutCallback onConfirm) {
        return LogoutDialog.newInstance(onConfirm);
    }
}
