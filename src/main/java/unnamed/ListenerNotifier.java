/*
 * Runnable that looks up the callback registered in a NoteManager for one key and, if one exists,
 * reports result code 1003 to it.
 */
package unnamed;

public final class ListenerNotifier implements Runnable {
    public final NoteManager owner;
    public final String key;

    public ListenerNotifier(NoteManager owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void run() {
        NoteManager.NoteCallback listener = NoteManager.findListener(this.owner, this.key);
        // Without a registered callback for the key, the run does nothing.
        if (listener != null) {
            listener.onResult(1003);
        }
    }
}
