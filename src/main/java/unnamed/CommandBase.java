/*
 * A delivered message's id and context, read from and written to a ParamBundle under msg_id and
 * command_context.
 */
package unnamed;

/**
 * A message the push service delivers: its message id (the session) and the context string the service sent it under.
 */
public class CommandBase extends BaseCommand {
    /**
     * -1 means no message id yet. readFrom passes the current value as the default for msg_id.
     */
    private long sessionId = -1;
    private String context;

    public CommandBase(int commandType) {
        super(commandType);
    }

    public final long getSessionId() {
        return sessionId;
    }

    public final String getContext() {
        return context;
    }

    @Override
    public void readFrom(ParamBundle bundle) {
        sessionId = bundle.getLong("msg_id", sessionId);
        context = bundle.getString("command_context");
    }

    @Override
    public void writeTo(ParamBundle bundle) {
        bundle.putLong("msg_id", sessionId);
        bundle.putString("command_context", context);
    }
}
