/*
 * Iterator contract over primitive ints, so next returns int without boxing.
 */
package unnamed;

public interface IntIterator2 {
  boolean hasNext();

  int next();
}
