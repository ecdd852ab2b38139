package unnamed;

import org.eclipse.jgit.internal.revwalk.AddUnseenToBitmapFilter;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.BitmapIndex;
import org.eclipse.jgit.lib.BitmapIndex.Bitmap;
import org.eclipse.jgit.lib.BitmapIndex.BitmapBuilder;
import org.eclipse.jgit.lib.NullProgressMonitor;
import org.eclipse.jgit.revwalk.ObjectWalk;
import org.eclipse.jgit.revwalk.filter.ObjectFilter;

import org.eclipse.jgit.lib.ProgressMonitor;

import java.io.IOException;
import java.util.Arrays;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.revwalk.RevObject;

public final class ObjectSetCollector {
	
	private long walkedCount;

	private final ObjectWalk walk;

	private final BitmapIndex commitContext;

	private final ProgressMonitor monitor;

	private AnyObjectId pending;

	private Bitmap currentEntry;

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
	public ObjectSetCollector(ObjectWalk walk, BitmapIndex commitContext,
                              ProgressMonitor monitor) {
		this.walk = walk;
		this.commitContext = commitContext;
		this.monitor = monitor == null ? NullProgressMonitor.INSTANCE : monitor;
	}

	private BitmapBuilder collectObjects(
			Iterable<? extends ObjectId> objects,
			BitmapBuilder swap, boolean suppressMissing)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		walk.reset();
		BitmapBuilder set = commitContext.newBitmapBuilder();
		for (ObjectId objectId : objects) {
			Bitmap entry = commitContext.getBitmap(objectId);
			if (entry != null) {
				set.or(entry);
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
				walk.setRevFilter(new ReachableCommitFilter(pending, currentEntry, set));
			} else if (swap == null) {
				walk.setRevFilter(new UnvisitedCommitFilter(set));
			} else {
				walk.setRevFilter(new AddUnseenToBitmapFilter(swap, set));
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
	public BitmapBuilder collect(Iterable<? extends ObjectId> objects,
			BitmapBuilder swap, boolean suppressMissing)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		if (!suppressMissing) {
			return collectObjects(objects, swap, false);
		}
		try {
			return collectObjects(objects, swap, true);
		} catch (MissingObjectException e) {
			BitmapBuilder set = commitContext.newBitmapBuilder();
			for (ObjectId objectId : objects) {
				Bitmap entry = commitContext.getBitmap(objectId);
				if (entry != null) {
					set.or(entry);
				}
			}
			for (ObjectId objectId : objects) {
				if (set.contains(objectId)) {
					continue;
				}
				try {
					set.or(collectObjects(Arrays.asList(objectId), set, false));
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

	public void setCurrentEntry(Bitmap entry) {
		this.currentEntry = entry;
	}

	public void setPending(AnyObjectId ref) {
		this.pending = ref;
	}

	public static class NotInSetFilter extends ObjectFilter {
		private final BitmapBuilder set;

		public NotInSetFilter(BitmapBuilder set) {
			this.set = set;
		}

		@Override
		public final boolean include(ObjectWalk walk, AnyObjectId o)
				throws MissingObjectException, IncorrectObjectTypeException,
				IOException {
			return !set.contains(o);
		}
	}
}
