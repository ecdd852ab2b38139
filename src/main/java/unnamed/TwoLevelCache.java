/*
 * Wraps a map with two extra cache slots, head and tail, which are checked after the inherited
 * cache. A lookup that misses every cache loads from the map and places a non-null result in head,
 * shifting the old head into tail and dropping the old tail.
 */
package unnamed;

import java.util.Map;

public class TwoLevelCache<K,V> extends EntryCachingMap<K,V> {

    private transient volatile Node<K,V> head;
    private transient volatile Node<K,V> tail;

    public TwoLevelCache(Map<K,V> map) {
        super(map);
    }

    private void insertFirst(K key, V value) {
        Node<K,V> first = new Node<>(key, value);
        moveToHead(first);
    }

    /**
     * The old head always becomes tail, so on a tail hit this swaps the two slots.
     */
    private void moveToHead(Node<K,V> first) {
        tail = head;
        head = first;
    }

    @Override
    public V get(Object key) {
        V value = getCached(key);
        if (value != null) {
            return value;
        }
        value = getFromMap(key);
        if (value != null) {
            // Null results are not cached, so a missing key goes to the map on every lookup.
            insertFirst((K) key, value);
        }
        return value;
    }

    @Override
    public V getCached(Object key) {
        V value = super.getCached(key);
        if (value != null) {
            return value;
        }

        // two-level cache
        Node<K, V> currentHead = head;
        // Keys match only by reference, so an equal but distinct key misses.
        if (currentHead != null && currentHead.key == key) {
            return currentHead.value;
        }

        Node<K, V> currentTail = tail;
        if (currentTail != null && currentTail.key == key) {
            moveToHead(currentTail);
            return currentTail.value;
        }
        return null;
    }

    @Override
    public void clearCache() {
        super.clearCache();
        head = null;
        tail = null;
    }

    public final static class Node<K,V> {
        public final K key;
        public final V value;
        public Node(K key, V value) {
            this.key   = key;
            this.value = value;
        }
    }

}
