/*
 * A command with id 2008 for BaseCommand that carries one package name. writeTo and readFrom both
 * use the "package_name" key, so writing and reading back gives the same value.
 */
package unnamed;

public final class StopServiceCommand extends BaseCommand {
    private String packageName;

    public StopServiceCommand() {
        super(2008);
    }

    /**
     * Overwrites the field, including with whatever getString returns when the key is absent.
     */
    @Override
    public final void readFrom(ParamBundle inState) {
        this.packageName = inState.getString("package_name");
    }

    @Override
    public final String toString() {
        return "StopServiceCommand";
    }

    @Override
    public final void writeTo(ParamBundle outState) {
        outState.putString("package_name", this.packageName);
    }

    public StopServiceCommand(String packageName) {
        super(2008);
        this.packageName = packageName;
    }
}
