/*
 * Immutable holder pairing a submodule's status type and path with its head object id and an
 * optional index object id; all four fields are set once in the constructor and only read
 * afterwards.
 */
package unnamed;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.submodule.SubmoduleStatusType;

public class SubmoduleStatusEntry {
    private final SubmoduleStatusType type;
    private final String path;
    private final ObjectId headId;
    private final ObjectId indexId;

    public SubmoduleStatusEntry(SubmoduleStatusType type, String path, ObjectId headId)
    {
        // Delegates with a null index id, so getIndexId returns null for entries built this way.
        this(type, path, headId, null);
    }

    public ObjectId getIndexId()
    {
        return this.indexId;
    }

    public String getPath()
    {
        return this.path;
    }

    public ObjectId getHeadId()
    {
        return this.headId;
    }

    public SubmoduleStatusType getType()
    {
        return this.type;
    }

    public SubmoduleStatusEntry(SubmoduleStatusType type, String path, ObjectId headId, ObjectId indexId)
    {
        this.type = type;
        this.path = path;
        this.headId = headId;
        this.indexId = indexId;
    }
}
