/*
 * Implements a first-in first-out queue of JGit RevObject references stored in linked blocks of
 * 256 slots. add appends to the block held in head and links a block from the pool when that one
 * is full. poll reads from the block held in tail and, once that block is drained, advances tail
 * along next and returns the block to the pool. Each block in the chain keeps at least one unread
 * item, because a block is unlinked as soon as it empties.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevObject;

/**
 * FIFO queue of RevObjects kept in fixed-size blocks; drained blocks are recycled through a pool.
 */
public class RevObjectQueue {
    private ObjectBlock head;
    private ObjectBlock tail;
    private BlockPool pool = new BlockPool();

    public void add(RevObject revObject) {
        ObjectBlock node = head;
        ObjectBlock block;
        if (node == null) {
            block = pool.obtain();
            block.push(revObject);
            tail = block;
            head = block;
            return;
        }
        block = node.isFull() ? pool.obtain() : node;
        if (block != node) {
            head.next = block;
            head = block;
        }
        head.push(revObject);
    }

    /**
     * Returns null both when the queue is empty and when a null was added, so callers cannot tell
     * the two apart.
     */
    public RevObject poll() {
        ObjectBlock block = tail;
        if (block == null) {
            return null;
        }
        RevObject object = block.pop();
        if (block.isEmpty()) {
            // For example, after 257 adds and 256 polls, the first block has readIndex and
            // writeIndex at 256, so tail moves to the second block; if next is null, the queue is
            // empty and head is cleared too.
            if ((tail = block.next) == null) {
                head = null;
            }
            pool.recycle(block);
        }
        return object;
    }

    public static final class ObjectBlock {
        public ObjectBlock next;
        public int readIndex;
        public int writeIndex;
        public final RevObject[] items = new RevObject[CAPACITY];

        private static final int CAPACITY = 256;

        public boolean isEmpty() {
            return readIndex == writeIndex;
        }

        public void reset() {
            next = null;
            readIndex = 0;
            writeIndex = 0;
        }

        public boolean isFull() {
            return writeIndex == CAPACITY;
        }

        public void push(RevObject revObject) {
            items[writeIndex++] = revObject;
        }

        public RevObject pop() {
            return items[readIndex++];
        }
    }

    public static final class BlockPool {
        private ObjectBlock head;

        public void recycle(ObjectBlock block) {
            block.next = head;
            head = block;
        }

        /**
         * A reused block gets its indexes and link reset, so it is written again from slot 0.
         */
        public ObjectBlock obtain() {
            ObjectBlock block = head;
            if (block == null) {
                return new ObjectBlock();
            }
            head = block.next;
            block.reset();
            return block;
        }
    }
}
