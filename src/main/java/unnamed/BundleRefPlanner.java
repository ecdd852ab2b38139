/*
 * Plans receive commands that create one new ref per object to be stored, naming each ref from a
 * prefix, the start object's name and a hex counter. With no repository or at most five wanted
 * objects, every object gets its own command. Otherwise commits are walked to find tips, and when
 * an inserter is given they are folded into a chain of synthetic commits holding up to 128 commits
 * per link, so a single ref keeps them reachable. collectRangeCommands feeds this from gitlinks
 * changed between two trees and flushes the inserter before returning.
 */
package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.revwalk.RevWalk;

import org.eclipse.jgit.lib.CommitBuilder;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.treewalk.EmptyTreeIterator;
import org.eclipse.jgit.treewalk.filter.TreeFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevObject;
import org.eclipse.jgit.transport.ReceiveCommand;
import org.eclipse.jgit.treewalk.TreeWalk;

public class BundleRefPlanner {
	private static final int BATCH_THRESHOLD = 5;
	private static final int MAX_CHUNK_SIZE = 128;

	private static final byte[] SKIP_MARKER = {' ', '^'};

	private final String refPrefix;
	private final String objectName;

	public BundleRefPlanner(String prefix, ObjectId start) {
		refPrefix = prefix;
		objectName = start.name();
	}

	/**
	 * Non-commit objects get a command at once. Each commit returned by the walk is marked
	 * uninteresting, so ancestors reached through it are not collected as well.
	 */
	private void collectCommits(List<ReceiveCommand> cmdSink, List<RevCommit> commits, Repository db, Set<ObjectId> wants) throws IOException {
		try (RevWalk commitGenerator = new RevWalk(db)) {
			commitGenerator.setRetainBody(false);

			for (ObjectId id: wants) {
				RevObject obj = commitGenerator.parseAny(id);
				if (obj instanceof RevCommit) commitGenerator.markStart((RevCommit) obj);
				else addReceiveCommand(cmdSink, id);
			}

			RevCommit cmt;
			while ((cmt = commitGenerator.next()) != null) {
				commits.add(cmt);
				commitGenerator.markUninteresting(cmt);
			}
		}
	}

	private void addReceiveCommand(List<ReceiveCommand> cmdSink, ObjectId objectId) {
		// Capacity estimate only; the hex counter and dot may need more or fewer characters.
		int length = refPrefix.length() + objectName.length() + 5;
		// The suffix is the current command count in hex, so the third command added ends in ".2"
		// and names stay unique within one plan.
		StringBuilder name = new StringBuilder(length).append(refPrefix).append(objectName).append('.').append(
			Integer.toHexString(cmdSink.size())
		);
		// A zero old id makes this a create command for a ref that must not already exist.
		cmdSink.add(new ReceiveCommand(ObjectId.zeroId(), objectId, name.toString()));
	}

	private static PersonIdent buildIdent(List<RevCommit> items) {
		int result = 0;
		for (RevCommit item : items) result = Math.max(result, item.getCommitTime());
		// Uses the latest commit time in the slice, converted from seconds to milliseconds with a
		// zero offset. Commit times 100 and 250 give 250000.
		return new PersonIdent("Ketch Stage", "tmp@tmp", (long) result * 1000, 0);
	}

	/**
	 * Plan command sequence required to store provided refs on other side.
	 * If a writer is provided, commits are combined into chained dummy commits, one for every chunk of
	 * MAX_CHUNK_SIZE commits; otherwise every commit gets its own command.
	 *
	 * @param wants  List of objects to store
	 * @param source DB to load objects from
	 * @param writer If provided, use dummy commits.
	 * @return List of commands to transmit to receiver
	 * @throws IOException If IO error occurred.
	 */
	public List<ReceiveCommand> planCommands(Set<ObjectId> wants, @Nullable Repository source, @Nullable ObjectInserter writer) throws IOException {
		if (source == null || wants.size() <= BATCH_THRESHOLD) {
			List<ReceiveCommand> cmdSink = new ArrayList<>(wants.size());
			for (ObjectId id : wants) addReceiveCommand(cmdSink, id);
			return cmdSink;
		}
		List<ReceiveCommand> cmdSink = new ArrayList<>();
		List<RevCommit> commits = new ArrayList<>();
		collectCommits(cmdSink, commits, source, wants);

		// Batching needs an inserter, at least two commits and more than five commands in total.
		if (writer == null || commits.size() <= 1 || cmdSink.size() + commits.size() <= BATCH_THRESHOLD) {
			// copy() turns the walk's commit into a plain ObjectId for the command.
			for (RevCommit cmt: commits) addReceiveCommand(cmdSink, cmt.copy());
			return cmdSink;
		}

		ObjectId lastRef = null;
		// Slices run from the end of the list backwards. With 300 commits they are [172,300),
		// [44,172), then [0,44).
		for (int i = commits.size(); i > 0; i = Math.max(0, i - MAX_CHUNK_SIZE)) {
			List<RevCommit> slice = commits.subList(Math.max(0, i - MAX_CHUNK_SIZE), i);
			List<ObjectId> parents = new ArrayList<>(slice.size() + 1);
			// Chains each synthetic commit onto the previous one so the last commit reaches every
			// slice.
			if (lastRef != null) parents.add(lastRef);
			parents.addAll(slice);

			CommitBuilder cmt = new CommitBuilder();
			// The tree of the slice's first commit serves as the synthetic commit's tree.
			cmt.setTreeId(slice.get(0).getTree());
			cmt.setParentIds(parents);
			cmt.setAuthor(buildIdent(slice));
			cmt.setCommitter(cmt.getAuthor());
			lastRef = writer.insert(cmt);
		}
		// Only the head of the chain gets a ref.
		addReceiveCommand(cmdSink, lastRef);

		return cmdSink;
	}

	public List<ReceiveCommand> collectRangeCommands(Repository source, ObjectId from, ObjectId to) throws IOException {
		try (
			RevWalk commitGenerator = new RevWalk(source); TreeWalk walk = new TreeWalk(commitGenerator.getObjectReader());
			ObjectInserter writer = source.newObjectInserter()
		) {
			// A zero id means there is no old tree, so every gitlink in the new tree counts as
			// changed.
			if (AnyObjectId.isEqual(from, ObjectId.zeroId())) walk.addTree(new EmptyTreeIterator());
			else walk.addTree(commitGenerator.parseTree(from));
			walk.addTree(commitGenerator.parseTree(to));
			walk.setFilter(TreeFilter.ANY_DIFF);
			walk.setRecursive(true);

			Set<ObjectId> wants = new HashSet<>();
			while (walk.next()) {
				// only gitlink entries (mode 0160000) of the new tree
				if (walk.getRawMode(1) != 0160000) continue;
				// Skips paths ending in a space followed by a caret.
				if (walk.isPathSuffix(SKIP_MARKER, 2)) continue;
				wants.add(walk.getObjectId(1));
			}

			List<ReceiveCommand> commands = planCommands(wants, source, writer);
			// Writes the synthetic commits before the inserter is closed, so the returned commands
			// point at stored objects.
			writer.flush();
			return commands;
		}
	}
}
