/*
 * A contract with no shared state: a name, content, a length, and an emptiness test that may fail
 * with IOException. Its close declares no checked exception, so callers need not catch one.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** A named resource with content and a length; closed when done. */
public abstract class AbstractResource implements Closeable {

    public abstract String getFileName();

    public abstract ResourceContent getContent();

    @Override
    public abstract void close();

    public abstract long getLength();

    public abstract boolean isEmpty() throws IOException;
}
