package unnamed;

import org.eclipse.jgit.revwalk.filter.RevFilter;

import org.eclipse.jgit.revwalk.RevCommit;

public class CommitUtils {

	private CommitUtils() {
	}

	public static RevFilter newMatcher(final String pattern) {
		if (pattern.length() == 0)
			throw new IllegalArgumentException(
					StringConfig.getInstance().emptyPatternError);

		if (BaseMatcher.isLiteral(pattern))
			return new RegexMatcher(pattern);
		else {
			return new CaseInsensitiveMatcher(pattern);
		}
	}

	public static class RegexMatcher extends BaseMatcher {
		public RegexMatcher(String pattern) {
			super(pattern);
		}

		@Override
		public ByteSequence getAuthor(RevCommit commit) {
			return parseAuthor(commit);
		}
	}

	public static class CaseInsensitiveMatcher extends CommitMessageFilter {
		public CaseInsensitiveMatcher(String pattern) {
			super(pattern, true, true, 2);
		}

		@Override
		public RevFilter clone() {
			return new CaseInsensitiveMatcher(getPattern());
		}

		@Override
		public CharSequence getCommitText(RevCommit commit) {
			return parseAuthor(commit);
		}
	}

	public static ByteSequence parseAuthor(RevCommit commit) {
		final byte[] buf = commit.getRawBuffer();
		final int start = ByteUtils.findAuthorStart(buf, 0);
		if (start < 0)
			return ByteSequence.EMPTY;
		final int nameEnd = ByteUtils.indexOfChar(buf, start, '>');
		return new ByteSequence(buf, start, nameEnd);
	}
}
