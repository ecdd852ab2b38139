package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Objects;

/**
 * Null checks and null-safe helpers for objects.
 */
public final class ObjectHelper {

    /**
     * Only static helpers are offered, so instances are never needed.
     */
    private ObjectHelper() {
        // forbid object construction
    }

    /**
     * Compares with customized comparison logic
     * given by the provided {@link java.util.Comparator}.
     * <p>
     * It is an extension of {@link Objects#compare(Object, Object, java.util.Comparator)}
     * but tests on reference-equality first
     * so it is able to use the provided comparator
     * on partial orders with incomparable but reference-equal elements.
     *
     * @param a             the first object
     * @param b             the second object
     * @param comparator    the comparator to compare the first two arguments
     * @param <T>           the type of the objects being compared
     * @return              the result of the operation
     */
    public static <T> int compareWith(T a, T b, Comparator<? super T> comparator) {
        // Identical references, including two nulls, give 0 without calling the comparator. If
        // only one argument is null, the comparator receives it.
        return (a == b) ? 0 : comparator.compare(a, b);
    }

    /**
     * Checks that the reference argument is not null.
     * <p>
     * It is an extension of {@link Objects#requireNonNull(Object)}
     * but the version to deliver a custom error message.
     *
     * @param obj        the reference to check
     * @param messageSupplier  the evaluated error message if an exception is thrown
     * @param <T>        the type of the reference
     * @return           the reference after validation
     */
    public static <T> T checkNotNullWith(T obj, ThrowingSupplier<String> messageSupplier) {
        // The message supplier is called only on the null path, so building the message costs
        // nothing when obj is present.
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(messageSupplier.get());
    }

    /**
     * Generates a hash code for a sequence of input values.
     * The hash code is generated as if all the input values were
     * placed into an array, and that array were hashed by calling
     * {@link Arrays#hashCode(Object[])}.
     * <p>
     * This method is useful for implementing
     * {@link Object#hashCode() Object.hashCode} on objects
     * containing multiple fields. For example, if an object that
     * has three fields, {@code x}, {@code y}, and {@code z},
     * one could write:
     *
     * <pre>
     * &#064;Override public int hashCode() {
     *     return ObjectHelper.hashAll(x, y, z);
     * }
     * </pre>
     *
     * <b>Warning: When a single object reference is supplied, the returned value does not
     * equal the hash code of that object reference.</b> This value can be computed by
     * calling {@link #hashOf(Object)}.
     *
     * @param value the values to be hashed
     * @return a hash value of the sequence of input values
     * @see Arrays#hashCode(Object[])
     */
    public static int hashAll(Object... value) {
        // A null array hashes to 0, while an empty array hashes to 1, the start value.
        if (value == null) {
            return 0;
        }
        int result = 1;
        for (int i = 0; i < value.length; i++) {
            // Example with two values: (31 + h(a)) * 31 + h(b) = 961 + 31*h(a) + h(b). The int
            // arithmetic wraps on overflow without error. A single value gives 31 + h(x), not
            // h(x).
            result = result * 31 + hashOf(value[i]);
        }
        return result;
    }

    /**
     * Returns the first value if it is non-null and
     * the second value otherwise.
     *
     * @param obj           the object reference to check for nullity
     * @param defaultObj    the default object reference to return
     *                      if {@code obj} is null
     * @param <T>           the type of the reference
     * @return {@code obj} if not {@code null}, otherwise {@code defaultObj}
     * @throws NullPointerException if both {@code obj} and
     *          {@code defaultObj} are null
     */
    public static <T> T requireNonNullElse(T obj, T defaultObj) {
        // defaultObj is checked only when obj is null. Both being null throws with the message
        // "defaultObj".
        return (obj != null) ? obj : checkNotNullNamed(defaultObj, "defaultObj");
    }

    /**
     * Checks that the source collection argument is not null,
     * and the collection does not contain {@code null} elements.
     *
     * @param collection the collection to check for nullity or null elements
     * @param <T>        the type of the reference
     * @return the collection if it is not {@code null}
     * @throws NullPointerException if {@code collection} is {@code null}
     *          or the collection contains {@code null} elements
     */
    public static <T> Collection<T> checkNoNullElements(Collection<T> collection) {
        // The collection is checked before iterating, so a null collection fails before any
        // element is read. An empty collection is returned unchanged.
        checkNotNull(collection);
        for (T e : collection) {
            // Fails at the first null element. The exception has no message and does not say which
            // element was null.
            checkNotNull(e);
        }
        return collection;
    }

    /**
     * Returns String value of the object
     * or the provided value
     * if the Object is {@code null}.
     * <p>
     * It is an extension of {@link Objects#toString(Object)}
     * and {@link Objects#toString(Object, String)}.
     *
     * @param obj           an object
     * @param nullDefault   string to return if {@code obj} is {@code null}
     * @return the String value of {@code obj} or {@code nullDefault}
     */
    public static String toStringOrDefault(Object obj, String nullDefault) {
        // A null nullDefault is returned as is, so the result can be null.
        return (obj != null) ? obj.toString() : nullDefault;
    }

    /**
     * Returns the first value if it is non-null and
     * {@code valueSupplier.get()} otherwise.
     * <p>
     * If the value supplied by {@code valueSupplier} is null,
     * a {@code NullPointerException} is thrown.
     *
     * @param obj           the object reference to check for nullity
     * @param valueSupplier the supplier to return
     *                      if {@code obj} is null, must not be null
     * @param <T>           the type of the reference
     * @return {@code obj} if not {@code null},
     *      otherwise {@code valueSupplier.get()}
     * @throws NullPointerException if {@code valueSupplier} is null or
     *      returns null
     */
    public static <T> T orElseGet(T obj, ThrowingSupplier<? extends T> valueSupplier) {
        if (obj != null) {
            return obj;
        }
        // The supplier is checked only when obj is null. A null supplier passes unnoticed while
        // obj is non-null.
        checkNotNullNamed(valueSupplier, "supplier");
        // A supplier that returns null throws with the message "supplier.get()".
        return checkNotNullNamed(valueSupplier.get(), "supplier.get()");
    }

    /**
     * Checks that the specified object reference is not {@code null}.
     * <p>
     * It is an extension of {@link Objects#requireNonNull(Object, String)}.
     *
     * @param obj      the object reference to check for nullity
     * @param message  exception message
     * @param <T>      the type of the reference
     * @return the obj if not {@code null}
     * @throws NullPointerException if {@code obj} is {@code null}
     */
    public static <T> T checkNotNullNamed(T obj, String message) {
        return Objects.requireNonNull(obj, message);
    }

    /**
     * Checks that the specified object reference is not {@code null}.
     * <p>
     * It is an extension of {@link Objects#requireNonNull(Object)}.
     *
     * @param obj  the object reference to check for nullity
     * @param <T>  the type of the reference
     * @return the obj if not {@code null}
     * @throws NullPointerException if {@code obj} is {@code null}
     */
    public static <T> T checkNotNull(T obj) {
        return Objects.requireNonNull(obj);
    }

    /**
     * Returns the hash code of a non-{@code null} argument
     * and 0 for a {@code null} argument.
     * <p>
     * It is an extension of {@link Objects#hashCode(Object)}.
     *
     * @param obj an object
     * @return the hash code of a non-{@code null} argument and 0 for
     * a {@code null} argument
     */
    public static int hashOf(Object obj) {
        return (obj != null) ? obj.hashCode() : 0;
    }

    /**
     * Returns {@code true} if the arguments are deeply equal to each other
     * and {@code false} otherwise.
     * <p>
     * It is an extension of {@link Objects#deepEquals(Object, Object)} and
     * tests on reference-equality first so it is also usable on {@code null}
     * elements.
     *
     * @param a     the first object to be tested for equality
     * @param b     the second object to be tested for equality
     * @return {@code true} if the two objects are deeply equal
     */
    public static boolean deepEquals(Object a, Object b) {
        // Both null gives true through the reference test. Wrapping each value in a one-element
        // array lets Arrays.deepEquals compare arrays, including primitive arrays, by content.
        return (a == b) || (a != null && b != null && Arrays.deepEquals(new Object[]{a}, new Object[]{b}));
    }

    /**
     * An extension of {@link Objects#equals(Object, Object)}
     * but tests on reference-equality first,
     * so it is also usable on {@code null} elements.
     *
     * @param a     an object
     * @param b     an object to be compared with {@code a}
     *              for equality
     * @return {@code true} if the arguments are equal to each other
     * and {@code false} otherwise
     */
    public static boolean safeEquals(Object a, Object b) {
        // equals is called only on a non-null a. b may still be null and is passed to equals.
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * Returns {@code -1}, {@code 0}, {@code 1} if {@code x < y},
     * {@code x == y} and {@code x > y} respectively.
     * <p>
     * It is an extension of {@link Long#compare(long, long)}.
     *
     * @param x  the first long to compare
     * @param y  the second long to compare
     * @return the value {@code -1}, {@code 0}, {@code 1}
     * if {@code x < y}, {@code x == y} and {@code x > y} respectively
     */
    public static int compareLongs(long x, long y) {
        // Comparisons avoid subtraction, which would overflow. For example, x = Long.MIN_VALUE and
        // y = 1 would wrap to a positive difference.
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    /**
     * Returns {@code -1}, {@code 0}, {@code 1} if {@code a < b},
     * {@code a == b} and {@code a > b} respectively.
     * <p>
     * It is an extension of {@link Integer#compare(int, int)}.
     *
     * @param a the first {@code int} to compare
     * @param b the second {@code int} to compare
     * @return the value {@code -1}, {@code 0}, {@code 1}
     * if {@code a < b}, {@code a == b} and {@code a > b} respectively
     */
    public static int compareInts(int a, int b) {
        // The same holds as for compareLongs. Integer.MIN_VALUE - 1 wraps to Integer.MAX_VALUE.
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }

    /**
     * Returns {@code true} if the provided reference is {@code null}
     * otherwise returns {@code false}.
     * <p>
     * The implementation of this method can be in the form of:
     *
     * <pre>
     * return obj == null;
     * </pre>
     *
     * @param obj a reference to be checked against {@code null}
     * @return {@code true} if the provided reference is {@code null} otherwise
     * {@code false}
     */
    public static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * Returns {@code true} if the provided reference is non-{@code null}
     * otherwise returns {@code false}.
     * <p>
     * The implementation of this method can be in the form of:
     *
     * <pre>
     * return obj != null;
     * </pre>
     *
     * @param obj a reference to be checked against {@code null}
     * @return {@code true} if the provided reference is non-{@code null}
     * otherwise {@code false}
     */
    public static boolean nonNull(Object obj) {
        return obj != null;
    }

}
