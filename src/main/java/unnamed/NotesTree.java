/*
 * Wraps a note map (NoteTreeBucket) together with the ObjectStore it reads from, and provides
 * lookup, update, removal and tree writing by object key. Instances come from factories: an empty
 * map with no store, an existing bucket, or a tree id parsed by NoteMapParser. The commit and tree
 * variants both reduce to fromId. Every update swaps noteMap for the bucket that set returns, and
 * all lookups go through getNote on the current bucket.
 */
package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;

import java.io.IOException;
import java.util.Iterator;

import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.LargeObjectException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevTree;

public class NotesTree implements Iterable<Note> {
	
	private final ObjectStore repository;
	/**
	 * Replaced on every updateNote with the bucket returned by set.
	 */
	private NoteTreeBucket noteMap;
	
	private NotesTree(ObjectStore repository) {
		this.repository = repository;
	}
	
	private void load(ObjectId treeId) throws MissingObjectException,
			IncorrectObjectTypeException, CorruptObjectException, IOException {

		noteMap = NoteMapParser.parse(AbbreviatedObjectId.fromString(""),
				treeId, repository);
	}
	
	/**
	 * Drops the 11-character "refs/notes/" prefix, so "refs/notes/commits" becomes "commits";
	 * other names are returned unchanged.
	 */
	public static String stripNotesRef(String refName) {
		if (refName.startsWith("refs/notes/"))
			return refName.substring(11);
		return refName;
	}
	
	public static NotesTree createEmpty() {
		// The empty tree gets no object store attached.
		NotesTree tree = new NotesTree(null);
		tree.noteMap = new EmptyNoteMap(0);
		return tree;
	}

	public static NotesTree wrap(NoteTreeBucket noteMap, ObjectStore db) {
		NotesTree tree = new NotesTree(db);
		tree.noteMap = noteMap;
		return tree;
	}

	public static NotesTree fromId(ObjectStore db,
			ObjectId notesTree) throws MissingObjectException,
			IncorrectObjectTypeException, CorruptObjectException, IOException {

		NotesTree tree = new NotesTree(db);
		tree.load(notesTree);
		return tree;
	}
	
	public static NotesTree fromCommit(ObjectStore db,
			RevCommit commit) throws MissingObjectException,
			IncorrectObjectTypeException, CorruptObjectException, IOException {
		return fromTree(db, commit.getTree());
	}
	
	public static NotesTree fromTree(ObjectStore db,
			RevTree tree) throws MissingObjectException,
			IncorrectObjectTypeException, CorruptObjectException, IOException {
		return fromId(db, tree);
	}
	
	/**
	 * Returns null when no note exists for the key. Otherwise it opens the note's object and
	 * returns its bytes; getCachedBytes throws LargeObjectException when the object is larger than
	 * sizeLimit.
	 */
	public byte[] readNote(AnyObjectId key, int sizeLimit)
			throws LargeObjectException, MissingObjectException, IOException {
		ObjectId objectId = getNoteId(key);
		if (objectId == null)
			return null;
		return repository.open(objectId).getCachedBytes(sizeLimit);
	}

	public void updateNote(AnyObjectId key, ObjectId noteData)
			throws IOException {
		// A null noteData is how removeNote and setNoteText delete a note. When set leaves nothing
		// and returns null, a fresh empty map carries over the retained entries.
		NoteTreeBucket map = noteMap.set(key, noteData, repository);
		if (map == null) { // nothing left: start an empty one that keeps the retained entries
			map = new EmptyNoteMap(0);
			map.retainedEntries = noteMap.retainedEntries;
		}
		this.noteMap = map;
	}

	public ObjectId writeTree(ObjectWriter writer)
			throws IOException {
		return noteMap.writeTree(writer);
	}
	
	public void removeNote(AnyObjectId noteOn)
			throws IOException {
		updateNote(noteOn, null);
	}

	@Override
	public Iterator<Note> iterator() {
		try {
			return this.noteMap.iterator(new DigestSink(),
					repository);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public void setNoteText(AnyObjectId key, String noteText, ObjectWriter w)
			throws IOException {
		ObjectId objectId;
		// Non-null text is encoded and inserted through the writer first, and the returned id
		// becomes the note's data. Null text removes the note.
		if (noteText != null) {
			objectId = w.insert(3,
					ByteEncoder.encode(noteText));
		} else {
			objectId = null;
		}
		updateNote(key, objectId);
	}

	public NoteTreeBucket getNoteMap() {
		return noteMap;
	}

	/**
	 * A missing note gives null, which hasNote turns into false.
	 */
	public ObjectId getNoteId(AnyObjectId key) throws IOException {
		Note note = noteMap.getNote(key, repository);
		return note == null ? null : note.getData();
	}

	public boolean hasNote(AnyObjectId objectId) throws IOException {
		return getNoteId(objectId) != null;
	}

	public Note getNote(AnyObjectId key) throws IOException {
		return noteMap.getNote(key, repository);
	}
}
