/*
 * The base for push commands that travel as Intent extras. toIntent writes the type code under one
 * key, then lets the subclass write its own values into the same ParamBundle. fromIntent reads the
 * type back, builds the matching subclass through create, and has that subclass read its values. A
 * subclass must read the same keys it writes, and a new type code is recognised only once create
 * maps it.
 */
package unnamed;

import android.content.Intent;

/**
 * A push command: its type code and the values it carries. A command travels as the extras of an Intent
 * ({@link #toIntent}); the receiving side turns them back into the command ({@link #fromIntent}).
 */
public abstract class BaseCommand {
    /**
     * This extra key holds the type code, so subclasses must not write their own value under it.
     */
    private static final String KEY_COMMAND = "command";

    private final int commandType;

    public BaseCommand(int commandType) {
        this.commandType = commandType;
    }

    public final int getCommandType() {
        return commandType;
    }

    /** Whether the push service answers this command. */
    public boolean needsResponse() {
        return false;
    }

    public abstract void readFrom(ParamBundle bundle);

    public abstract void writeTo(ParamBundle bundle);

    public final Intent toIntent(Intent intent) {
        ParamBundle bundle = new ParamBundle();
        bundle.putInt(KEY_COMMAND, commandType);
        writeTo(bundle);
        intent.putExtras(bundle.getBundle());
        return intent;
    }

    /** The command an Intent carries, or null when its type is unknown. */
    public static BaseCommand fromIntent(Intent intent) {
        ParamBundle bundle = ParamBundle.of(intent);
        // An Intent without the type key yields -1, which create maps to null, the same as any
        // unknown code.
        BaseCommand command = create(bundle.getInt(KEY_COMMAND, -1));
        if (command != null) {
            command.readFrom(bundle);
        }
        return command;
    }

    private static BaseCommand create(int type) {
        switch (type) {
            case 0: return new DefaultCommand();
            case 1: return new TagAliasInput();
            case 3: return new MessageCommand();
            case 4: return new NotifyArrivedCommand();
            case 6: return new RequestInfo();
            case 8: return new ListTagCommand();
            case 10: return new AppCommand();
            case 101: return new InitCommand();
            case 2001: return new ConnectConfigUpdateCommand();
            // Codes 2004 and 2005 share one class, and the flag is true only for 2004.
            case 2004: case 2005: return new TagCommand(type == 2004, null, null);
            case 2007: return new RequestCommand();
            case 2008: return new StopServiceCommand();
            case 2011: return new PushModeCommand();
            case 2013: return new MessageArriveCommand();
            case 2016: return new DispatchSettings();
            default: return null;
        }
    }
}
