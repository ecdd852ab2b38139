/*
 * Groups unrelated, self-contained helpers that each repeat one of a few small bodies: printing a
 * fixed greeting, returning the current time as a new Date, throwing an unchecked wrapper around a
 * checked exception, comparing clock readings, and running an empty loop. The class declares no
 * fields, so no method reads or changes shared state, and the methods can be called in any order
 * without affecting one another. Numbered copies share the same body, so a change to one pattern
 * must be repeated in each copy to keep them alike.
 */
package unnamed;

import java.util.Date;

public class DemoUtils4 {
	/**
	 * Ignores args entirely, so a null or empty array makes no difference; prints "Hello" followed
	 * by the platform line separator to standard output. printHello2 through printHello9 do
	 * exactly the same.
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
	public static void printHello5(String[] args) {
		System.out.println("Hello");
	}
	public static void printHello6(String[] args) {
		System.out.println("Hello");
	}
	public static void printHello7(String[] args) {
		System.out.println("Hello");
	}
	public static void printHello8(String[] args) {
		System.out.println("Hello");
	}
	public static void printHello9(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Each call builds a new Date holding the current wall-clock time to the millisecond, so a
	 * caller may mutate the result without affecting other callers; getNow, getDateStamp,
	 * getCreatedDate, getTodayDate and getSnapshotDate have the same body.
	 */
	public Date getCurrentDate() {
		return new Date();
	}

	/**
	 * Always ends by throwing: the checked Exception with message "Failed" is caught at once and
	 * rethrown as a RuntimeException whose cause is that Exception, so callers need no throws
	 * clause and can reach the original through getCause. The other raiseFailure methods are
	 * identical.
	 */
	public void raiseFailure1() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Reads System.currentTimeMillis, a wall clock that system time adjustments can move
	 * backwards, once for the start and once more for each comparison, so the two tests compare
	 * the start against different later readings. The other checkClockDirection methods share this
	 * body.
	 */
	public void checkClockDirection1() {
		long startTime = System.currentTimeMillis();
		// Only a backward clock step makes this true. Example: with start 1000, a read of 1000
		// here is not less, and if the next read gives 1001 the equality test fails too, so the
		// forward message prints.
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockDirection2() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void raiseFailure2() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void raiseFailure3() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void checkClockDirection3() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockDirection4() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void raiseFailure4() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date getNow() {
		return new Date();
	}

	public Date getDateStamp() {
		return new Date();
	}

	public void checkClockDirection5() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date getCreatedDate() {
		return new Date();
	}

	public void raiseFailure5() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void raiseFailure6() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void checkClockDirection6() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockDirection7() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date getTodayDate() {
		return new Date();
	}

	public void checkClockDirection8() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date getSnapshotDate() {
		return new Date();
	}

	public void checkClockDirection9() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockDirection10() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Counts i from 0 to 9 with an empty body and no side effects, so the call does nothing
	 * observable; idleLoop2 through idleLoop9 match it.
	 */
	public void idleLoop1() {
		for (int i = 0; i < 10; i++) {
			// Idle loop
		}
	}

	public void idleLoop2() {
		for (int i = 0; i < 10; i++) {
			// Idle loop
		}
	}

	public void idleLoop3() {
		for (int i = 0; i < 10; i++) {
			// Idle loop
		}
	}

	public void idleLoop4() {
		for (int i = 0; i < 10; i++) {
			// Idle loop
		}
	}

	public void idleLoop5() {
		for (int i = 0; i < 10; i++) {
			// Idle loop
		}
	}

	public void idleLoop6() {
		for (int i = 0; i < 10; i++) {
			// Idle loop
		}
	}

	public void idleLoop7() {
		for (int i = 0; i < 10; i++) {
			// Idle loop
		}
	}

	public void idleLoop8() {
		for (int i = 0; i < 10; i++) {
			// Idle loop
		}
	}

	public void idleLoop9() {
		for (int i = 0; i < 10; i++) {
			// Idle loop
		}
	}
}
