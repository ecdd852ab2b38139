/*
 * Not instantiable; create hands the listener to TouristTimeoutDialog.newInstance, and
 * ExitListener only renames that dialog's listener without adding methods.
 */
package unnamed;

import com.yao.guang.pack.dialog.BaseAntiDialog;

/** Makes the "tourist time is up" dialog (TouristTimeoutDialog) of the anti-addiction flow. */
public final class ExitController {

    /** Leave the app, or register. */
    public interface ExitListener extends TouristTimeoutDialog.TouristDialogListener {
    }

    private ExitController() {
    }

    public static BaseAntiDialog create(ExitListener listener) {
        return TouristTimeoutDialog.newInstance(listener);
    }
}
