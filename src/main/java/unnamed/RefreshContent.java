package unnamed;

/** The content a {@link RefreshLayoutController} scrolls. */
public interface RefreshContent {
}
