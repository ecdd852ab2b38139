/*
 * run ends the command's request in the shared NoteManager, keyed by its request id and passing
 * its status code. It works on whichever thread runs the Runnable.
 */
package unnamed;

/**
 * The app was bound to the push service (type 10): the bind request ends with the status code.
 */
public final class ContextTask implements Runnable {
    public final ContextAction owner;
    public final String packageName;
    public final AppCommand command;

    public ContextTask(ContextAction owner, String packageName, AppCommand command) {
        this.owner = owner;
        this.packageName = packageName;
        this.command = command;
    }

    @Override
    public final void run() {
        NoteManager.getInstance().finish(command.getRequestId(), command.getStatusCode());
    }
}
