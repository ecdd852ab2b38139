/*
 * Holds either one primitive long or nothing, so callers can pass an optional number without
 * boxing it. A private constructor builds each present instance, and every absent value is the
 * shared EMPTY singleton. Transforming methods such as map, filter and mapToObject check the
 * present flag first, and on empty they return an empty result without calling the given function.
 * Reading methods either throw, fall back to a caller value or supplier, or run a callback,
 * depending on which one is chosen.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class LongOptional {
    /**
     * Meaningful only when present is true; the empty instance keeps it at zero, and equals and
     * hashCode ignore it in that case.
     */
    private final long value;
    private final boolean present;
    /**
     * Shared by ofNullable, empty and filter, so all absent values are this one object.
     */
    private static final LongOptional EMPTY = new LongOptional();

    private LongOptional() {
        this.present = false;
        this.value = 0;
    }

    /**
     * A null Long maps to the shared empty instance; any other value is unboxed into a present
     * one.
     */
    public static LongOptional ofNullable(Long value) {
        return value == null ? EMPTY : new LongOptional(value);
    }

    public static LongOptional of(long value) {
        return new LongOptional(value);
    }

    public static LongOptional empty() {
        return EMPTY;
    }

    /**
     * Hands this optional itself, empty or not, to the mapper, unlike map, which runs only on a
     * present value.
     */
    public <R> R applyTo(Mapper2<LongOptional, R> mapper) {
        ObjectHelper.checkNotNull(mapper);
        return mapper.apply(this);
    }
    public boolean isPresent() {
        return present;
    }
    public LongOptional filterWith(LongChecker longChecker) {
        return filter(LongChecker.Util.predicate(longChecker));
    }

    public <U> OptionalRef<U> mapToObject(Function5<U> mapper) {
        if (!isPresent()) {
            return OptionalRef.empty();
        } else {
            ObjectHelper.checkNotNull(mapper);
            return OptionalRef.of(mapper.apply(this.value));
        }
    }

    public OptionalPrimitive mapToOptional(LongToOptionalMapper mapper) {
        if (!isPresent()) {
            return OptionalPrimitive.empty();
        } else {
            ObjectHelper.checkNotNull(mapper);
            return OptionalPrimitive.of(mapper.apply(this.value));
        }
    }

    /**
     * When present, this is returned and the supplier is never called; otherwise the supplier's
     * optional passes through ObjectHelper.checkNotNull before being returned.
     */
    public LongOptional orElseFrom(ThrowingSupplier<LongOptional> supplier) {
        if (isPresent()) {
            return this;
        } else {
            ObjectHelper.checkNotNull(supplier);
            return ObjectHelper.checkNotNull(supplier.get());
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongOptional)) {
            return false;
        } else {
            LongOptional other = (LongOptional) obj;
            // Values are compared only when both sides hold one; otherwise both must be empty, so
            // of(0) is not equal to empty even though both store zero.
            if (present && other.present) {
                result = value == other.value;
            } else {
                result = present == other.present;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Every empty instance hashes to 0, in line with equals treating them all as equal.
        return this.isPresent() ? ObjectHelper.hashOf(this.value) : 0;
    }

    /**
     * The supplier is called only on the empty path, and its throwable is thrown as returned.
     */
    public <X extends Throwable> long orElseThrow(ThrowingSupplier<X> supplier) throws X {
        if (!present) {
            throw supplier.get();
        } else {
            return this.value;
        }
    }

    /**
     * Example: of(5) with a doubling operator gives a new of(10); on empty the operator is neither
     * checked nor called.
     */
    public LongOptional map(LongOperator mapper) {
        if (!isPresent()) {
            return LongOptional.empty();
        } else {
            ObjectHelper.checkNotNull(mapper);
            return LongOptional.of(mapper.applyAsLong(this.value));
        }
    }

    public LongOptions stream() {
        if (!isPresent()) {
            return LongOptions.empty();
        } else {
            return LongOptions.of(value);
        }
    }


    @Override
    public String toString() {
        // Example: of(42) prints OptionalLong[42].
        return this.present ? String.format("OptionalLong[%s]", value) : "OptionalLong.empty";
    }

    public boolean isEmpty() {
        return !this.isPresent();
    }

    public long orElse(long other) {
        return present ? this.value : other;
    }

    /**
     * The supplier runs only when nothing is held.
     */
    public long orElseGetLong(LongProvider supplier) {
        return present ? this.value : supplier.next();
    }

    /**
     * Returns this whether or not the action ran, so calls can be chained.
     */
    public LongOptional ifEmpty(Runnable emptyAction) {
        if (!isPresent()) {
            emptyAction.run();
        }

        return this;
    }

    public long get() {
        return this.getValue();
    }

    public LongOptional peek(LongReceiver action) {
        ifPresent(action);
        return this;
    }

    public long getValue() {
        if (!this.present) {
            throw new NoSuchElementException("No value present");
        } else {
            return this.value;
        }
    }

    /**
     * Example: with an even-number test, of(4) returns the same instance and of(3) returns the
     * shared empty one; an empty input comes back without the predicate being called.
     */
    public LongOptional filter(LongChecker predicate) {
        if (!isPresent()) {
            return this;
        } else {
            return predicate.test(value) ? this : empty();
        }
    }

    public void ifPresent(LongReceiver consumer) {
        if (this.present) {
            consumer.accept(this.value);
        }
    }

    public void ifPresentOrElse(LongReceiver action, Runnable emptyAction) {
        if (this.present) {
            action.accept(this.value);
        } else {
            emptyAction.run();
        }

    }

    private LongOptional(long value) {
        this.present = true;
        this.value = value;
    }
}
