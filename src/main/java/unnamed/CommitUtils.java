/*
 * Builds JGit revision filters that match a pattern against a commit's author name and email, not
 * its message. newMatcher rejects an empty pattern, then picks the substring filter when
 * SubStringRevFilter.safe finds no regular-expression characters, and otherwise picks the
 * CommitMessageFilter subclass; both read their text through parseAuthor.
 */
package unnamed;

import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.revwalk.filter.SubStringRevFilter;
import org.eclipse.jgit.util.RawCharSequence;
import org.eclipse.jgit.util.RawParseUtils;

import org.eclipse.jgit.revwalk.RevCommit;

public class CommitUtils {

	private CommitUtils() {
	}

	public static RevFilter newMatcher(final String pattern) {
		if (pattern.length() == 0)
			throw new IllegalArgumentException(
					StringConfig.getInstance().emptyPatternError);

		if (SubStringRevFilter.safe(pattern))
			return new RegexMatcher(pattern);
		else {
			return new CaseInsensitiveMatcher(pattern);
		}
	}

	public static class RegexMatcher extends SubStringRevFilter {
		public RegexMatcher(String pattern) {
			super(pattern);
		}

		@Override
		public RawCharSequence text(RevCommit commit) {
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

	public static RawCharSequence parseAuthor(RevCommit commit) {
		final byte[] buf = commit.getRawBuffer();
		// author gives the offset just past the author header, or a negative value when there is
		// none, which yields an empty sequence; nextLF stops just past the first '>' or newline,
		// so "author A U Thor <a@x> 1 +0000" yields "A U Thor <a@x>".
		final int start = RawParseUtils.author(buf, 0);
		if (start < 0)
			return RawCharSequence.EMPTY;
		final int nameEnd = RawParseUtils.nextLF(buf, start, '>');
		return new RawCharSequence(buf, start, nameEnd);
	}
}
