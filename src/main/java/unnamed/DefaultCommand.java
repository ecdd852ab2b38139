/*
 * BaseCommand that passes 0 to its parent constructor and whose bundle read and write both do
 * nothing, so it carries no state.
 */
package unnamed;

public final class DefaultCommand extends BaseCommand {

    public DefaultCommand() {
        super(0);
    }

    @Override
    public final void readFrom(ParamBundle stateBundle) {
        // default implementation
    }

    @Override
    public final String toString() {
        return "DefaultCommand";
    }

    @Override
    public final void writeTo(ParamBundle bundle) {
        // No-op
    }
}
