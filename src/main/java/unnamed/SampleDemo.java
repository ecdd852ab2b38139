package unnamed;

import java.util.Date;

public class SampleDemo {

	// Say hello
	public static void sayHello(String[] args) {
		System.out.println("Hello");
	}

	// Say hello
	public static void sayHelloAgain(String[] args) {
		System.out.println("Hello");
	}

	// Say hello
	public static void sayHelloThird(String[] args) {
		System.out.println("Hello");
	}

	// Say hello
	public static void sayHelloFourth(String[] args) {
		System.out.println("Hello");
	}

	// Say hello
	public static void sayHelloFifth(String[] args) {
		System.out.println("Hello");
	}

	// Throw a failure
	public void throwFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			// Wrapping keeps the checked Exception as the cause. Callers get an unchecked
			// exception, and the method needs no throws clause.
			throw new RuntimeException(e);
		}
	}

	// Compare the clock against an earlier reading
	public void checkClockDirection() {
		long time = System.currentTimeMillis();

		// Each test takes a new reading from currentTimeMillis. The equality branch therefore
		// compares a third reading, not the one the first test used. The wall clock can be set
		// back, so the first branch is reachable.
		if (System.currentTimeMillis() < time) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDate() {
		// A fresh Date is built on each call. Date is mutable, so a caller changing its copy never
		// affects another caller's result.
		return new Date();
	}

	public Date currentDateSecond() {
		return new Date();
	}

	public Date currentDateThird() {
		return new Date();
	}

	public Date currentDateFourth() {
		return new Date();
	}

	// Throw a failure
	public void throwFailureSecond() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			// This always ends in a RuntimeException whose cause is the thrown Exception.
			throw new RuntimeException(e);
		}
	}

	// Compare the clock against an earlier reading
	public void checkClockDirectionSecond() {
		long time = System.currentTimeMillis();

		// As in checkClockDirection, each test reads the clock again.
		if (System.currentTimeMillis() < time) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	// Compare the clock against an earlier reading
	public void checkClockDirectionThird() {
		long time = System.currentTimeMillis();

		// Each test reads the clock again, so the branches see different readings.
		if (System.currentTimeMillis() < time) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	// Compare the clock against an earlier reading
	public void checkClockDirectionFourth() {
		long time = System.currentTimeMillis();

		// Each comparison makes its own clock reading.
		if (System.currentTimeMillis() < time) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	// Throw a failure
	public void throwFailureThird() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			// This always ends in a RuntimeException carrying the Exception as its cause.
			throw new RuntimeException(e);
		}
	}

	// Throw a failure
	public void throwFailureFourth() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// Compare the clock against an earlier reading
	public void checkClockDirectionFifth() {
		long time = System.currentTimeMillis();

		// The three clock reads are separate, and the wall clock may move backwards.
		if (System.currentTimeMillis() < time) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	// Compare the clock against an earlier reading
	public void checkClockDirectionSixth() {
		long time = System.currentTimeMillis();

		// Each test reads the clock again.
		if (System.currentTimeMillis() < time) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	// Throw a failure
	public void throwFailureFifth() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// Throw a failure
	public void throwFailureSixth() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date currentDateFifth() {
		return new Date();
	}

	public Date currentDateSixth() {
		return new Date();
	}

	// Compare the clock against an earlier reading
	public void checkClockDirectionSeventh() {
		long time = System.currentTimeMillis();

		// Each test reads the clock again.
		if (System.currentTimeMillis() < time) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	// Compare the clock against an earlier reading
	public void checkClockDirectionEighth() {
		long time = System.currentTimeMillis();

		if (System.currentTimeMillis() < time) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	// Throw a failure
	public void throwFailureSeventh() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// Compare the clock against an earlier reading
	public void checkClockDirectionNinth() {
		long time = System.currentTimeMillis();

		if (System.currentTimeMillis() < time) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	// Compare the clock against an earlier reading
	public void checkClockDirectionTenth() {
		long time = System.currentTimeMillis();

		if (System.currentTimeMillis() < time) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	// Compare the clock against an earlier reading
	public void checkClockDirectionEleventh() {
		long time = System.currentTimeMillis();

		if (System.currentTimeMillis() < time) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	// Compare the clock against an earlier reading
	public void checkClockDirectionTwelfth() {
		long time = System.currentTimeMillis();

		if (System.currentTimeMillis() < time) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	// Compare the clock against an earlier reading
	public void checkClockDirectionThirteenth() {
		long time = System.currentTimeMillis();

		if (System.currentTimeMillis() < time) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDateSeventh() {
		return new Date();
	}

	// Throw a failure
	public void throwFailureEighth() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// Throw a failure
	public void throwFailureNinth() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date currentDateEighth() {
		return new Date();
	}

	// Wastefully spin an empty loop
	public void spinEmptyLoop() {
		// The loop has no body. Ten iterations run and leave no state behind.
		for (int i = 0; i < 10; i++) {

		}
	}

	// Wastefully spin an empty loop
	public void spinEmptyLoopSecond() {
		for (int i = 0; i < 10; i++) {

		}
	}

	// Wastefully spin an empty loop
	public void spinEmptyLoopThird() {
		for (int i = 0; i < 10; i++) {

		}
	}

	// Wastefully spin an empty loop
	public void spinEmptyLoopFourth() {
		for (int i = 0; i < 10; i++) {

		}
	}

	// Wastefully spin an empty loop
	public void spinEmptyLoopFifth() {
		for (int i = 0; i < 10; i++) {

		}
	}
}
