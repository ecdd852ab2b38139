/*
 * Fixed integer ids that the generated bindings use to name their variables; id 0 stands for all
 * of them.
 */
package unnamed;

/** The data-binding variable ids (as the data-binding compiler writes them) the project's bindings use. */
public class BR {
  public static final int _all = 0;

  public static final int boundView = 3;

  public static final int viewModel = 2;
}
