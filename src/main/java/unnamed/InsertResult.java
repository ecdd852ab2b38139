package unnamed;

import org.eclipse.jgit.lib.ObjectId;

public class InsertResult {
    public static final int UNKNOWN_SIZE = Integer.MAX_VALUE;

    /**
     * Status value for a newly inserted object.
     */
    public static final int STATUS_NEW = 0;

    /**
     * Status value when an object with the same id is already present.
     */
    public static final int STATUS_EXISTS = 1;

    /**
     * Status value when the object status is not known.
     */
    public static final int STATUS_UNKNOWN = 2;

    // Inserted means either newly written or already present.
    public boolean isInserted() {
        int status = getStatus();
        return STATUS_NEW == status || STATUS_EXISTS == status;
    }

    public ObjectId getId() {
        return null;
    }

    public int getSize() {
        return UNKNOWN_SIZE;
    }

    public int getStatus() {
        return STATUS_UNKNOWN;
    }

}
