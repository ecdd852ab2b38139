package unnamed;

/** The options a {@link CacheRecord} is built with; the record does not keep them. */
public class ResourceOptions {
}
