/*
 * Groups small standalone routines that print a greeting, raise a wrapped exception, compare
 * successive clock readings, return the current time as a Date, or run an empty counted loop. Each
 * group repeats one body under numbered names. No method reads or writes a field, so the methods
 * share no state and can be called in any order. Only the greeting printers are static; the rest
 * need an instance. Results reach the caller through standard output, a thrown RuntimeException,
 * or a returned Date.
 */
package unnamed;

import java.util.Date;

public class SampleActions
{

	/**
	 * The args array is never read, so null or empty input prints the same line; printHelloAgain,
	 * printHelloOnce and printHelloGreeting have this same body.
	 */
	public static void printHello(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printHelloAgain(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printHelloOnce(String[] args)
	{
		System.out.println("Hello");
	}
	
	public static void printHelloGreeting(String[] args)
	{
		System.out.println("Hello");
	}

	/**
	 * Always ends by throwing, so the method never returns normally.
	 */
	public void throwWrappedFailure1()
	{
		try
        {
			// The catch block below catches this checked Exception at once, so it never leaves the
			// method in its own form.
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			// Wrapping in the unchecked RuntimeException lets the method omit a throws clause.
			// Callers get the original Exception, with message "Failed", from getCause().
			// throwWrappedFailure2 to 8 behave the same.
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Prints exactly one of three lines, depending on how later clock reads compare to the first;
	 * checkTimeDirection2 to 9 share this body.
	 */
	public void checkTimeDirection1()
	{
        long timeNow = System.currentTimeMillis();
        
        // Each condition calls System.currentTimeMillis() anew, so the two comparisons may see
        // different readings. This branch is taken only if the wall clock has been set back since
        // the first read, e.g. timeNow 1000 and a later read of 990.
        if (System.currentTimeMillis() < timeNow)
        {
            System.out.println("Time travelling, woo hoo!"); 
        }
        else if (System.currentTimeMillis() == timeNow)
        {
            // Reached when the second read is not below timeNow and a third read equals it, as
            // when both fall in the same millisecond, e.g. 1000 and 1000.
            System.out.println("Time stood still!"); 
        }
        else
        {
            // Reached when the second read is not below timeNow and the third read differs from
            // it, e.g. timeNow 1000 and reads of 1000 then 1001.
            System.out.println("Ok, time still moving forward"); 
        }
	}

	public void throwWrappedFailure2()
	{
		try
        {
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Each call builds a new Date holding the time of construction at millisecond resolution, so
	 * two calls give distinct objects that may still compare equal; getCurrentDate2 to 8 do the
	 * same.
	 */
	public Date getCurrentDate1()
	{
		return new Date();
	}

	public Date getCurrentDate2()
	{
		return new Date();
	}

	public Date getCurrentDate3()
	{
		return new Date();
	}

	public void checkTimeDirection2()
	{
        long timeNow = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < timeNow)
        {
            System.out.println("Time travelling, woo hoo!"); 
        }
        else if (System.currentTimeMillis() == timeNow)
        {
            System.out.println("Time stood still!"); 
        }
        else
        {
            System.out.println("Ok, time still moving forward"); 
        }
	}

	public void checkTimeDirection3()
	{
        long timeNow = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < timeNow)
        {
            System.out.println("Time travelling, woo hoo!"); 
        }
        else if (System.currentTimeMillis() == timeNow)
        {
            System.out.println("Time stood still!"); 
        }
        else
        {
            System.out.println("Ok, time still moving forward"); 
        }
	}
	
	public Date getCurrentDate4()
	{
		return new Date();
	}

	public Date getCurrentDate5()
	{
		return new Date();
	}

	public void checkTimeDirection4()
	{
        long timeNow = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < timeNow)
        {
            System.out.println("Time travelling, woo hoo!"); 
        }
        else if (System.currentTimeMillis() == timeNow)
        {
            System.out.println("Time stood still!"); 
        }
        else
        {
            System.out.println("Ok, time still moving forward"); 
        }
	}

	public void throwWrappedFailure3()
	{
		try
        {
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	public void checkTimeDirection5()
	{
        long timeNow = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < timeNow)
        {
            System.out.println("Time travelling, woo hoo!"); 
        }
        else if (System.currentTimeMillis() == timeNow)
        {
            System.out.println("Time stood still!"); 
        }
        else
        {
            System.out.println("Ok, time still moving forward"); 
        }
	}

	public void checkTimeDirection6()
	{
        long timeNow = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < timeNow)
        {
            System.out.println("Time travelling, woo hoo!"); 
        }
        else if (System.currentTimeMillis() == timeNow)
        {
            System.out.println("Time stood still!"); 
        }
        else
        {
            System.out.println("Ok, time still moving forward"); 
        }
	}

	public void checkTimeDirection7()
	{
        long timeNow = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < timeNow)
        {
            System.out.println("Time travelling, woo hoo!"); 
        }
        else if (System.currentTimeMillis() == timeNow)
        {
            System.out.println("Time stood still!"); 
        }
        else
        {
            System.out.println("Ok, time still moving forward"); 
        }
	}
	
	public void throwWrappedFailure4()
	{
		try
        {
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	public void throwWrappedFailure5()
	{
		try
        {
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	public Date getCurrentDate6()
	{
		return new Date();
	}
	
	public void checkTimeDirection8()
	{
        long timeNow = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < timeNow)
        {
            System.out.println("Time travelling, woo hoo!"); 
        }
        else if (System.currentTimeMillis() == timeNow)
        {
            System.out.println("Time stood still!"); 
        }
        else
        {
            System.out.println("Ok, time still moving forward"); 
        }
	}

	public void throwWrappedFailure6()
	{
		try
        {
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	public Date getCurrentDate7()
	{
		return new Date();
	}

	public Date getCurrentDate8()
	{
		return new Date();
	}

	public void throwWrappedFailure7()
	{
		try
        {
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	public void throwWrappedFailure8()
	{
		try
        {
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	public void checkTimeDirection9()
	{
        long timeNow = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < timeNow)
        {
            System.out.println("Time travelling, woo hoo!"); 
        }
        else if (System.currentTimeMillis() == timeNow)
        {
            System.out.println("Time stood still!"); 
        }
        else
        {
            System.out.println("Ok, time still moving forward"); 
        }
	}
	
	/**
	 * The loop body is empty and i is local, so the method only counts and returns with nothing
	 * changed; spinTenTimes2 to 11 repeat it.
	 */
	public void spinTenTimes1()
	{
		for (int i = 0; i < 10; i++)
        {
		}
	}
	
	public void spinTenTimes2()
	{
		for (int i = 0; i < 10; i++)
		{
		}
	}

	public void spinTenTimes3()
	{
		for (int i = 0; i < 10; i++)
        {
		}
	}
	
	public void spinTenTimes4()
	{
		for (int i = 0; i < 10; i++)
		{
		}
	}
	
	public void spinTenTimes5()
	{
		for (int i = 0; i < 10; i++)
		{
		}
	}
	
	public void spinTenTimes6()
	{
		for (int i = 0; i < 10; i++)
		{
		}
	}
	
	public void spinTenTimes7()
	{
		for (int i = 0; i < 10; i++)
		{
		}
	}
	
	public void spinTenTimes8()
	{
		for (int i = 0; i < 10; i++)
		{
		}
	}
	
	public void spinTenTimes9()
	{
		for (int i = 0; i < 10; i++)
		{
		}
	}
	
	public void spinTenTimes10()
	{
		for (int i = 0; i < 10; i++)
		{
		}
	}

	public void spinTenTimes11()
	{
		// Runs ten iterations, with i taking 0 through 9; the loop exits when i reaches 10.
		for (int i = 0; i < 10; i++)
		{
		}
	}
}
