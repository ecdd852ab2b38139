package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;

import org.eclipse.jgit.api.GitCommand;
import org.eclipse.jgit.lib.Repository;

import java.io.IOException;

import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.notes.NoteMap;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevObject;

/**
 * Read existing commit note
 */
public class CommitNoteCommand extends GitCommand<Note> {

	private RevObject target;

	private String notesRef = "refs/notes/commits";

	/**
	 * <p>Constructor for CommitNoteCommand.</p>
	 *
	 * @param repo
	 *            the repository to read notes from
	 */
	public CommitNoteCommand(final Repository repo) {
		super(repo);
	}

	/**
	 * Set the target object of the note
	 *
	 * @param target
	 *            a blob, tree, commit, or tag
	 * @return {@code this}
	 */
	public CommitNoteCommand setTarget(RevObject target) {
		checkCallable();
		this.target = target;
		return this;
	}

	/** {@inheritDoc} */
	@Override
	public Note call() throws GitAPIException {
		checkCallable();

		NoteMap tree = NoteMap.newEmptyMap();
		try (RevWalk commitGenerator = new RevWalk(repo)) {
			Ref notesRefHead = repo.findRef(notesRef);
			if (notesRefHead != null) {
				RevCommit commit = commitGenerator
						.parseCommit(notesRefHead.getObjectId());
				tree = NoteMap.read(commitGenerator.getObjectReader(),
						commit);
			}

			return tree.getNote(target);
		} catch (IOException e) {
			throw new JGitInternalException(e.getMessage(), e);
		}
	}

	/**
	 * Set the notes ref to use for getting the commit
	 *
	 * @param notesRef
	 *            Notes ref to use
	 * @return {@code this}
	 */
	public CommitNoteCommand setNotesRef(String notesRef) {
		checkCallable();
		this.notesRef = notesRef;
		return this;
	}
}
