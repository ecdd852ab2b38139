/*
 * Declares name-based lookup and existence and enabled checks for SLF4J markers.
 */
package unnamed;

import org.slf4j.Marker;

public interface MarkerLookup {
    Marker getMarker(String name);

    Marker findMarker(String name);

    boolean hasMarker(String name);

    boolean isMarkerEnabled(String name);
}
