package unnamed;

/** A tab page that {@link HookSupport} is asked about. */
public interface TabPage {
}
