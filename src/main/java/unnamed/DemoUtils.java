/*
 * Standalone demo methods grouped by shape: static greetings, and instance methods that compare
 * clock readings, wrap a thrown checked exception, return the current date or run a short counting
 * loop. The class has no fields, so calls never affect each other and may come in any order.
 */
package unnamed;

import java.util.Date;

public class DemoUtils {

    /**
     * Prints one line to standard output and ignores args, so null is accepted.
     */
    public static void greetingOne(String[] args) {
        System.out.println("Hello");
    }

    public static void greetingTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void greetingThree(String[] args) {
        System.out.println("Hello");
    }

    public static void greetingFour(String[] args) {
        System.out.println("Hello");
    }

    public static void greetingFive(String[] args) {
        System.out.println("Hello");
    }

    public static void greetingSix(String[] args) {
        System.out.println("Hello");
    }

    public static void greetingSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void greetingEight(String[] args) {
        System.out.println("Hello");
    }

    public static void greetingNine(String[] args) {
        System.out.println("Hello");
    }

	public void clockCheckOne() {
		long startTime = System.currentTimeMillis();
		// startTime comes from the first clock read. This test uses a second read, and the else-if
		// below uses a third.
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");

		} else if (System.currentTimeMillis() == startTime) {

			// Reached only when the third reading equals startTime, which is likely when all reads
			// fall within one millisecond.
			System.out.println("Time stood still!");
		} else {

			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * The checked Exception never leaves the method as itself.
	 */
	public void raiseFailureOne() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			// It is rethrown as the cause of an unchecked RuntimeException, so callers need no
			// catch or throws clause but can unwrap getCause to see the message Failed.
			throw new RuntimeException(e);
		}

	}

	/**
	 * Returns a new Date holding the time of the call, not a cached value.
	 */
	public Date currentDateOne() {
		return new Date();

	}

	public void raiseFailureTwo() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	public Date currentDateTwo() {
		return new Date();

	}

	public void raiseFailureThree() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	public void raiseFailureFour() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	public void raiseFailureFive() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	public void raiseFailureSix() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	public Date currentDateThree() {
		return new Date();

	}

	public void raiseFailureSeven() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	public void raiseFailureEight() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * Same three-reading logic as clockCheckOne: the first branch needs the clock to go backwards
	 * between reads.
	 */
	public void clockCheckTwo() {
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
	 * Every call ends by throwing, so this method never returns normally.
	 */
	public void raiseFailureNine() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	public void clockCheckThree() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");

		} else if (System.currentTimeMillis() == startTime) {

			System.out.println("Time stood still!");
		} else {

			System.out.println("Ok, time still moving forward");
		}
	}

	public void raiseFailureTen() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	public void raiseFailureEleven() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	public void clockCheckFour() {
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
	 * Two calls in quick succession can yield equal Dates if they fall in the same millisecond.
	 */
	public Date currentDateFour() {
		return new Date();

	}

	public Date currentDateFive() {
		return new Date();

	}

	public void clockCheckFive() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");

		} else if (System.currentTimeMillis() == startTime) {

			System.out.println("Time stood still!");
		} else {

			System.out.println("Ok, time still moving forward");
		}
	}

	public void raiseFailureTwelve() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	public Date currentDateSix() {
		return new Date();

	}

	/**
	 * The wrapping RuntimeException keeps the original exception as its cause.
	 */
	public void raiseFailureThirteen() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	public void raiseFailureFourteen() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	public void clockCheckSix() {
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
	 * The loop runs its empty body ten times: i is tested at 0 through 10, and the failing test at
	 * 10 still increments it to 11.
	 */
	public void spinOne() {
		int i = 0;
		while (i++ < 10)
			;
	}

	public void spinTwo() {
		int i = 0;
		while (i++ < 10)
			;
	}

	public void spinThree() {
		int i = 0;
		while (i++ < 10)
			;
	}

	public void spinFour() {
		int i = 0;
		while (i++ < 10)
			;
	}

	/**
	 * Like the other spin methods, it leaves no result and touches no fields.
	 */
	public void spinFive() {
		int i = 0;
		while (i++ < 10)
			;
	}
}
