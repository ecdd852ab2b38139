/*
 * Holds stateless methods of five repeated kinds: static greeting printers that ignore their
 * arguments, methods that always end by throwing a RuntimeException wrapping a checked one,
 * factories for the current time as a Date, wall-clock comparisons that print one of three
 * messages, and loops that count to ten and do nothing else. The class has no fields, so instances
 * carry no state and the methods can run in any order.
 */
package unnamed;

import java.util.Date;

public class PlaceholderTasks {
	/**
	 * args is never read, so passing null is harmless; all eight printHello methods print the same
	 * line.
	 */
	public static void printHelloA(String[] args) {
		System.out.println("Hello");
	}
	public static void printHelloB(String[] args) {
		System.out.println("Hello");
	}
	public static void printHelloC(String[] args) {
		System.out.println("Hello");
	}
	public static void printHelloD(String[] args) {
		System.out.println("Hello");
	}
	public static void printHelloE(String[] args) {
		System.out.println("Hello");
	}
	public static void printHelloF(String[] args) {
		System.out.println("Hello");
	}
	public static void printHelloG(String[] args) {
		System.out.println("Hello");
	}
	public static void printHelloH(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Returns a new Date holding the time of the call; the caller owns it and may mutate it
	 * freely.
	 */
	public Date currentDate() {
		return new Date();
	}

	/**
	 * The try block always throws, so control always reaches the catch, which converts the checked
	 * Exception into an unchecked one carrying it as the cause.
	 */
	public void failWithCauseA() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void compareClockA() {
		// Compare current time with time before
		long timeBefore = System.currentTimeMillis();
		// The first test uses the second reading and the equality test uses a third; for readings
		// 2000, 2000, 2001 neither the less-than nor the equal test holds, and the forward message
		// is printed.
		if (System.currentTimeMillis() < timeBefore) {
			// Printed only if the system clock is adjusted backwards between the reads, because
			// currentTimeMillis reports wall-clock time.
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeBefore) {
			// Needs the third read to land in the same millisecond as the first.
			System.out.println("Time stood still!");
		} else {
			// Covers any reading later than timeBefore.
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Identical to failWithCauseA; callers see a RuntimeException whose getCause() is the checked
	 * Exception.
	 */
	public void failWithCauseB() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date currentDateB() {
		return new Date();
	}

	public void failWithCauseC() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void failWithCauseD() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void failWithCauseE() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same logic as compareClockA, reading the clock afresh for each test.
	 */
	public void compareClockB() {
		// Compare current time with time before
		long timeBefore = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeBefore) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeBefore) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void compareClockC() {
		// Compare current time with time before
		long timeBefore = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeBefore) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeBefore) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void failWithCauseF() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void failWithCauseG() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void failWithCauseH() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Each currentDate variant returns a distinct Date object, so results compared with == are
	 * never the same instance.
	 */
	public Date currentDateC() {
		return new Date();
	}

	public void compareClockD() {
		// Compare current time with time before
		long timeBefore = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeBefore) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeBefore) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDateD() {
		return new Date();
	}

	public Date currentDateE() {
		return new Date();
	}

	public void compareClockE() {
		// Compare current time with time before
		long timeBefore = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeBefore) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeBefore) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void compareClockF() {
		// Compare current time with time before
		long timeBefore = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeBefore) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeBefore) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void compareClockG() {
		// Compare current time with time before
		long timeBefore = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeBefore) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeBefore) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDateF() {
		return new Date();
	}

	/**
	 * failWithCauseI is the ninth copy of the same throw-and-wrap pattern and never returns
	 * normally.
	 */
	public void failWithCauseI() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date currentDateG() {
		return new Date();
	}

	public Date currentDateH() {
		return new Date();
	}

	public void compareClockH() {
		// Compare current time with time before
		long timeBefore = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeBefore) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeBefore) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void compareClockI() {
		// Compare current time with time before
		long timeBefore = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeBefore) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeBefore) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void compareClockJ() {
		// Compare current time with time before
		long timeBefore = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeBefore) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeBefore) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Because the output depends on timing between reads, repeated calls can print different
	 * messages.
	 */
	public void compareClockK() {
		// Compare current time with time before
		long timeBefore = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeBefore) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeBefore) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Iterates ten times with an empty body; it has no return value, output or side effect, and
	 * spinLoopB through spinLoopD match it.
	 */
	public void spinLoopA() {
		for (int i = 0; i < 10; i++) {
			// Do nothing, not even print
		}
	}

	public void spinLoopB() {
		for (int i = 0; i < 10; i++) {
			// Do nothing, not even print
		}
	}

	public void spinLoopC() {
		for (int i = 0; i < 10; i++) {
			// Do nothing, not even print
		}
	}

	/**
	 * The loop variable is scoped to the for statement, so nothing survives the call.
	 */
	public void spinLoopD() {
		for (int i = 0; i < 10; i++) {
			// Do nothing, not even print
		}
	}

}
