/*
 * Every record shares a fixed name, sensitivity flag and extra params. Only the value is left to
 * subclasses, which may compute it on each call.
 */
package unnamed;

/** A record whose value subclasses give. */
public abstract class BaseRecord {
    public final boolean sensitive;
    public final String name;
    public final ExtraParams extraParams;

    protected BaseRecord(boolean sensitive, String name, ExtraParams extraParams) {
        this.sensitive = sensitive;
        this.name = name;
        this.extraParams = extraParams;
    }

    public abstract Object getValue();
}
