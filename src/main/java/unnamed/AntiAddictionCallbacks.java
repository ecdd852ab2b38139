package unnamed;

/** The anti-addiction flow as the app (AdCallback2) and the play-time limit (AntiDialogView) drive it. */
public interface AntiAddictionCallbacks extends AdCallback2, AntiDialogView {
}
