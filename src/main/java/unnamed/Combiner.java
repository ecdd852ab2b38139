/*
 * Combines two int values into one int; implementations define how.
 */
package unnamed;

public interface Combiner {
  int combine(int a, int b);
}
