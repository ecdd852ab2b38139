/*
 * Pairs a MarkerLookup configuration with a name, each exposed by a getter.
 */
package unnamed;

public interface ConfigHolder {
    MarkerLookup getConfig();

    String getName();
}
