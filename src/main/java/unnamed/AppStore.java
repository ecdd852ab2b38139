package unnamed;

/** The store {@link AppServices} keeps for the application. */
public interface AppStore {
}
