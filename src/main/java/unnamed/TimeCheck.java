/*
 * Single-method contract reporting whether a given long value counts as expired.
 */
package unnamed;

public interface TimeCheck {
  boolean isExpired(long n);
}
