package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jgit.diff.DiffAlgorithm;
import org.eclipse.jgit.diff.Edit;
import org.eclipse.jgit.diff.HistogramDiff;
import org.eclipse.jgit.diff.SequenceComparator;
import org.eclipse.jgit.merge.MergeChunk;
import org.eclipse.jgit.merge.MergeResult;

public final class ThreeWayMerger {
	private final DiffAlgorithm diffAlgorithm;

	private static final Edit end = new Edit(Integer.MAX_VALUE,
			Integer.MAX_VALUE);

	private static boolean isEnd(Edit e) {
		return e == end;
	}

	private static Edit nextOrEnd(Iterator<Edit> i) {
		return i.hasNext() ? i.next() : end;
	}

	public ThreeWayMerger() {
		this(new HistogramDiff());
	}

	public ThreeWayMerger(DiffAlgorithm diffAlgoritm) {
		this.diffAlgorithm = diffAlgoritm;
	}

	public <S extends PriorityProvider> MergeResult<S> merge(
			SequenceComparator<S> equivalence, final S base,
			final S ours, final S theirs) {
		// generate the chunks
		final List<S> sequences = new ArrayList<S>(3);
		sequences.add(base);
		sequences.add(ours);
		sequences.add(theirs);
		final MergeResult<S> result = new MergeResult<S>(sequences);

		if (ours.getPriority() == 0) {
			if (theirs.getPriority() != 0) {
				if (!diffAlgorithm.diff(equivalence, base, theirs).isEmpty()) {
					result.add(1, 0, 0,
							MergeChunk.ConflictState.FIRST_CONFLICTING_RANGE);
					result.add(2, 0, theirs.getPriority(),
							MergeChunk.ConflictState.NEXT_CONFLICTING_RANGE);
				} else {
					result.add(1, 0, 0,
							MergeChunk.ConflictState.NO_CONFLICT);
				}
			} else
				result.add(1, 0, 0, MergeChunk.ConflictState.NO_CONFLICT);
			return result;
		}

		if (theirs.getPriority() == 0) {
			if (!diffAlgorithm.diff(equivalence, base,
					ours).isEmpty()) {
				result.add(1, 0, ours.getPriority(),
						MergeChunk.ConflictState.FIRST_CONFLICTING_RANGE);
				result.add(2, 0, 0,
						MergeChunk.ConflictState.NEXT_CONFLICTING_RANGE);
			} else {
				result.add(2, 0, 0,
						MergeChunk.ConflictState.NO_CONFLICT);
			}
			return result;
		}

		final Iterator<Edit> baseToOurs = diffAlgorithm.diff(equivalence, base,
				ours).iterator();
		final Iterator<Edit> baseToTheirs = diffAlgorithm.diff(equivalence,
				base, theirs).iterator();

		int current = 0; // points to the next line (first line is 0) of base
							// which was not handled yet
		Edit oursEdit = nextOrEnd(baseToOurs);
		Edit theirsEdit = nextOrEnd(baseToTheirs);

		// iterate over all edits from base to ours and from base to theirs
		while (true) {
			if (!isEnd(theirsEdit) || !isEnd(oursEdit)) {

				if (oursEdit.getEndA() < theirsEdit.getBeginA()) {
					// something was changed in ours not base
					if (current != oursEdit.getBeginA())
						result.add(0, current,
								oursEdit.getBeginA(),
								MergeChunk.ConflictState.NO_CONFLICT);
					result.add(1, oursEdit.getBeginB(),
							oursEdit.getEndB(),
							MergeChunk.ConflictState.NO_CONFLICT);
					current = oursEdit.getEndA();
					oursEdit = nextOrEnd(baseToOurs);
					continue;
				}

				if (theirsEdit.getEndA() < oursEdit.getBeginA()) {
					// something was changed in theirs not base
					if (current != theirsEdit.getBeginA())
						result.add(0, current,
								theirsEdit.getBeginA(),
								MergeChunk.ConflictState.NO_CONFLICT);
					result.add(2, theirsEdit.getBeginB(),
							theirsEdit.getEndB(),
							MergeChunk.ConflictState.NO_CONFLICT);
					current = theirsEdit.getEndA();
					theirsEdit = nextOrEnd(baseToTheirs);
					continue;
				}
			} else
				break;

			// we have overlapping changes in ours and theirs
			// we need to do a two way diff now between ours and theirs
			// to see whether we have a real conflict
			if (oursEdit.getBeginA() != current
					&& theirsEdit.getBeginA() != current)
				result.add(0, current,
						Math.min(oursEdit.getBeginA(),
								theirsEdit.getBeginA()),
						MergeChunk.ConflictState.NO_CONFLICT);

			// start positions of the overlapping range in ours and theirs
			int oursCurrent = oursEdit.getBeginB();
			int theirsCurrent = theirsEdit.getBeginB();

			// align both start positions to the same line of base
			if (oursEdit.getBeginA() < theirsEdit.getBeginA())
				theirsCurrent -= theirsEdit.getBeginA()
						- oursEdit.getBeginA();
			else
				oursCurrent -= oursEdit.getBeginA() - theirsEdit.getBeginA();

			Edit nextA = nextOrEnd(baseToOurs);
			Edit nextB = nextOrEnd(baseToTheirs);

			while (true) {
				// extend the range while the next edit of the other side still overlaps it
				if (oursEdit.getEndA() >= nextB.getBeginA()) {
					theirsEdit = nextB;
					nextB = nextOrEnd(baseToTheirs);
					continue;
				}
				if (theirsEdit.getEndA() >= nextA.getBeginA()) {
					oursEdit = nextA;
					nextA = nextOrEnd(baseToOurs);
					continue;
				}

				// the current ranges from ours and theirs overlap, merge them
				int endA = oursEdit.getEndB();
				int endB = theirsEdit.getEndB();

				if (oursEdit.getEndA() < theirsEdit.getEndA()) {
					endA += theirsEdit.getEndA()
							- oursEdit.getEndA();
				} else {
					endB += oursEdit.getEndA()
							- theirsEdit.getEndA();
				}

				int lenA = endA - oursCurrent;
				int lenB = endB - theirsCurrent;
				int commonLength = lenA - lenB;
				if (commonLength > 0) {
					lenA -= commonLength;
				}

				// count equal elements at the start
				int i = 0;
				while (i < lenA) {
					if (equivalence.equals(ours, oursCurrent + i,
							theirs, theirsCurrent + i)) {
						++i;
					} else
						break;
				}
				lenA -= i;

				// count equal elements at the end
				int j = 0;
				while (j < lenA) {
					if (equivalence.equals(ours, endA - j - 1,
							theirs, endB - j - 1)) {
						++j;
					} else
						break;
				}
				lenA -= j;

				if (i > 0)
					result.add(1, oursCurrent,
							oursCurrent + i,
							MergeChunk.ConflictState.NO_CONFLICT);
				if (lenA > 0 || commonLength != 0) {
					// we have a real conflict
					result.add(1, oursCurrent + i, endA - j,
							MergeChunk.ConflictState.FIRST_CONFLICTING_RANGE);
					result.add(2, theirsCurrent + i, endB - j,
							MergeChunk.ConflictState.NEXT_CONFLICTING_RANGE);
				}
				if (j > 0)
					result.add(1, endA - j, endA,
							MergeChunk.ConflictState.NO_CONFLICT);

				current = Math.max(oursEdit.getEndA(), theirsEdit.getEndA());
				oursEdit = nextA;
				theirsEdit = nextB;
				break;
			}
		}

		if (current < base.getPriority()) {
			result.add(0, current,
					base.getPriority(),
					MergeChunk.ConflictState.NO_CONFLICT);
		}
		return result;
	}


}
