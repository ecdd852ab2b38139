/*
 * An error carrying an int flags value and a CompactPath parent, on top of the code and message
 * passed to BaseError.
 */
package unnamed;

public class TaggedError extends BaseError {
    public int flags;
    public CompactPath parent;

    public TaggedError(int flags, CompactPath parent, String str) {
        // The short constructor always uses code 458752, and the check below throws for
        // subclasses, so subclasses must pass their own code through the four-argument
        // constructor.
        this(458752, flags, parent, str);
        if (TaggedError.class != getClass()) {
            throw new IllegalStateException();
        }
    }

    public TaggedError(int i, int flags, CompactPath parent, String str) {
        super(i, str);
        this.flags = flags;
        this.parent = parent;
    }
}
