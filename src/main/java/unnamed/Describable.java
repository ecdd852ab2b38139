/*
 * Declares one callback through which an object writes itself into a Description2.
 */
package unnamed;

public interface Describable {
	void describeTo(Description2 description);
}
