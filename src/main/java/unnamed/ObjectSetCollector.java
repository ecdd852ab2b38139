package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;

import org.eclipse.jgit.lib.ProgressMonitor;

import java.io.IOException;
import java.util.Arrays;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.revwalk.RevObject;

public final class ObjectSetCollector {
	
	private long walkedCount;

	private final RevWalkContext walk;

	private final CommitContext commitContext;

	private final ProgressMonitor monitor;

	private AnyObjectId pending;

	private CommitContext.CommitEntry currentEntry;

	/**
	 * Create an collector for a collection process that will be applied to the
	 * given revwalk and marking factory.
	 *
	 * @param walk
	 *            the revwalk instance to perform the collection against.
	 * @param commitContext
	 *            the mark instance to perform the collection against.
	 * @param monitor
	 *            a progress monitor object. If {@code null} the
	 *            null monitor will be used instead.
	 */
	public ObjectSetCollector(RevWalkContext walk, CommitContext commitContext,
                              ProgressMonitor monitor) {
		this.walk = walk;
		this.commitContext = commitContext;
		this.monitor = monitor == null ? DefaultFlags.NULL_MONITOR : monitor;
	}

	private CommitContext.CommitCollector collectObjects(
			Iterable<? extends ObjectId> objects,
			CommitContext.CommitCollector swap, boolean suppressMissing)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		walk.reset();
		CommitContext.CommitCollector set = commitContext.newCollector();
		for (ObjectId objectId : objects) {
			CommitContext.CommitEntry entry = commitContext.lookup(objectId);
			if (entry != null) {
				set.add(entry);
			}
		}

		boolean dorevwalk = false;
		for (ObjectId objectId : objects) {
			try {
				if (!set.contains(objectId)) {
					walk.markStart(walk.parseAny(objectId));
					dorevwalk = true;
				}
			} catch (MissingObjectException noobj) {
				if (!suppressMissing) {
					throw noobj;
				}
			}
		}
		if (dorevwalk) {
			if (pending != null) {
				walk.setCommitFilter(new ReachableCommitFilter(pending, currentEntry, set));
			} else if (swap == null) {
				walk.setCommitFilter(new UnvisitedCommitFilter(set));
			} else {
				walk.setCommitFilter(new SwapCommitFilter(swap, set));
			}
			walk.setObjectFilter(new NotInSetFilter(set));

			while (walk.next() != null) {
				monitor.update(1);
				walkedCount++;
			}
			RevObject obj = null;
			while ((obj = walk.nextObject()) != null) {
				set.addObject(obj, obj.getType());
				monitor.update(1);
			}
		}
		return set;
	}

	/**
	 * Collects all reachable objects not already collected by the marker
	 * callback.
	 * <p>
	 * The progress monitor instance supplied to the constructor will be used
	 * to count the objects that are visited by the walk.
	 * </p>
	 *
	 * @param objects
	 *            the objects to collect.
	 * @param swap
	 *            the last marked collection. May be {@code null} if there is
	 *            no prior collection.
	 * @param suppressMissing
	 *            {@code true} to ignore {@link org.eclipse.jgit.errors.MissingObjectException},
	 *            {@code false} to throw the exception when missing objects are
	 *            discovered.
	 * @return the collection of collected objects.
	 * @throws MissingObjectException
	 *             an object is missing and was not matched by the marker
	 *             callback.
	 * @throws IncorrectObjectTypeException
	 *             an object was found that was of the wrong object type, for
	 *             example a blob where a tree was expected..
	 * @throws java.io.IOException
	 *             a pack file or loose object file can't be read, or
	 *             required objects are missing.
	 */
	public CommitContext.CommitCollector collect(Iterable<? extends ObjectId> objects,
			CommitContext.CommitCollector swap, boolean suppressMissing)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		if (!suppressMissing) {
			return collectObjects(objects, swap, false);
		}
		try {
			return collectObjects(objects, swap, true);
		} catch (MissingObjectException e) {
			CommitContext.CommitCollector set = commitContext.newCollector();
			for (ObjectId objectId : objects) {
				CommitContext.CommitEntry entry = commitContext.lookup(objectId);
				if (entry != null) {
					set.add(entry);
				}
			}
			for (ObjectId objectId : objects) {
				if (set.contains(objectId)) {
					continue;
				}
				try {
					set.addAll(collectObjects(Arrays.asList(objectId), set, false));
				} catch (MissingObjectException ignored) {
					// object is not collectible so skip
				}
			}
			return set;
		}
	}

	public long getWalkedCount() {
		return walkedCount;
	}

	public void setCurrentEntry(CommitContext.CommitEntry entry) {
		this.currentEntry = entry;
	}

	public void setPending(AnyObjectId ref) {
		this.pending = ref;
	}

	public static class NotInSetFilter extends ObjectFilter {
		private final CommitContext.CommitCollector set;

		public NotInSetFilter(CommitContext.CommitCollector set) {
			this.set = set;
		}

		@Override
		public final boolean include(RevWalkContext walk, AnyObjectId o)
				throws MissingObjectException, IncorrectObjectTypeException,
				IOException {
			return !set.contains(o);
		}
	}
}
