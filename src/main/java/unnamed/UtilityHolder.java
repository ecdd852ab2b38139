/*
 * Has no members and a private constructor, so nothing outside it can create an instance.
 */
package unnamed;

public final class UtilityHolder {

  private UtilityHolder() {
    // not instantiable
  }
}
