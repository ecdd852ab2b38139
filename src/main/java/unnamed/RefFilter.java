package unnamed;

import java.util.Map;

import org.eclipse.jgit.lib.Ref;

/**
 * Filters a map of refs.
 */
public interface RefFilter {
	/**
	 * The default filter.
	 */
	RefFilter DEFAULT = ParamsSigner.INSTANCE;

	/**
	 * Filter a map of refs.
	 *
	 * @param refs the map of refs and the objects they refer to.
	 * @return a possibly-modified map of refs.
	 */
	public Map<String, Ref> filterRefs(Map<String, Ref> refs);

	static Map asRawMap(Map map) {
		return map;
	}
}
