/*
 * Groups repeated helper methods that share no state: clock checks that print how successive
 * millisecond readings compare, methods returning the current Date, methods that always throw a
 * wrapped exception, static greeting printers, and empty ten-step loops. Methods within each group
 * have identical bodies, so they behave the same whichever letter or number is called.
 */
package unnamed;

import java.util.Date;

public class TimeProbe4 {
	public void verifyClockA() {
		long mark1 = System.currentTimeMillis();
		// Each branch reads the clock again, so the comparisons use different readings; if the
		// first re-read equals mark1 and the second is later, the else branch runs. The first
		// branch prints only if the wall clock was set back between reads.
		if (System.currentTimeMillis() < mark1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == mark1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date nowDateA() {
		// Each call makes a new Date holding the current time, so two calls may return different
		// instants.
		return new Date();
	}

	public Date nowDateB() {
		return new Date();
	}

	public void throwFailureA() {
		try {
			throw new Exception("Failed");
		} catch (Exception x) {
			// The checked Exception is caught at once and rethrown as its cause, so callers need
			// no throws clause and always receive an unchecked exception whose cause carries the
			// message Failed.
			throw new RuntimeException(x);
		}
	}

	public void throwFailureB() {
		try {
			throw new Exception("Failed");
		} catch (Exception x) {
			throw new RuntimeException(x);
		}
	}

	public void throwFailureC() {
		try {
			throw new Exception("Failed");
		} catch (Exception x) {
			throw new RuntimeException(x);
		}
	}

	public void verifyClockC() {
		long mark1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < mark1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == mark1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void verifyClockD() {
		long mark1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < mark1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == mark1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date nowDateC() {
		return new Date();
	}

	public Date nowDateD() {
		return new Date();
	}

	public void verifyClockB() {
		long mark1 = System.currentTimeMillis();
		// Same triple read as verifyClockA; the printed line depends on timing, so repeated calls
		// may print different messages.
		if (System.currentTimeMillis() < mark1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == mark1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void throwFailureD() {
		try {
			throw new Exception("Failed");
		} catch (Exception x) {
			throw new RuntimeException(x);
		}
	}

	public Date nowDateE() {
		return new Date();
	}

	public void throwFailureE() {
		try {
			throw new Exception("Failed");
		} catch (Exception x) {
			throw new RuntimeException(x);
		}
	}

	public Date nowDateF() {
		return new Date();
	}

	public void verifyClockE() {
		long mark1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < mark1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == mark1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void throwFailureF() {
		try {
			throw new Exception("Failed");
		} catch (Exception x) {
			throw new RuntimeException(x);
		}
	}

	public void verifyClockF() {
		long mark1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < mark1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == mark1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date nowDateG() {
		return new Date();
	}

	public void throwFailureG() {
		try {
			throw new Exception("Failed");
		} catch (Exception x) {
			throw new RuntimeException(x);
		}
	}

	/**
	 * Like every nowDate method, this returns a fresh Date, never a shared instance.
	 */
	public Date nowDateH() {
		return new Date();
	}

	/**
	 * The args array is never read, so any array or null works.
	 */
	public static void printGreeting1(String[] args) {
		System.out.println("Hello");
	}

	public static void printGreeting2(String[] args) {
		System.out.println("Hello");
	}

	public static void printGreeting3(String[] args) {
		System.out.println("Hello");
	}

	public static void printGreeting4(String[] args) {
		System.out.println("Hello");
	}

	public static void printGreeting5(String[] args) {
		System.out.println("Hello");
	}

	public static void printGreeting6(String[] args) {
		System.out.println("Hello");
	}

	public static void printGreeting7(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Identical to the other greeting methods; each prints one line to standard output.
	 */
	public static void printGreeting8(String[] args) {
		System.out.println("Hello");
	}

	public void spinTenTimesA() {
		// The loop body is empty, so the method has no effect beyond counting i from 0 to 9.
		for (int i = 0; i < 10; i++) {

		}
	}
	public void spinTenTimesB() {
		for (int i = 0; i < 10; i++) {

		}
	}
	public void spinTenTimesC() {
		for (int i = 0; i < 10; i++) {

		}
	}
	public void spinTenTimesD() {
		for (int i = 0; i < 10; i++) {

		}
	}
	public void spinTenTimesE() {
		for (int i = 0; i < 10; i++) {

		}
	}
	public void spinTenTimesF() {
		for (int i = 0; i < 10; i++) {

		}
	}
	public void spinTenTimesG() {
		for (int i = 0; i < 10; i++) {

		}
	}
	public void spinTenTimesH() {
		for (int i = 0; i < 10; i++) {

		}
	}
	public void spinTenTimesI() {
		for (int i = 0; i < 10; i++) {

		}
	}
	public void spinTenTimesJ() {
		for (int i = 0; i < 10; i++) {

		}
	}
	public void spinTenTimesK() {
		// Last of the identical empty loops; like the others it returns with no side effect.
		for (int i = 0; i < 10; i++) {

		}
	}
}
