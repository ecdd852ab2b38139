package unnamed;

/** The choices of the real-name sign-in dialog (ForegroundTimerController) the flow answers. */
public interface PopupDialogListener {
    /** The user left the sign-in without signing in. */
    void onCallbackStart();

    /** The tourist-mode link was clicked. */
    void onAntiAddictionLogoClick();

    /** The user chose to leave the app. */
    void onExitCallback();

    /** The dialog was closed: sign-in is still due. */
    void onReturnClick();
}
