package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.notes.NotesMergeConflictException;

/**
 * Merges two conflicting notes.
 */
public interface NoteMerger2 {
	/**
	 * Merges the notes from ours and theirs against their common base.
	 *
	 * @param base
	 *            the note in the common base version
	 * @param ours
	 *            the note from our local notes tree
	 * @param theirs
	 *            the note from the notes tree to be merged
	 * @param objDb
	 *            the object source used while merging
	 * @param writer
	 *            the object writer used while merging
	 * @return the merged note
	 * @throws NotesMergeConflictException
	 * @throws IOException
	 */
	Note mergeNotes(final Note base, final Note ours, final Note theirs,
					final ObjectReader objDb, final ObjectInserter writer)
			throws NotesMergeConflictException, IOException;

}
