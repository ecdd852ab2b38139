/*
 * Reorders the commits of another generator so that each commit comes out only after all of its
 * children that the generator yields. The constructor drains the source fully, counting inDegree
 * per parent (only the first parent when firstParentOnly is set) and queueing every commit.
 * nextCommit defers a commit whose inDegree is still positive by flagging it, and requeues it once
 * its last child has been emitted.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

public class TopoRevWalk extends CommitGenerator3 {
	/**
	 * This bit marks a commit that was popped while it still had children waiting, so it is out of
	 * the queue until requeued.
	 */
	private static final int PENDING_FLAG = 32;

	private final CommitQueue pending;

	private final int flags;

	public TopoRevWalk(CommitGenerator3 g) throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		super(g.firstParentOnly);

		pending = new CommitQueue(firstParentOnly);
		// Adds bit 8 to the source generator's flags, and getFlags reports that combined value.
		flags = g.getFlags() | 8;

		// Called before draining the source, so the source shares the free list of the new queue.
		g.attachTo(pending);

		RevCommit c;
		while ((c = g.nextCommit()) != null) {
			for (RevCommit p : c.parents) {
				p.inDegree++;
				if (firstParentOnly)
					break;
			}
			pending.add(c);
		}
	}

	@Override
	public RevCommit nextCommit()
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		RevCommit c;
		for (;;) {
			c = pending.next();
			if (c == null)
				return null;
			// A deferred commit is dropped for now and comes back only through the requeue below.
			if (c.inDegree > 0) {
				c.flags |= PENDING_FLAG;
				continue;
			}
			break;
		}

		for (RevCommit p : c.parents) {
			// Only a flagged parent is requeued; an unflagged one is still in the queue and is
			// emitted when reached. For example, parent A with children B and C has inDegree 2; if
			// A is popped first it is flagged, and after B and C are emitted its count reaches 0
			// and it is requeued.
			if (--p.inDegree == 0) {
				int flags = p.flags;
				if ((flags & PENDING_FLAG) != 0) {
					p.flags = flags & ~PENDING_FLAG;
					pending.requeue(p);
				}
			}
			if (firstParentOnly)
				break;
		}
		return c;
	}

	@Override
	public void attachTo(FreeListHolder cq) {
		cq.shareFreeList(pending);
	}

	@Override
	public int getFlags() {
		return flags;
	}
}
