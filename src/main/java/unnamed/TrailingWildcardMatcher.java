package unnamed;

/**
 * Tests a pattern against a string at a specific position.
 * The pattern must end with a wildcard.
 *
 */

public class TrailingWildcardMatcher extends WildcardPatternBase {

	/**
	 * Creates a new matcher with given matching parameters.
	 *
	 * @param pattern 
	 *        the pattern to be searched for.
	 * @param escape 
	 *        the escape character for escaping wildcards.
	 * @param ignoreCase 
	 *        {@code true} if the case should be ignored, {@code false} if
	 *        the matching is case sensitive.     
	 *
	 * @see WildcardPatternBase
	 */
	public TrailingWildcardMatcher (
		final String pattern,
		final Character escape,
		final boolean ignoreCase) {

		super(pattern, escape, ignoreCase, true);

		if (this.pattern.charAt(this.pattern.length() - 1) != '*') {
			throw new IllegalArgumentException("Pattern must have trailing asterisk: " + pattern);
		}

	}

	@Override
	public boolean matchesAt (final String input, final int matchStart, final int matchEnd) {
		final int patternLength = this.pattern.length() - 1;

		if (patternLength == 0) {
			// Special case. For pattern "*", matches immediately
			return true;
		}

		if (patternLength > matchEnd - matchStart) {
			return false;
		}

		for (int inputPos = matchStart, patternPos = 0; 
				patternPos < patternLength; 
				inputPos ++, patternPos ++) {

			if (this.pattern.charAt(patternPos) != input.charAt(inputPos)) {
				return false;
			}
		}

		return true;
	}


}
