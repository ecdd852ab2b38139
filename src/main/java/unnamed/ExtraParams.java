package unnamed;

/** Extra parameters a {@link LazyStringValue} is made with. */
public class ExtraParams {
}
