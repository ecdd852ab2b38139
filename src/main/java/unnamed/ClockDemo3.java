/*
 * Holds unrelated demonstration methods that share no state and need no particular call order. The
 * static methods print "Hello" and ignore their argument. Several instance methods throw a
 * RuntimeException that wraps a checked Exception. Others return a new Date for the current
 * moment. Some read the wall clock and report how a later read compares with it, and the rest run
 * an empty ten-step loop.
 */
package unnamed;

public class ClockDemo3 {

	public static void printHello(String[] args){

    	// The args array is never read, so null or an empty array gives the same output.
    	System.out.println("Hello");
	}	

	


	public static void greet(String[] args){

    	System.out.println("Hello");
	}

	


	public static void sayHello(String[] args){

    	System.out.println("Hello");
	}

	


	public static void showGreeting(String[] args){

    	System.out.println("Hello");
	}

	


	public static void announceHello(String[] args){

    	System.out.println("Hello");
	}


	public void throwFailed(){
		// Wrapping the checked Exception lets the method skip a throws clause. Every call ends
		// with a RuntimeException whose cause is an Exception with message "Failed".
		try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}
	}


	public void logClockDrift(){
		// currentTimeMillis is wall-clock time, so it can move backwards when the system time is
		// adjusted. That is the only way the first branch can be taken.
		long t1 = System.currentTimeMillis();
		// Each condition makes its own call to currentTimeMillis, so the two comparisons see
		// different readings. For example, with t1 = 1000, the first check might read 1000 and the
		// second 1001, which falls through to the last branch even though time looked still at
		// first.
		if (System.currentTimeMillis()<t1){
			System.out.println("Time travelling, woo hoo!");
		}else if (System.currentTimeMillis()==t1){
			System.out.println("Time stood still!");
		}else{
			// Reached whenever neither fresh reading was below or equal to t1 when it was checked.
			System.out.println("Ok, time still moving forward");
		}
	}

	

	public void throwWrapped(){
		try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}
	}

	

	public java.util.Date createDate(){
		// Each call builds a separate Date holding the current time to the millisecond, so callers
		// may change it without affecting other calls.
		return new java.util.Date();
	}

	

	public java.util.Date newDate(){
		return new java.util.Date();
	}

	

	public void rethrowFailure(){
		try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}
	}

	

	public void reportClockState(){
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis()<t1){
			System.out.println("Time travelling, woo hoo!");
		}else if (System.currentTimeMillis()==t1){
			System.out.println("Time stood still!");
		}else{
			System.out.println("Ok, time still moving forward");
		}
	}

	

	public void checkClockOrder(){
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis()<t1){
			System.out.println("Time travelling, woo hoo!");
		}else if (System.currentTimeMillis()==t1){
			System.out.println("Time stood still!");
		}else{
			System.out.println("Ok, time still moving forward");
		}
	}

	

	public void raiseError(){
		// Same wrapping as the other failure methods, so callers catching RuntimeException can
		// read the original Exception through getCause.
		try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}
	}

	

	public void throwRuntimeError(){
		try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}
	}

	

	public void compareClockTicks(){
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis()<t1){
			System.out.println("Time travelling, woo hoo!");
		}else if (System.currentTimeMillis()==t1){
			System.out.println("Time stood still!");
		}else{
			System.out.println("Ok, time still moving forward");
		}
	}

	

	public void wrapFailure(){
		try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}
	}

	

	public java.util.Date makeDate(){
		return new java.util.Date();
	}

	

	public java.util.Date nowDate(){
		return new java.util.Date();
	}

	

	public void probeClock(){
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis()<t1){
			System.out.println("Time travelling, woo hoo!");
		}else if (System.currentTimeMillis()==t1){
			System.out.println("Time stood still!");
		}else{
			System.out.println("Ok, time still moving forward");
		}
	}

	

	public java.util.Date todayDate(){
		return new java.util.Date();
	}

	

	public void observeClockDrift(){
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis()<t1){
			System.out.println("Time travelling, woo hoo!");
		}else if (System.currentTimeMillis()==t1){
			System.out.println("Time stood still!");
		}else{
			System.out.println("Ok, time still moving forward");
		}
	}

	

	public java.util.Date timestampDate(){
		return new java.util.Date();
	}

	

	public void verifyClockMonotonic(){
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis()<t1){
			System.out.println("Time travelling, woo hoo!");
		}else if (System.currentTimeMillis()==t1){
			System.out.println("Time stood still!");
		}else{
			System.out.println("Ok, time still moving forward");
		}
	}

	

	public void signalFailure(){
		try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}
	}

	

	public java.util.Date snapshotDate(){
		return new java.util.Date();
	}

	

	public void abortWithError(){
		try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}
	}

	

	public java.util.Date currentDate(){
		return new java.util.Date();
	}

	

	public void testClockStability(){
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis()<t1){
			System.out.println("Time travelling, woo hoo!");
		}else if (System.currentTimeMillis()==t1){
			System.out.println("Time stood still!");
		}else{
			System.out.println("Ok, time still moving forward");
		}
	}

	

	public void fail(){
		try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}
	}

	

	public void busyWait(){
		// The body is empty and i is local, so the only effect is ten loop steps with no visible
		// result.
		for (int i = 0; i < 10; i++){}
	}

	

	public void idleLoop(){
		for (int i = 0; i < 10; i++){}
	}

	

	public void pauseBriefly(){
		for (int i = 0; i < 10; i++){}
	}

	

	public void spinWait(){
		for (int i = 0; i < 10; i++){}
	}

	

	public void stallTenTimes(){
		for (int i = 0; i < 10; i++){}
	}

	

	public void delayLoop(){
		for (int i = 0; i < 10; i++){}
	}

	

	public void waitCycles(){
		for (int i = 0; i < 10; i++){}
	}

	

	public void burnCycles(){
		for (int i = 0; i < 10; i++){}
	}

	

	public void spinCycles(){
		for (int i = 0; i < 10; i++){}
	}

	

	public void yieldCycles(){
		// Matches the other empty loops: no state is read or written beyond the local counter.
		for (int i = 0; i < 10; i++){}
	}



}
