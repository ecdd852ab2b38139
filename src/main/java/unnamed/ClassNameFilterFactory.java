package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.junit.runner.FilterFactory;

abstract public class ClassNameFilterFactory implements FilterFactory
{
	private List<Class<?>> parseClasses(String filterArgs) throws ClassNotFoundException
	{
		List<Class<?>> classes= new ArrayList<Class<?>>();
		for (String className : filterArgs.split(","))
			classes.add(ClassResolver.resolve(className));
		return classes;
	}
	
	public abstract TestFilter createFilter(List<Class<?>> classes);

	@Override
	public TestFilter createFilter(FilterArgs args) throws FilterNotCreatedException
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
