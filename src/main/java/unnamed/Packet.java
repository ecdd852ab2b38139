package unnamed;

import android.content.Context;

/**
 * The work a push command leads to (made by {@link FrameFactory}); it runs once given a context.
 */
public abstract class Packet implements Runnable {
    protected Context context;
    private final BaseCommand command;

    public Packet(BaseCommand command) {
        this.command = command;
    }

    public final Packet setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        return this;
    }

    public final BaseCommand getCommand() {
        return command;
    }

    @Override
    public final void run() {
        if (context != null && command != null) {
            dispatch(command);
        }
    }

    public abstract void dispatch(BaseCommand command);
}
