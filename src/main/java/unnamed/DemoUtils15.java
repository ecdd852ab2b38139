/*
 * Groups independent static and instance helpers that share no state: console greetings, short
 * empty counting loops, snapshots of the current time, wrapped exceptions, and a wall-clock
 * comparison that reports its outcome on the console. No method calls another, and none needs a
 * particular call order. The numbered variants within each group have identical bodies, so a
 * change to one group's behaviour must be repeated in every copy. The class declares no fields, so
 * any instance serves equally well for the instance methods.
 */
package unnamed;

import java.util.Date;

@SuppressWarnings("ALL")
public class DemoUtils15 {
	/**
	 * The args array is never read, so passing null or an empty array still just prints the fixed
	 * line.
	 */
	public static void printHello1(String[] args) {
		System.out.println("Hello");
	}

	public static void printHello2(String[] args) {
		System.out.println("Hello");
	}

	public static void printHello3(String[] args) {
		System.out.println("Hello");
	}

	public static void printHello4(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Counts i from 0 to 9 with an empty body and produces no result. It reads no state and always
	 * finishes after ten iterations.
	 */
	public void spinWait1() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void spinWait2() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void spinWait3() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void spinWait4() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void spinWait5() {
		for (int i = 0; i < 10; i++) {
		}
	}

	/**
	 * Each call allocates a new Date holding the current wall-clock time in milliseconds. A caller
	 * can therefore mutate the returned object without affecting what later calls return.
	 */
	public Date now1() {
		return new Date();
	}

	/**
	 * Never returns normally. The checked Exception is caught at once and rethrown as an unchecked
	 * RuntimeException, so callers need no throws clause and can reach the message "Failed"
	 * through getCause().
	 */
	public void throwWrapped1() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date now2() {
		return new Date();
	}

	/**
	 * Takes up to three separate clock readings: start, then one for the less-than test, then,
	 * only if that test fails, a fresh one for the equality test. Because currentTimeMillis
	 * follows the wall clock, a clock adjustment can make the first test true. For example, with
	 * start=1000, a third reading of 1000 prints the stood-still message, while 1001 prints the
	 * moving-forward one.
	 */
	public void checkTimeMonotonic1() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			// Reached when the second reading is not below start and the third differs from start.
			// This includes the case where the millisecond ticked over between the two
			// comparisons.
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date now3() {
		return new Date();
	}

	public void checkTimeMonotonic2() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void throwWrapped2() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwWrapped3() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date now4() {
		return new Date();
	}

	public void checkTimeMonotonic3() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkTimeMonotonic4() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkTimeMonotonic5() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void throwWrapped4() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date now5() {
		return new Date();
	}

	public void checkTimeMonotonic6() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date now6() {
		return new Date();
	}

	public void checkTimeMonotonic7() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkTimeMonotonic8() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date now7() {
		return new Date();
	}

	public void throwWrapped5() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date now8() {
		return new Date();
	}

	public Date now9() {
		return new Date();
	}

	public Date now10() {
		return new Date();
	}

	public void checkTimeMonotonic9() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkTimeMonotonic10() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date now11() {
		return new Date();
	}

	public void checkTimeMonotonic11() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date now12() {
		return new Date();
	}

	public Date now13() {
		return new Date();
	}

	/**
	 * Identical to throwWrapped1: it always ends by throwing a RuntimeException that wraps a
	 * checked Exception.
	 */
	public void throwWrapped6() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same three-reading comparison as checkTimeMonotonic1. Any change to the messages or the
	 * branch order must be copied to all twelve variants.
	 */
	public void checkTimeMonotonic12() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
}
