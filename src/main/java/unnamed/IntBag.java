package unnamed;

import java.util.List;

/**
 * Represents a bag of {@code int}s
 */
public interface IntBag {
  /**
   * Returns whether this bag contains the specified value.
   *
   * @param intValue The value to search for.
   */
  boolean contains(int intValue);

  /**
   * Adds all of the elements in the list to this bag.
   */
  void addAllInts(List<Integer> c);

  /**
   * Returns whether this bag contains an element matching the predicate.
   *
   * @param predicate The predicate used to search for elements
   */
  boolean containsMatch(ItemPredicate predicate);

  /**
   * Returns the number of elements in this bag.
   */
  int size();

  /**
   * Removes all the elements from this bag.
   */
  void clear();

  /**
   * Removes the elements from this bag that match the predicate.
   *
   * @param predicate The predicate used to search for elements to remove.
   */
  boolean removeMatching(ItemPredicate predicate);
}
