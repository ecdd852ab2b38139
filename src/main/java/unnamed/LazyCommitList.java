/*
 * Holds commits from a RevWalk in a trie of 256-slot nodes and pulls more from the walk only when
 * asked. fillTo and fillUntilCommit take commits from the pending walk, grow the trie upward when
 * the next index no longer fits, and call onCommitLoaded for each one. Once the walk returns null,
 * pending is dropped and canLoad turns false. applyFilter, applyFlagRange and applyFlag set or
 * clear a MarkState on a range of loaded commits, and the two find methods scan loaded commits
 * forward or backward for a flag. Each lookup descends from root by index, peeling bits off per
 * node's tagSuffix.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

/**
 * Commit list which buffers a RevWalk and lazily fills the list just
 * as necessary to be able to answer the request.
 */
public class LazyCommitList<E extends RevCommit> extends CommitTreeList<E> {
	/**
	 * Walk that supplies further commits; set by setGenerator and nulled once next() returns null
	 * or on clear.
	 */
	private RevWalk pending;

	public void applyFilter(RevFilter filter, MarkState restrictFlag,
			int start, int end) throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		RevWalk g = restrictFlag.getType();
		// end is clamped to size(), so a range past the loaded commits is cut short rather than
		// read.
		end = Math.min(end, size());
		while (start < end) {
			CommitTrieNode p = root;
			int o = start;
			// Descends to the leaf holding index start: each level takes the high bits as child
			// slot and keeps the remainder, e.g. index 300 under a root with tagSuffix 8 gives
			// child 1 and leaf offset 44.
			while (p.tagSuffix > 0) {
				final int i = o >> p.tagSuffix;
				o -= i << p.tagSuffix;
				p = (CommitTrieNode) p.children[i];
			}
			// Walks along the leaf until the range ends or its 256 slots run out; the outer loop
			// then re-descends for the next leaf.
			while (start++ < end && o < 256) {
				RevCommit c = (RevCommit) p.children[o++];
				if (filter.include(g, c))
					c.add(restrictFlag);
				else
					c.remove(restrictFlag);
			}
		}
	}

	public boolean canLoad() {
		return pending != null;
	}

	public int findLastWithFlag(MarkState flag, int start) {
		// start is clamped to the last loaded index; an empty list gives -1, so the loop is
		// skipped and -1 returned.
		start = Math.min(start, (size() - 1));
		while (0 <= start) {
			CommitTrieNode p = root;
			int o = start;
			while (p.tagSuffix > 0) {
				final int i = o >> p.tagSuffix;
				o -= i << p.tagSuffix;
				p = (CommitTrieNode) p.children[i];
			}
			// Scans backward within a leaf down to offset 0, then the outer loop re-descends for
			// the previous leaf.
			while (0 <= start-- && 0 <= o) {
				RevCommit c = (RevCommit) p.children[o--];
				if (c.has(flag))
					return start;
			}
		}
		return -1;
	}

	public void applyFlag(MarkState flag) {
		applyFlagRange(flag, 0, size());
	}

	public void setGenerator(RevWalk p) {
		pending = p;
	}

	@Override
	public void clear() {
		super.clear();
		pending = null;
	}

	public void applyFlagRange(MarkState restrictFlag, int start, int end) {
		try {
			// Reuses applyFilter with RevFilter.ALL; the IOException it declares is caught here
			// and discarded.
			applyFilter(RevFilter.ALL, restrictFlag, start, end);
		} catch (IOException e) {
		}
	}

	public void fillUntilCommit(RevCommit target, int maxSize)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		RevWalk p = pending;
		if (p == null || target == null) {
			return;
		}
		// An over-limit list returns before pulling from the walk; a maxSize of zero or below
		// skips this check.
		if (maxSize > 0 && count > maxSize) {
			return;
		}

		// The first commit is stored via add(); later ones are written straight into leaf arrays
		// below.
		RevCommit n = p.next();
		if (n == null) {
			pending = null;
			return;
		}
		onCommitLoaded(count, (E) n);
		add((E) n);

		outer: while (true) {
			// In the loop only maxSize 0 means unlimited; loading stops once count passes maxSize.
			if (maxSize != 0 && count > maxSize) {
				break outer;
			}

			if (n.equals(target)) {
				break outer;
			}

			int o = count;
			CommitTrieNode node = root;

			// Grows the trie upward while count does not fit under the root: the old root becomes
			// child 0 of a root eight bits wider, e.g. count 256 under a leaf root yields a root
			// with tagSuffix 8.
			while ((o >> node.tagSuffix) >= 256) {
				final CommitTrieNode r = new CommitTrieNode(node.tagSuffix + 8);
				r.children[0] = node;
				node = root = r;
			}
			// Descends to the leaf for count, creating missing interior nodes on the way.
			while (node.tagSuffix > 0) {
				final int i = o >> node.tagSuffix;
				o -= i << node.tagSuffix;
				if (node.children[i] == null)
					node.children[i] = new CommitTrieNode(node.tagSuffix - 8);
				node = (CommitTrieNode) node.children[i];
			}
			final Object[] s = node.children;
			while ((maxSize == 0 || count <= maxSize) && o < 256) {
				// The target check comes before each fetch, so the target is the last commit
				// loaded.
				if (n.equals(target)) {
					break outer;
				}
				n = p.next();
				if (n == null) {
					pending = null;
					break outer;
				}
				onCommitLoaded(count++, (E) n);
				s[o++] = n;
			}
		}
	}

	public int findFirstWithFlag(MarkState flag, int start) {
		while (start < size()) {
			CommitTrieNode p = root;
			int o = start;
			while (p.tagSuffix > 0) {
				final int i = o >> p.tagSuffix;
				o -= i << p.tagSuffix;
				p = (CommitTrieNode) p.children[i];
			}
			while (start++ < size() && o < 256) {
				RevCommit c = (RevCommit) p.children[o++];
				if (c.has(flag))
					return start;
			}
		}
		return -1;
	}

	public void applyFilterAll(RevFilter filter, MarkState restrictFlag)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		applyFilter(filter, restrictFlag, 0, size());
	}

	public void fillTo(int n) throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		RevWalk p = pending;
		// Nothing is fetched once count already exceeds n.
		if (p == null || count > n) {
			return;
		}

		RevCommit c = p.next();
		if (c == null) {
			pending = null;
			return;
		}
		onCommitLoaded(count, (E) c);
		add((E) c);

		outer: while (true) {
			int o = count;
			if (o > n) {
				break outer;
			}
			CommitTrieNode node = root;

			while ((o >> node.tagSuffix) >= 256) {
				final CommitTrieNode r = new CommitTrieNode(node.tagSuffix + 8);
				r.children[0] = node;
				node = root = r;
			}
			while (node.tagSuffix > 0) {
				final int i = o >> node.tagSuffix;
				o -= i << node.tagSuffix;
				if (node.children[i] == null)
					node.children[i] = new CommitTrieNode(node.tagSuffix - 8);
				node = (CommitTrieNode) node.children[i];
			}
			final Object[] s = node.children;
			// Fills until count passes n, so index n is loaded; a null from the walk ends loading
			// and clears pending.
			while (count <= n && o < 256) {
				c = p.next();
				if (c == null) {
					pending = null;
					break outer;
				}
				onCommitLoaded(count++, (E) c);
				s[o++] = c;
			}
		}
	}

	// Hook called for each commit loaded into the list.
	public void onCommitLoaded(int count, E loadedCommit) {
	}
}
