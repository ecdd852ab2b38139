package unnamed;

public class TaggedError extends BaseError {
    public int flags;
    public CompactPath parent;

    public TaggedError(int i, CompactPath compactPath, String str) {
        this(458752, i, compactPath, str);
        if (TaggedError.class != getClass()) {
            throw new IllegalStateException();
        }
    }

    public TaggedError(int i, int i2, CompactPath compactPath, String str) {
        super(i, str);
        this.flags = i2;
        this.parent = compactPath;
    }
}
