/*
 * Sends the fixed code 101 to BaseCommand and has no fields to read from or write to a
 * ParamBundle.
 */
package unnamed;

public final class InitCommand extends BaseCommand {

    public InitCommand() {
        super(101);
    }

    @Override
    public final String toString() {
        return "InitCommand";
    }

    @Override
    public final void readFrom(ParamBundle input) {
    }

    @Override
    public final void writeTo(ParamBundle data) {
    }
}
