package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.DoNotMock;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs calls and creates proxies under a time limit.
 * <p>
 * The {@link Duration} variants convert the limit to nanoseconds and delegate to the
 * {@code long}/{@link TimeUnit} variants.
 */
@Beta
 @DoNotMock("Use FakeTimeLimiter")
 @GwtIncompatible
 public interface TimeLimiter {

	/**
	 * Same as {@link #newProxy(Object, Class, long, TimeUnit)} with {@code limit} given as a {@link Duration}.
	 *
	 * @param target        the object to proxy
	 * @param interfaceType the type the returned proxy implements
	 * @param limit         the time limit
	 * @return a time-limited proxy
	 */
	default < T > T newProxy(final T target,
		final Class < T > interfaceType,
		final Duration limit) {
		// The limit reaches the abstract overload in nanoseconds. For example, a two-second
		// Duration arrives as 2000000000 with TimeUnit.NANOSECONDS. How a Duration too large for a
		// long of nanoseconds is handled depends on DurationConverter.toNanos.
		return newProxy(target, interfaceType, DurationConverter.toNanos(limit), TimeUnit.NANOSECONDS);
	}

	/**
	 * Returns an instance of {@code interfaceType} that delegates to {@code target} under the given time limit.
	 *
	 * @param target        the object to proxy
	 * @param interfaceType the type the returned proxy implements
	 * @param timeout       the time limit
	 * @param unit          the time unit of the timeout argument
	 * @return a time-limited proxy
	 */
	< T > T newProxy(T target,
		Class < T > interfaceType,
		long timeout,
		TimeUnit unit);

	/**
	 * Returns the result of calling {@link Callable#call} on {@code callable}, throwing {@link TimeoutException} on timeout.
	 *
	 * @param callable the callable to execute
	 * @param timeout  the maximum time to wait
	 * @param unit     the time unit of the timeout argument
	 * @return the result of the call
	 * @throws TimeoutException     if the time limit is reached
	 * @throws InterruptedException if the current thread was interrupted
	 * @throws ExecutionException   if the call fails
	 */
	@CanIgnoreReturnValue
	 < T > T callWithTimeout(
		Callable < T > callable,
		long timeout,
		TimeUnit unit) throws TimeoutException, InterruptedException, ExecutionException;

	/**
	 * Same as {@link #callWithTimeout(Callable, long, TimeUnit)} with {@code timeout} given as a {@link Duration}.
	 *
	 * @param callable the callable to execute
	 * @param timeout  the maximum time to wait
	 * @return the result of the call
	 * @throws TimeoutException     if the time limit is reached
	 * @throws InterruptedException if the current thread was interrupted
	 * @throws ExecutionException   if the call fails
	 */
	@CanIgnoreReturnValue
	default < T > T callWithTimeout(final Callable < T > callable,
		final Duration timeout) throws TimeoutException, InterruptedException,
		ExecutionException {
		// The timing logic lives in one abstract overload; this default only changes the unit, so
		// the result and all three checked exceptions come from it unchanged.
		return callWithTimeout(callable, DurationConverter.toNanos(timeout), TimeUnit.NANOSECONDS);
	}

	/**
	 * Invokes {@link Runnable#run} on {@code runnable}, throwing {@link TimeoutException} on timeout.
	 *
	 * @param runnable the runnable to execute
	 * @param timeout  the maximum time to wait
	 * @param unit     the time unit of the timeout argument
	 * @throws TimeoutException     if the time limit is reached
	 * @throws InterruptedException if the current thread was interrupted
	 */
	void runWithTimeout(Runnable runnable,
		long timeout,
		TimeUnit unit) throws TimeoutException, InterruptedException;

	/**
	 * Same as {@link #runWithTimeout(Runnable, long, TimeUnit)} with {@code timeout} given as a {@link Duration}.
	 *
	 * @param runnable the runnable to execute
	 * @param timeout  the maximum time to wait
	 * @throws TimeoutException     if the time limit is reached
	 * @throws InterruptedException if the current thread was interrupted
	 */
	default void runWithTimeout(final Runnable runnable,
		final Duration timeout) throws TimeoutException, InterruptedException {
		// Adds no behaviour of its own: TimeoutException and InterruptedException both come from
		// the nanosecond overload.
		runWithTimeout(runnable, DurationConverter.toNanos(timeout), TimeUnit.NANOSECONDS);
	}

	/**
	 * Invokes {@link Runnable#run} on {@code runnable} without being interruptible, throwing {@link TimeoutException} on timeout.
	 *
	 * @param runnable the runnable to execute
	 * @param timeout  the maximum time to wait
	 * @param unit     the time unit of the timeout argument
	 * @throws TimeoutException if the time limit is reached
	 */
	void runUninterruptiblyWithTimeout(Runnable runnable,
		long timeout,
		TimeUnit unit) throws TimeoutException;

	/**
	 * Same as {@link #runUninterruptiblyWithTimeout(Runnable, long, TimeUnit)} with {@code timeout} given as a {@link Duration}.
	 *
	 * @param runnable the runnable to execute
	 * @param timeout  the maximum time to wait
	 * @throws TimeoutException if the time limit is reached
	 */
	default void runUninterruptiblyWithTimeout(final Runnable runnable,
		final Duration timeout) throws TimeoutException {
		// Unlike runWithTimeout, neither overload declares InterruptedException, so callers have
		// no interrupt to handle here.
		runUninterruptiblyWithTimeout(runnable, DurationConverter.toNanos(timeout), TimeUnit.NANOSECONDS);
	}

	/**
	 * Returns the result of calling {@link Callable#call} on {@code callable} without being interruptible, throwing
	 * {@link TimeoutException} on timeout.
	 *
	 * @param callable the callable to execute
	 * @param timeout  the maximum time to wait
	 * @param unit     the time unit of the timeout argument
	 * @return the result of the call
	 * @throws TimeoutException   if the time limit is reached
	 * @throws ExecutionException if the call fails
	 */
	@CanIgnoreReturnValue
     < T > T callUninterruptiblyWithTimeout(
		Callable < T > callable,
		long timeout,
		TimeUnit unit) throws TimeoutException, ExecutionException;

	/**
	 * Same as {@link #callUninterruptiblyWithTimeout(Callable, long, TimeUnit)} with {@code timeout} given as a {@link Duration}.
	 *
	 * @param callable the callable to execute
	 * @param timeout  the maximum time to wait
	 * @return the result of the call
	 * @throws TimeoutException   if the time limit is reached
	 * @throws ExecutionException if the call fails
	 */
	@CanIgnoreReturnValue
	default < T > T callUninterruptiblyWithTimeout(final Callable < T > callable,
		final Duration timeout) throws TimeoutException, ExecutionException {
		// Only TimeoutException and ExecutionException can arise as checked exceptions here,
		// matching the uninterruptible overload it calls.
		return callUninterruptiblyWithTimeout(callable, DurationConverter.toNanos(timeout), TimeUnit.NANOSECONDS);
	}
}
