package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.Ref;

/**
 * Current state of a reference.
 **/
public abstract class RefState implements AutoCloseable {

    /**
     * Is this a new reference which currently points to no object?
     */
    public boolean isUnborn() {
        Ref ref = getRef();
        return ref.getStorage() == Ref.Storage.NEW && ref.getObjectId() == null;
    }

    /**
     * Get the current state of the reference.
     *
     * @return current reference state.
     */
    public abstract Ref getRef();


    @Override
    public abstract void close();

    public abstract boolean isModified() throws IOException;

}
