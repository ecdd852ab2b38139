package unnamed;

/**
 * Description: 回调
 */
public interface DataCallback3 {
    void accept(CommitStats stats);

    /** A callback which does nothing. */
    DataCallback3 NO_OP = stats -> {};
}
