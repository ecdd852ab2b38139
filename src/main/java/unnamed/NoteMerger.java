/*
 * Merges two versions of a Git note. When one side is missing or both point to the same data, that
 * side is returned as it is. Otherwise the content of ours followed by that of theirs is written
 * as a new object, and a note on the same annotated object is returned. The base note is never
 * consulted.
 */
package unnamed;

import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.util.io.UnionInputStream;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.notes.Note;

public class NoteMerger implements NoteMerger2 {

   public Note mergeNotes(Note base, Note ours, Note theirs, ObjectReader inserter, ObjectInserter objectWriter) throws IOException {
      if(ours == null) {
         return theirs;
      } else if(theirs == null) {
         return ours;
      } else if(ours.getData().equals(theirs.getData())) {
         return ours;
      } else {
         ObjectLoader oursSource = inserter.open(ours.getData());
         ObjectLoader theirSource = inserter.open(theirs.getData());

         // Both contents are concatenated into one new note object.
         try (UnionInputStream merged = new UnionInputStream(oursSource.openStream(), theirSource.openStream())) {
            // Type 3 is Git's blob type; the size passed must equal the exact total length of both
            // streams.
            ObjectId id = objectWriter.insert(3, oursSource.getSize() + theirSource.getSize(), merged);
            return new Note(ours, id);
         }
      }
   }
}
