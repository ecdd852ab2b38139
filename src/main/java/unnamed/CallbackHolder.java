package unnamed;

/** The app's exit action as AppHost hands it out (set with setListener, run by the anti-addiction dialogs). */
public interface CallbackHolder extends ActionCallback {
}
