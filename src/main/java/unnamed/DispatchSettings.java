/*
 * Adds two int settings to BaseSettings and stores them in a ParamBundle under fixed keys. Both
 * start at -1. readFrom falls back to 1 when a key is missing, so a value of -1 remains only if
 * readFrom never ran or the bundle holds -1. writeTo writes whatever is held, -1 included.
 */
package unnamed;

public final class DispatchSettings extends BaseSettings {

    private int dispatchEnvironment;
    private int dispatchArea;

    public DispatchSettings() {
        super(2016);

        this.dispatchEnvironment = -1;
        this.dispatchArea = -1;
    }

    public final int getDispatchEnvironment() {
        return dispatchEnvironment;
    }

    public final int getDispatchArea() {
        return dispatchArea;
    }

    @Override
    public final void readFrom(ParamBundle bundle) {
        super.readFrom(bundle);
        dispatchEnvironment = bundle.getInt("key_dispatch_environment", 1);
        dispatchArea = bundle.getInt("key_dispatch_area", 1);
    }

    @Override
    public final void writeTo(ParamBundle bundle) {
        super.writeTo(bundle);
        bundle.putInt("key_dispatch_environment", dispatchEnvironment);
        bundle.putInt("key_dispatch_area", dispatchArea);
    }
}
