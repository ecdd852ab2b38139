/*
 * Declares a single no-argument action with no result, run through call().
 */
package unnamed;

public interface Callback2 {
  void call();
}
