package unnamed;

import org.eclipse.jgit.diff.ContentSource;
import org.eclipse.jgit.lib.ObjectDatabase;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.notes.Note;

public class NoteMerger implements NoteMerger2 {

   public Note mergeNotes(Note base, Note ours, Note theirs, ObjectDatabase inserter, ObjectWriter objectWriter) throws IOException {
      if(ours == null) {
         return theirs;
      } else if(theirs == null) {
         return ours;
      } else if(ours.getData().equals(theirs.getData())) {
         return ours;
      } else {
         ContentSource oursSource = inserter.open(ours.getData());
         ContentSource theirSource = inserter.open(theirs.getData());

         // Both contents are concatenated into one new note object.
         try (ChainedInputStream merged = new ChainedInputStream(oursSource.openStream(), theirSource.openStream())) {
            ObjectId id = objectWriter.insertStreamImpl(3, oursSource.getSize() + theirSource.getSize(), merged);
            return new Note(ours, id);
         }
      }
   }
}
