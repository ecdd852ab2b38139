/*
 * Subclasses get the NoteManager instance as a field, read once when each packet is built, plus a
 * static accessor for a packet's context.
 */
package unnamed;

import android.content.Context;

/**
 * Hands the push service's pass-through messages to the app's push state ({@link NoteManager}).
 */
public abstract class LoginPacket extends ResponsePacket {
    public final NoteManager dispatcher = NoteManager.getInstance();

    public LoginPacket(BaseCommand command) {
        super(command);
    }

    public static Context getDispatchKey(LoginPacket packet) {
        return packet.context;
    }
}
