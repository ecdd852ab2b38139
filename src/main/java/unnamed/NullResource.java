/*
 * Represents a missing resource: no file name, null content, zero length and a close that does
 * nothing.
 */
package unnamed;

import java.io.IOException;

/**
 * 空实现
 */
public class NullResource extends AbstractResource {

    @Override
    public String getFileName() {
        return null;
    }

    @Override
    public ResourceContent getContent() {
        return null;
    }

    @Override
    public void close() {
    }

    @Override
    public long getLength() {
        return 0;
    }
    
    /**
     * Returns false even though getLength is 0, so these two checks disagree for this object.
     */
    @Override
    public boolean isEmpty() throws IOException {
        return false;
    }
}
