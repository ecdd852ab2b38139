package unnamed;

/** A refresh header or footer that a {@link RefreshLayoutController} drives. */
public interface BaseLoadListener {
}
