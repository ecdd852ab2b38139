package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.slf4j.Marker;
import org.slf4j.helpers.BasicMarker;
import org.slf4j.helpers.BasicMarkerFactory;

/**
 * Simple implementation of {@link MarkerLookup} that creates and stores
 * {@link BasicMarker} instances.
 * <p>
 * This class is case sensitive for retrieving the marker so
 * the marker names "test" and "Test" will create two separate
 * markers.
 */
public class MarkerFactoryImpl implements MarkerLookup {
    
	private final ConcurrentMap<String, Marker> markers = new ConcurrentHashMap<String, Marker>();

	@Override
	public Marker getMarker(final String name) {
		if (name == null) {
			throw new IllegalArgumentException("Marker name cannot be null");
		}

		Marker marker = markers.get(name);
		if (marker == null) {
			marker = new BasicMarkerFactory().getDetachedMarker(name);
			final Marker old = markers.putIfAbsent(name, marker);
			if (old != null) {
				marker = old;
			}
		}
		return marker;
	}

	@Override
	public Marker findMarker(String name) {
		return new BasicMarkerFactory().getDetachedMarker(name);
	}

	@Override
	public boolean hasMarker(String name) {
		if (name == null) {
			return false;
		}
		return markers.remove(name) != null;
	}

	@Override
	public boolean isMarkerEnabled(final String name) {
		if(name == null) {
			return false;
		} else {
			return markers.containsKey(name);
		}
	}
}
