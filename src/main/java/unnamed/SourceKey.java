/*
 * Abstract key pairing a source name with an enabled flag. Equality needs both fields to match,
 * while hashCode and toString use only the name, so equal keys hash alike and a key prints as its
 * name.
 */
package unnamed;

public abstract class SourceKey implements PathPatternMatcher {

	public final String sourceName;
	public final boolean enabled;

	public SourceKey(String sourceName, boolean enabled) {
		this.sourceName = sourceName;
		this.enabled = enabled;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else {
			if (object instanceof SourceKey) {
				SourceKey sourceKey = (SourceKey) object;
				return this.enabled == sourceKey.enabled && this.sourceName.equals(sourceKey.sourceName);
			} else {
				return false;
			}
		}
	}

	@Override
	public String toString() {
		return this.sourceName;
	}

	@Override
	public int hashCode() {
		return this.sourceName.hashCode();
	}

}
