/*
 * Instances come only from create because the constructor is private. Each of the three overrides
 * passes its argument to the superclass method of the same name and returns that method's boolean
 * unchanged.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * 可从外部设置结果的 {@code Future}.
 */
@GwtCompatible
public final class SettableValueFuture<V> extends AbstractFuture.u3007u3007hqhbf<V> {
    private SettableValueFuture() {
    }

    /**
     * 返回此类的新实例.
     */
    public static <V> SettableValueFuture<V> create() {
        // Each call returns a distinct instance, so a result set on one never reaches another.
        return new SettableValueFuture<>();
    }

    /**
     * 以指定的 {@code Future} 建立此 {@code Future} 的结果.
     */
    @CanIgnoreReturnValue
    @Override
    public boolean O8hqhbf(ListenableFuture<? extends V> future) {
        return super.O8hqhbf(future);
    }

    /**
     * {@inheritDoc}
     */
    @CanIgnoreReturnValue
    @Override
    public boolean O〇hqhbf(Throwable throwable) {
        return super.O〇hqhbf(throwable);
    }

    /**
     * {@inheritDoc}
     */
    @CanIgnoreReturnValue
    @Override
    public boolean 〇80ohqhbf(V value) {
        return super.〇80ohqhbf(value);
    }
}
