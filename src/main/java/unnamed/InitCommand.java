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
    public final void onExecute(StateBundle input) {
    }

    @Override
    public final void onUndo(StateBundle data) {
    }
}
