package unnamed;

/** The registry a {@link ComponentRegistrar} registers against; no member of it is called. */
public interface Registry2 {
}
