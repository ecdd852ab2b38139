/*
 * Wraps a comparator of JUnit Descriptions and forwards every comparison to it; EQUAL_ALL returns
 * 0 for any pair, so a stable sort leaves order unchanged.
 */
package unnamed;

import java.util.Comparator;

import org.junit.runner.Description;

public class DescriptionOrdering implements Comparator<Description>
{
    // Ordering which considers all elements to be equal.
    public static final DescriptionOrdering EQUAL_ALL = new DescriptionOrdering(new Comparator<Description>() {
        @Override
        public int compare(Description a, Description b) {
                return 0;
        }
    });

    private final Comparator<Description> delegate;

    public DescriptionOrdering(Comparator<Description> delegate) {
            this.delegate = delegate;
    }

	/**
	 * Hands itself to obj only when obj is an EventCallback; null and other objects are ignored.
	 */
	public void visit(Object obj)
	{
		if(obj instanceof EventCallback) {
			((EventCallback)obj).onEvent(this);
		}
	}
	
	@Override
	public int compare(Description a, Description b) {
		return delegate.compare(a, b);
	}
}
