/*
 * Declares a collection of long values with emptiness, size, lookup and insertion, plus a visitor
 * callback typed to the collection it visits.
 */
package unnamed;

public interface LongCollection {
  boolean isEmpty();

  long first();

  boolean contains(long value);

  long size();

  void add(long value);

  interface Visitor<T extends LongCollection> {
    void visit(T collection);
  }
}
