/*
 * Builds the tourist-mode dialog and passes the user's two choices on to the flow's PopupListener.
 */
package unnamed;

import com.yao.guang.pack.dialog.BaseAntiDialog;

/** Makes the tourist-mode offer (AntiAddictionTouristDialog) of the anti-addiction flow. */
public final class PopupController {

    /** The offer's choices the flow answers. */
    public interface PopupListener {
        /** Play on as a tourist. */
        void onLogout();

        /** Sign in instead. */
        void onCallbackReset();
    }

    private PopupController() {
    }

    public static BaseAntiDialog create(PopupListener listener) {
        // The dialog's listener is turned into the flow's listener one to one: choosing tourist
        // mode calls onLogout, and choosing to sign in calls onCallbackReset. The listener passed
        // in is not checked and is called only when the user makes a choice.
        return AntiAddictionTouristDialog.newInstance(new AntiAddictionTouristDialog.TouristModeListener() {
            @Override
            public void onTouristMode() {
                listener.onLogout();
            }

            @Override
            public void onGoLogin() {
                listener.onCallbackReset();
            }
        });
    }
}
