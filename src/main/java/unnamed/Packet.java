/*
 * Holds a push command and the work it leads to until a context arrives, then runs that work once.
 * setContext stores the application context and initialises the shared push state in NoteManager.
 * run passes the command to the subclass's dispatch, and only when both a context and a command
 * are present. Callers must therefore call setContext before run.
 */
package unnamed;

import android.content.Context;

/**
 * The work a push command leads to (made by {@link FrameFactory}); it runs once given a context, which the
 * app's push state ({@link NoteManager}) then works in.
 */
public abstract class Packet implements Runnable {
    protected Context context;
    private final BaseCommand command;

    public Packet(BaseCommand command) {
        this.command = command;
    }

    public final Packet setContext(Context context) {
        // Only the application context is kept, so a packet never holds on to a short-lived
        // activity; a null context leaves the packet unable to run.
        this.context = context == null ? null : context.getApplicationContext();
        if (this.context != null) {
            NoteManager.getInstance().init(this.context);
        }
        return this;
    }

    public final BaseCommand getCommand() {
        return command;
    }

    @Override
    public final void run() {
        // A packet whose context was never set, or that was built with a null command, does
        // nothing when run.
        if (context != null && command != null) {
            dispatch(command);
        }
    }

    public abstract void dispatch(BaseCommand command);
}
