/*
 * Groups methods that share no state and need no call order: the static ones print a fixed
 * greeting, and the instance ones return the current time, throw a wrapped exception, compare
 * successive clock readings, or run an empty loop. Within each group the bodies are identical, so
 * any one method stands for its siblings and callers may use them interchangeably.
 */
package unnamed;

import java.util.Date;

public class DemoActions {
	/**
	 * The args parameter is never read, so each call writes the same single line to standard
	 * output whatever is passed, including null or an empty array.
	 */
	public static void printHelloOne(final String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloTwo(final String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloThree(final String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloFour(final String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloFive(final String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloSix(final String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloSeven(final String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloEight(final String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Each call builds a new Date from the clock at that moment, so two calls give separate
	 * mutable objects and changing one does not affect the other.
	 */
	public Date getCurrentDate1() {
		return new Date();
	}

	/**
	 * The checked exception is caught at once and rethrown inside a RuntimeException, so the
	 * method needs no throws clause and callers get an unchecked exception whose cause carries the
	 * message Failed.
	 */
	public void throwFailure1() {
		try {
			throw new Exception("Failed");
 		}
		catch(final Exception e) {
			// Passing e as the cause keeps the original stack trace reachable through getCause on
			// the thrown RuntimeException.
			throw new RuntimeException(e);
		}
	}

	public Date getCurrentDate2() {
		return new Date();
	}

	public void throwFailure2() {
		try {
			throw new Exception("Failed");
 		}
		catch(final Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date getCurrentDate3() {
		return new Date();
	}

	/**
	 * The clock is read once into cached and then read again for each comparison, so the equality
	 * test uses a third reading rather than the one the first test saw.
	 */
	public void checkClockDirection1() {

		final long cached = System.currentTimeMillis();

		// A reading lower than cached happens only when the system clock is set back between the
		// two calls, since these values otherwise do not decrease.
		if(System.currentTimeMillis() < cached) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == cached) {
			System.out.println("Time stood still!");
		} else {
			// Reached whenever neither earlier test held, which includes a millisecond tick
			// between the second and third readings.
			System.out.println("Ok, time still moving forward");
		}
	}

	public void throwFailure3() {
		try {
			throw new Exception("Failed");
 		}
		catch(final Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void checkClockDirection2() {

		final long cached = System.currentTimeMillis();

		if(System.currentTimeMillis() < cached) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == cached) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void throwFailure4() {
		try {
			throw new Exception("Failed");
 		}
		catch(final Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void checkClockDirection3() {

		final long cached = System.currentTimeMillis();

		if(System.currentTimeMillis() < cached) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == cached) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void throwFailure5() {
		try {
			throw new Exception("Failed");
 		}
		catch(final Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwFailure6() {
		try {
			throw new Exception("Failed");
 		}
		catch(final Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date getCurrentDate4() {
		return new Date();
	}

	public void checkClockDirection4() {

		final long cached = System.currentTimeMillis();

		if(System.currentTimeMillis() < cached) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == cached) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Each getCurrentDate method behaves like getCurrentDate1, giving a fresh Date per call and
	 * keeping no reference to it.
	 */
	public Date getCurrentDate5() {
		return new Date();
	}

	public void checkClockDirection5() {

		final long cached = System.currentTimeMillis();

		if(System.currentTimeMillis() < cached) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == cached) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void throwFailure7() {
		try {
			throw new Exception("Failed");
 		}
		catch(final Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void checkClockDirection6() {

		final long cached = System.currentTimeMillis();

		if(System.currentTimeMillis() < cached) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == cached) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date getCurrentDate6() {
		return new Date();
	}

	public void checkClockDirection7() {

		final long cached = System.currentTimeMillis();

		if(System.currentTimeMillis() < cached) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == cached) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockDirection8() {

		final long cached = System.currentTimeMillis();

		if(System.currentTimeMillis() < cached) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == cached) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockDirection9() {

		final long cached = System.currentTimeMillis();

		if(System.currentTimeMillis() < cached) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == cached) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockDirection10() {

		final long cached = System.currentTimeMillis();

		if(System.currentTimeMillis() < cached) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == cached) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockDirection11() {

		final long cached = System.currentTimeMillis();

		if(System.currentTimeMillis() < cached) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == cached) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date getCurrentDate7() {
		return new Date();
	}

	/**
	 * The loop counts index from 0 to 9 with an empty body, so it returns nothing, stores nothing
	 * and has no visible effect.
	 */
	public void idleLoop4() {
		for(int index = 0; index < 10; index++) {
		}
	}

	public void checkClockDirection12() {

		final long cached = System.currentTimeMillis();

		if(System.currentTimeMillis() < cached) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == cached) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date getCurrentDate8() {
		return new Date();
	}

	public Date getCurrentDate9() {
		return new Date();
	}

	public void idleLoop1() {
		for(int index = 0; index < 10; index++) {
		}
	}

	public void idleLoop2() {
		for(int index = 0; index < 10; index++) {
		}
	}

	public void idleLoop3() {
		for(int index = 0; index < 10; index++) {
		}
	}
}
