/*
 * Holds a public mutable int count, starting at zero.
 */
package unnamed;

/**
 * 可修改的计数值的持有者
 */
public final class CounterHolder {
    public int count;
}
