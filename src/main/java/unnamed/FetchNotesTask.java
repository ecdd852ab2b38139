/*
 * Reads every note under one notes ref of a JGit repository into a list. The ref defaults to
 * refs/notes/commits and setRefName can change it; both call() and the setter run checkCallable
 * first.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;

import org.eclipse.jgit.api.GitCommand;
import org.eclipse.jgit.lib.Repository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.notes.NoteMap;
import org.eclipse.jgit.revwalk.RevCommit;

public class FetchNotesTask extends GitCommand<List<Note>> {

    private String refName = "refs/notes/commits";

    public FetchNotesTask(Repository repo) {
        super(repo);
    }

    @Override
    public List<Note> call() throws GitAPIException {
        checkCallable();

        final List<Note> notes = new ArrayList<>();
        // Starts as an empty map, so a ref that does not exist gives an empty list and not null.
        NoteMap tree = NoteMap.newEmptyMap();

        try (RevWalk commitFetcher = new RevWalk(repo)) {
            Ref notesRef = repo.findRef(refName);
            if (notesRef != null) {
                RevCommit notesCommit = commitFetcher.parseCommit(notesRef.getObjectId());
                // Loads the note tree from the commit that the ref points to.
                tree = NoteMap.read(commitFetcher.getObjectReader(), notesCommit);
            }

            for (Note n : tree)
                notes.add(n);

        } catch (IOException e) {
            // I/O failures during ref lookup or parsing become the unchecked
            // JGitInternalException, which keeps the cause.
            throw new JGitInternalException(e.getMessage(), e);
        }

        return notes;
    }

    public FetchNotesTask setRefName(String refName) {
        checkCallable();
        this.refName = refName;
        // Returns this so it can be chained before call().
        return this;
    }
}
