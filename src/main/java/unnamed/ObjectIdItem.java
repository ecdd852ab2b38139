/*
 * Wraps a JGit ObjectId as a PriorityProvider whose getPriority always returns 1.
 */
package unnamed;

import org.eclipse.jgit.lib.ObjectId;

public class ObjectIdItem extends PriorityProvider {
    private final ObjectId objectId;

    public ObjectIdItem(ObjectId objectId) {
        this.objectId = objectId;
    }

    public ObjectId getObjectId() {
        return objectId;
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
