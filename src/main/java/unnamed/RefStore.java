package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;

import org.eclipse.jgit.internal.storage.reftable.ReftableConfig;
import org.eclipse.jgit.lib.SymbolicRef;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;
import org.eclipse.jgit.lib.Ref;

/**
 * Storage system for references.
 */
public abstract class RefStore {
    private Ref resolveSymbolic(Ref ref, int depth) throws IOException {
        if (!ref.isSymbolic())
            return ref;
        Ref r = ref.getTarget();
        if (5 <= depth) {
            // Give up if chain goes too deep.
            return null;
        }
        Ref dst = exactRef(r.getName());
        if (dst == null)
            return ref;
        dst = resolveSymbolic(dst, depth + 1);
        if (dst == null) {
            // Chain too deep or cyclic.
            return null;
        }
        return new SymbolicRef(ref.getName(), dst, ref.getUpdateIndex());
    }

    /**
     * Create a new {@code RefStore} backed by {@code refs}.
     *
     * @param refs the references to store.
     * @return an in-memory ref storage structure that looks like a Reftable.
     */
    public static RefStore fromRefs(Collection<Ref> refs) {
        try {
            ReftableConfig cfg = new ReftableConfig();
            cfg.setIndexObjects(false);
            cfg.setAlignBlocks(false);

            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            ReftableWriter w = new ReftableWriter(buf).setConfig(cfg).begin();
            w.sortAndWriteRefs(refs).finish();
            RandomAccessSource ra = RandomAccessSource.fromBytes(buf.toByteArray());
            return new ResourceHandle(ra);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public boolean lenient;

    /**
     * Read a single reference.
     *
     * @param name
     *            name of the reference to obtain.
     * @return the reference; null if the name does not exist.
     * @throws IOException
     *             the reference stack cannot be accessed.
     */
    @Nullable
    public Ref exactRef(String name) throws IOException {
        try (RefState state = seekByName(name)) {
            return state.isModified() ? state.getRef() : null;
        }
    }

    public abstract RefState seekByName(String refName) throws IOException;

    /**
     * Follow a symbolic reference to the reference it points to.
     *
     * @param refName reference to resolve.
     * @return the resolved reference; the reference itself if it is not
     *         symbolic or its target does not exist; null if the chain is
     *         too deep.
     * @throws IOException the reference stack cannot be accessed.
     */
    @Nullable
    public Ref resolve(Ref refName) throws IOException {
        return resolveSymbolic(refName, 0);
    }

    public boolean hasRef(String refName) throws IOException {
        try (RefState state = openCursor(refName)) {
            return state.isModified();
        }
    }

    public boolean hasExactRef(String refName) throws IOException {
        try (RefState state = seekByName(refName)) {
            return state.isModified();
        }
    }

    public boolean hasKey(AnyObjectId refKey) throws IOException {
        try (RefState state = seekByKey(refKey)) {
            return state.isModified();
        }
    }

    public abstract RefState seekByKey(AnyObjectId objectId) throws IOException;

    public abstract RefState openCursor(String key) throws IOException;

    public abstract boolean isEmpty() throws IOException;

    public abstract long getMaxUpdateIndex() throws IOException;

    public void setLenient(boolean lenient) {
        this.lenient = lenient;
    }

    public abstract RefState openAll() throws IOException;

    public abstract long getMaxLogIndex() throws IOException;

    /**
     * Read the log of a reference without an upper update index limit.
     *
     * @param refName name of the reference.
     * @return the log entry of the reference.
     * @throws IOException the reference log cannot be accessed.
     */
    public LogEntry getReflog(String refName) throws IOException {
        return getLogEntry(refName, Long.MAX_VALUE);
    }

    public abstract LogEntry getLogEntry(String key, long maxUpdateIndex) throws IOException;

    public abstract LogEntry getRefLogEntryPlaceholder() throws IOException;
}
