package unnamed;

/** The content of an {@link AbstractResource}. */
public interface ResourceContent {
}
