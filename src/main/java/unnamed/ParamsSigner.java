/*
 * Singleton RefFilter that passes the map to RefFilter.asRawMap and returns that same map
 * instance.
 */
package unnamed;

import java.util.Map;

public final class ParamsSigner implements RefFilter {
    public static final ParamsSigner INSTANCE = new ParamsSigner();

    @Override
    public final Map filterRefs(Map map) {
        RefFilter.asRawMap(map);
        return map;
    }
}
