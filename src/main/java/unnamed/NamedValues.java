/*
 * Holds a name and a string map from the constructor; getValues returns that same map, not a copy.
 */
package unnamed;

import java.util.Map;

public class NamedValues {
    private final String name;
    private final Map<String, String> values;

    public NamedValues(String s, Map<String, String> m) {
        this.name = s;
        this.values = m;
    }

    public String getName() {
        return name;
    }


    public Map<String, String> getValues() {
        return values;
    }

}
