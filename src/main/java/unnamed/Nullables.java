/*
 * Optional-style helpers that work on a possibly-null reference directly: each treats null as
 * absent and yields null, a fallback, or an exception.
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public final class Nullables {

    /**
     * Throwing here also blocks instantiation through reflection.
     */
    private Nullables() { throw new AssertionError("shouldn't be instantiated"); }


    /**
     * Null input and a failed predicate both give null; the predicate is never called with null.
     */
    public static <T> T filter(T value, final Predicate<? super T> predicate) {
        if (value == null) {
            return null;
        } else {
            return predicate.test(value) ? value : null;
        }
    }


    public static <T> void ifPresent(T value, Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    /**
     * The supplier runs only when value is null.
     */
    public static <T> T orElseGet(T value, Supplier<? extends T> other) {
        return value != null ? value : other.get();
    }

    /**
     * Mirrors Optional.get by throwing NoSuchElementException on null.
     */
    public static <T> T requireValue(T value) {
        if (value != null) {
            return value;
        } else {
            throw new NoSuchElementException("No value present");
        }
    }

    public static <T, U> U map(T value, final Function<? super T, ? extends U> mapper) {
        if (value == null) {
            return null;
        } else {
            return mapper.apply(value);
        }
    }

    /**
     * The exception type comes from the supplier, which is invoked only on null.
     */
    public static <T, X extends Throwable> T orElseThrow(T value, Supplier<? extends X> exceptionSupplier) throws X {
        if (value != null) {
            return value;
        } else {
            throw exceptionSupplier.get();
        }
    }

    public static <T> T orElse(T value, T other) {
        return value != null ? value : other;
    }

    /**
     * Tells the Checker Framework that the argument is non-null wherever this returns true.
     */
    @EnsuresNonNullIf(expression = "#1", result = true)
    public static boolean isPresent(Object value) {
        return value != null;
    }

}
