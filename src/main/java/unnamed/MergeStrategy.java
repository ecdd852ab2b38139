package unnamed;

import org.eclipse.jgit.lib.Config;

import org.eclipse.jgit.lib.Repository;

import java.text.MessageFormat;
import java.util.HashMap;

public abstract class MergeStrategy {

    /**
     * Every access goes through synchronized methods, because a HashMap must not be read and
     * changed at once.
     */
    private static final HashMap<String, MergeStrategy> STRATEGIES = new HashMap<String, MergeStrategy>();

    /** Strategy registered under the name "ours". */
    public static final MergeStrategy OURS = new NamedStrategy("ours", 0);

    /** Strategy registered under the name "theirs". */
    public static final MergeStrategy THEIRS = new NamedStrategy("theirs", 1);

    public static final MergeDriver UNION_DRIVER = new UnionDriver();

    public static final MergeDriver FIRST_DRIVER = new FirstDriver();

    public static final MergeDriver BINARY_DRIVER = new RecursiveStrategy();

    static {
        // Static initializers run in textual order, so the constants above already exist here. A
        // duplicate name throws IllegalArgumentException and fails class initialization.
        registerStrategy(OURS);
        registerStrategy(THEIRS);
        registerStrategy(UNION_DRIVER);
        registerStrategy(FIRST_DRIVER);
        registerStrategy(BINARY_DRIVER);
    }

    /**
     * Maps the strategy name to the registered instance.
     *
     * @param name
     *            the name of the strategy
     * @return the instance registered under this name, or null
     */
    public static synchronized MergeStrategy byName(String name) {
        return STRATEGIES.get(name);
    }

    /**
     * Registers a strategy under the given name.
     *
     * @param name
     *            the name to register (not necessarily the name of the
     *            strategy)
     * @param strategy
     *            the strategy to register
     * @throws IllegalArgumentException
     *             if the name is already registered
     */
    public static synchronized void register(String name,
                                             MergeStrategy strategy) {
        // The check and the put share one lock, so two concurrent registrations of one name cannot
        // both succeed; the first stays.
        if (STRATEGIES.containsKey(name))
            throw new IllegalArgumentException(MessageFormat.format(
                    ErrorMessages.getInstance().strategyAlreadyRegistered, name));
        STRATEGIES.put(name, strategy);
    }

    /**
     *
     * @return an array of the strategies registered under their names
     */
    public static synchronized MergeStrategy[] values() {
        MergeStrategy[] strategies = new MergeStrategy[STRATEGIES.size()];
        // The array is sized first so toArray fills it in place. Its order follows the HashMap,
        // not registration order.
        STRATEGIES.values().toArray(strategies);
        return strategies;
    }

    /**
     * Registers a strategy under its {@link #getName() name}.
     *
     * @param strategy
     *            the strategy to register
     */
    public static void registerStrategy(MergeStrategy strategy) {
        // Keys by the strategy's own name; register accepts any other name for the same instance.
        register(strategy.getName(), strategy);
    }

    /**
     * @return the name of the strategy
     */
    public abstract String getName();

    /**
     * @param repo
     *            the repository to use
     * @param reader
     *            the config reader to use
     * @return a new {@link Merger}
     */
    public abstract Merger mergeWithContext(Repository repo, Config reader);

    /**
     * @param inCore
     *            the file to use
     * @return a new {@link Merger}
     */
    public abstract Merger mergeSimple(ArchiveFile inCore);

    /**
     * @param file
     *            the file to use
     * @param inCore
     *            a flag handed to the merger
     * @return a new {@link Merger}
     */
    public abstract Merger merge(ArchiveFile file, boolean inCore);
}
