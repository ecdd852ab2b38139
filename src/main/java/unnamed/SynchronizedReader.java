/*
 * Serializes calls into DeltaStore by wrapping loadRange, isPreferred and releaseEntry in one
 * ReentrantLock per instance. Threads sharing a reader therefore run these superclass methods one
 * at a time.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;

public class SynchronizedReader extends DeltaStore {
    private final ReentrantLock lock = new ReentrantLock();
    public SynchronizedReader(final PackSettings packSettings) {
        super(packSettings);
    }
    @Override
    public LoadResult loadRange(final byte[] base, final int index, final int rangeSize) {
        // prepare runs before the lock is taken, so its work is not serialized; only the
        // superclass load is.
        byte[] data = prepare(base, index);
        lock.lock();
        try {
            return super.loadRange(data, index, rangeSize);
        } finally {
            lock.unlock();
        }
    }
    @Override
    public boolean isPreferred(int thisIndex, final ObjectToPack otherPack, final ObjectToPack otherEntry) {
        lock.lock();
        try {
            return super.isPreferred(thisIndex, otherPack, otherEntry);
        } finally {
            lock.unlock();
        }
    }
    @Override
    public void releaseEntry(final int obj) {
        lock.lock();
        try {
            super.releaseEntry(obj);
        } finally {
            lock.unlock();
        }
    }
}
