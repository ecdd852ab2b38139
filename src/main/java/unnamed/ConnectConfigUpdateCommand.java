package unnamed;

public final class ConnectConfigUpdateCommand extends BaseCommand {
    public ConnectConfigUpdateCommand() {
        super(2001);
    }

    @Override
    public final void execute(PathState state) {
    }

    @Override
    public final void rollback(PathState state) {
    }

    @Override
    public final String toString() {
        return "ConnectConfigUpdateCommand";
    }
}
