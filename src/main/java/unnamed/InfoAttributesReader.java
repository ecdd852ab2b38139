/*
 * Reads key-value entries from the repository archive's info/attributes entry into a new
 * KeyValueReader, which it returns on each read call.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;

import java.io.IOException;

public class InfoAttributesReader extends KeyValueReader {

    public final Repository repository;

    public InfoAttributesReader(Repository repository){
        this.repository = repository;
    }

    /**
     * Load attributes from archive.
     */
    public KeyValueReader read() throws IOException {
        KeyValueReader r = new KeyValueReader();
        KeyValueParser.INSTANCE.load(r, repository.getArchiveFile().openEntry(repository.getFilePath(), "info/attributes"));
        // Returns null instead of an empty reader, so callers must handle null.
        if(r.getEntries().isEmpty())
            return null;
        return r;
    }
}
