/*
 * Command with the fixed id 2001 that carries no parameters, so reading from and writing to its
 * ParamBundle do nothing.
 */
package unnamed;

public final class ConnectConfigUpdateCommand extends BaseCommand {
    public ConnectConfigUpdateCommand() {
        super(2001);
    }

    @Override
    public final void readFrom(ParamBundle state) {
    }

    @Override
    public final void writeTo(ParamBundle state) {
    }

    @Override
    public final String toString() {
        return "ConnectConfigUpdateCommand";
    }
}
