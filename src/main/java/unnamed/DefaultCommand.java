package unnamed;

public final class DefaultCommand extends BaseCommand {

    public DefaultCommand() {
        super(0);
    }

    @Override
    public final void onExecute(StateBundle stateBundle) {
        // default implementation
    }

    @Override
    public final String toString() {
        return "DefaultCommand";
    }

    @Override
    public final void onUndo(StateBundle bundle) {
        // No-op
    }
}
