/*
 * Splits JUnit filter arguments on commas, loads the class for each name, and passes the list to a
 * subclass's filter builder. A name that cannot be loaded is reported as
 * FilterNotCreatedException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.junit.internal.Classes;
import org.junit.runner.FilterFactory;
import org.junit.runner.FilterFactoryParams;
import org.junit.runner.manipulation.Filter;

abstract public class ClassNameFilterFactory implements FilterFactory
{
	private List<Class<?>> parseClasses(String filterArgs) throws ClassNotFoundException
	{
		List<Class<?>> classes= new ArrayList<Class<?>>();
		// Names are not trimmed, so "A, B" passes " B" with its leading space.
		for (String className : filterArgs.split(","))
			classes.add(Classes.getClass(className));
		return classes;
	}
	
	public abstract Filter createFilter(List<Class<?>> classes);

	@Override
	public Filter createFilter(FilterFactoryParams args) throws FilterNotCreatedException
	{
		try
		{
			return createFilter(parseClasses(args.getArgs()));
		}
		catch (ClassNotFoundException e)
		{
			throw new FilterNotCreatedException(e);
		}
	}
}
