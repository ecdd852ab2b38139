/*
 * Describes one object located in a pack by position and length, built through three static
 * factories that differ in what they fill in. Status-0 entries can look up their object id lazily
 * from the pack at packOffset, while the delta variant reports status 1 and never receives an id.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.file.PackFile;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;

public class ObjectEntry extends InsertResult {
    private long packOffset;
    private ObjectId objectId;
    public PackFile pack;
    public long position;
    public long length;

    /**
     * Sets the id up front, so getId returns it without touching the pack.
     */
    public static ObjectEntry createWithId(final PackFile pack, final long position, final long length,
                                           final ObjectId id) {
        ObjectEntry entry = new EmptyObjectEntry();
        entry.pack = pack;
        entry.position = position;
        entry.length = length;
        entry.objectId = id;
        return entry;
    }

    /**
     * The anonymous subclass reports status 1, so getId skips the pack lookup and returns null for
     * these entries.
     */
    public static ObjectEntry createOfsDelta(final PackFile pack, final long position, final long length) {
        ObjectEntry entry = new ObjectEntry() {
            @Override
            public int getStatus() {
                return 1;
            }
        };
        entry.pack = pack;
        entry.position = position;
        entry.length = length;
        return entry;
    }

    /**
     * Leaves objectId null, so the first getId call asks the pack for the id at basePosition.
     */
    public static ObjectEntry createWithBase(final PackFile pack, final long position, final long length,
                                             final long basePosition) {
        ObjectEntry entry = new EmptyObjectEntry();
        entry.pack = pack;
        entry.position = position;
        entry.length = length;
        entry.packOffset = basePosition;
        return entry;
    }

    // Entries with status 0 resolve their id lazily from the pack.
    @Override
    public ObjectId getId() {
        if (objectId == null) {
            switch (getStatus()) {
                case 0:
                    try {
                        objectId = pack.readObjectId(packOffset);
                    } catch (IOException e) {
                        // On a read failure objectId stays null, so a later call tries the pack
                        // again.
                        return null;
                    }
                    break;
            }
        }
        return objectId;
    }

    @Override
    public int getSize() {
        // Clamps the long length to int range: a length of 3,000,000,000 yields 2,147,483,647.
        return (int) Math.min(length, Integer.MAX_VALUE);
    }

    public static final class EmptyObjectEntry extends ObjectEntry {
        private EmptyObjectEntry() {
        }

        @Override
        public int getStatus() {
            return 0;
        }
    }
}
