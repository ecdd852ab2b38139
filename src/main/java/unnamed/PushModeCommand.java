/*
 * Command with code 2011 carrying one integer mode; it writes the mode to and reads it from a
 * ParamBundle under one key, and reports that it needs a response.
 */
package unnamed;

public final class PushModeCommand extends BaseCommand {
    private int mode;

    public PushModeCommand() {
        super(2011);
        this.mode = 0;
    }

    public final int getMode() {
        return this.mode;
    }

    @Override
    public final void readFrom(ParamBundle stateBundle) {
        // A bundle without the key gives 0, the constructor default.
        this.mode = stateBundle.getInt("com.bbk.push.ikey.MODE_TYPE", 0);
    }

    @Override
    public final void writeTo(ParamBundle stateBundle) {
        stateBundle.putInt("com.bbk.push.ikey.MODE_TYPE", this.mode);
    }

    @Override
    public final String toString() {
        return "PushModeCommand";
    }

    @Override
    public final boolean needsResponse() {
        return true;
    }
}
