/*
 * Exposes a string key and a string value through two getters.
 */
package unnamed;

public interface NamedEntry {

    String getKey();

    String getValue();
}
