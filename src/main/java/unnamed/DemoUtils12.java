/*
 * Groups independent demo methods: greeting printers, three-way clock comparisons, methods that
 * always throw, date factories and empty loops. No method reads or writes a field or calls
 * another, so they can run in any order and from any thread without coordination beyond
 * System.out.
 */
package unnamed;

import java.util.Date;

public class DemoUtils12 {

	/**
	 * Ignores args and prints one line; printHelloB through printHelloI do exactly the same.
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
	public static void printHelloI(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Takes a first reading and compares later readings with it.
	 */
	public void checkClockSkewA() {
		long currentTime = System.currentTimeMillis();
		// Each comparison calls the clock again, so the equality test uses a third reading, not
		// the one compared here. This branch runs only when the wall clock was set back between
		// calls.
		if(System.currentTimeMillis() < currentTime)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == currentTime)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	/**
	 * Always throws, so no caller ever sees a normal return.
	 */
	public void throwFirstFailure() {
		try {
			// A checked Exception thrown here is caught at once.
			throw new Exception("Failed");
		}
		catch(Exception ex) {
			// Wrapping in an unchecked RuntimeException means this method needs no throws clause,
			// and callers get the original as the cause.
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Same three-way clock check as checkClockSkewA, with its own first reading.
	 */
	public void checkClockSkewB() {
		long currentTime = System.currentTimeMillis();
		if(System.currentTimeMillis() < currentTime)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == currentTime)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	public void checkClockSkewC() {
		long currentTime = System.currentTimeMillis();
		if(System.currentTimeMillis() < currentTime)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == currentTime)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	/**
	 * Always throws a RuntimeException whose cause is an Exception with message "Failed", like
	 * throwFirstFailure.
	 */
	public void throwSecondFailure() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Each call builds a new Date for the current moment, so two calls can give different values.
	 */
	public Date currentDateA() {
		return new Date();
	}

	public void throwThirdFailure() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void throwFourthFailure() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Prints one of the three messages depending on the clock readings taken during the call, like
	 * the other clock checks.
	 */
	public void checkClockSkewD() {
		long currentTime = System.currentTimeMillis();
		if(System.currentTimeMillis() < currentTime)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == currentTime)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	public void checkClockSkewE() {
		long currentTime = System.currentTimeMillis();
		if(System.currentTimeMillis() < currentTime)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == currentTime)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	/**
	 * Returns a new Date each call, so callers may change it without touching other results.
	 */
	public Date currentDateB() {
		return new Date();
	}

	public void throwFifthFailure() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void checkClockSkewF() {
		long currentTime = System.currentTimeMillis();
		if(System.currentTimeMillis() < currentTime)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == currentTime)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	/**
	 * Same as currentDateA: a new Date for the current time.
	 */
	public Date currentDateC() {
		return new Date();
	}

	public void throwSixthFailure() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void checkClockSkewG() {
		long currentTime = System.currentTimeMillis();
		if(System.currentTimeMillis() < currentTime)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == currentTime)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	public Date currentDateD() {
		return new Date();
	}

	/**
	 * Like the other throw methods, this wraps a checked Exception and never returns normally.
	 */
	public void throwSeventhFailure() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void checkClockSkewH() {
		long currentTime = System.currentTimeMillis();
		if(System.currentTimeMillis() < currentTime)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == currentTime)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	public Date currentDateE() {
		return new Date();
	}

	/**
	 * The last of the nine identical clock checks; its output can differ between runs because it
	 * depends on timing.
	 */
	public void checkClockSkewI() {
		long currentTime = System.currentTimeMillis();
		if(System.currentTimeMillis() < currentTime)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == currentTime)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	/**
	 * The loop has an empty body, ends after ten iterations and leaves no result or side effect.
	 */
	public void spinA() {
		// The semicolon right after the header is the whole loop body.
		for(int i = 0; i < 10; i++);
	}

	public void spinB() {
		for(int i = 0; i < 10; i++);
	}

	public void spinC() {
		for(int i = 0; i < 10; i++);
	}

	public void spinD() {
		for(int i = 0; i < 10; i++);
	}

	public void spinE() {
		for(int i = 0; i < 10; i++);
	}

	public void spinF() {
		for(int i = 0; i < 10; i++);
	}

	public void spinG() {
		for(int i = 0; i < 10; i++);
	}

	public void spinH() {
		for(int i = 0; i < 10; i++);
	}

	public void spinI() {
		for(int i = 0; i < 10; i++);
	}

	/**
	 * Identical to spinA: ten empty iterations and no effect.
	 */
	public void spinJ() {
		for(int i = 0; i < 10; i++);
	}
}
