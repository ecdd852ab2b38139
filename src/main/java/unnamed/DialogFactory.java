/*
 * Builds the dialog the play-time limit shows. createDialog returns a new
 * AntiAddictionConfirmPresenter on every call, whatever type is passed.
 */
package unnamed;

import com.yao.guang.pack.dialog.BaseAntiDialog;

/**
 * Makes the notices the play-time limit shows (AntiDialogView: 0 notice, 1 reminder, 2 time is up). Each is the
 * anti-addiction confirmation (AntiAddictionConfirmPresenter): play stops until the day it names, and its button
 * runs the app's exit action.
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    public static BaseAntiDialog createDialog(int type) {
        return new AntiAddictionConfirmPresenter();
    }
}
