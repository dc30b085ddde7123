/*
 * Insertion-ordered map kept as a doubly linked list of nodes, with linear-time lookup, that can
 * be changed while it is being iterated. Each iterator returned by iterator() or forwardIterator()
 * is registered in a weak-keyed table. remove notifies every live iterator before unlinking the
 * node, so each cursor steps over the removed entry. Iterators that are no longer referenced drop
 * out of the table through weak-key collection.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public Node<K, V> head;
    /**
     * Keys are the iterators to notify on removal; the values are always put as false and never
     * read here.
     */
    public WeakHashMap<SupportRemove<K, V>, Boolean> iterators;
    public Node<K, V> tail;
    public int size;

    public SafeIterableMap() {
        iterators = new WeakHashMap<>();
        size = 0;
    }

    /**
     * Linear scan from head using the stored keys' equals; it returns the node rather than the
     * value, or null when the key is absent.
     */
    public Node<K, V> get(K key) {
        for (Node<K, V> currentNode = head; currentNode != null; currentNode = currentNode.next) {
            if (currentNode.key.equals(key)) {
                return currentNode;
            }
        }
        return null;
    }

    /**
     * Never replaces a value: an existing key keeps its value and that value is returned, while a
     * new key is appended and null is returned, so a stored null value looks the same as absence.
     */
    public V putIfAbsent(K key, V v) {
        Node<K, V> entry = get(key);
        if (entry != null) {
            return entry.value;
        }
        addLast(key, v);
        return null;
    }

    public final SafeIterableMap<K, V>.ForwardIterator forwardIterator() {
        ForwardIterator forwardIterator = new ForwardIterator();
        iterators.put(forwardIterator, false);
        return forwardIterator;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator ascendingIterator = new AscendingIterator(head, tail);
        iterators.put(ascendingIterator, false);
        return ascendingIterator;
    }

    /**
     * Appends at the tail with no key check; in an empty map the first node becomes both head and
     * tail.
     */
    public final Node<K, V> addLast(K key, V value) {
        Node<K, V> newTail = new Node<>(key, value);
        size++;
        if (tail == null) {
            head = newTail;
            tail = head;
            return newTail;
        }

        tail.next = newTail;
        newTail.prev = tail;
        tail = newTail;
        return newTail;
    }

    @Override
    public final boolean equals(Object o) {
        boolean res = true;

        if (o == this) {
            return res;
        }
        if (!(o instanceof SafeIterableMap)) {
            return false;
        }

        SafeIterableMap<?, ?> map = (SafeIterableMap<?, ?>) o;

        if (size != map.size) {
            return false;
        }

        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator<?> iterator2 = map.iterator();

        // Entries are compared pairwise in list order, so the same entries inserted in a different
        // order are not equal.
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            // Entries match when both are null or when they are equal
            boolean isEqual = (next1 == null && next2 == null) || (next1 != null && next1.equals(next2));
            if (isEqual) {
                continue;
            } else {
                return false;
            }
        }

        res = !(iterator1.hasNext() || iterator2.hasNext());
        return res;

    }

    public V remove(K key) {
        Node<K, V> toRemove = get(key);

        if (toRemove == null) {
            return null;
        }

        size--;
        // Iterators are told before the node is unlinked, because their adjustment reads the
        // node's prev and next links.
        if (!iterators.isEmpty()) {
            for (SupportRemove<K, V> iter : iterators.keySet()) {
                iter.supportRemove(toRemove);
            }
        }

        Node<K, V> prev = toRemove.prev;
        if (prev != null) {
            prev.next = toRemove.next;
        } else {
            head = toRemove.next;
        }

        Node<K, V> next = toRemove.next;
        if (next != null) {
            next.prev = prev;
        } else {
            tail = prev;
        }

        toRemove.next = null;
        toRemove.prev = null;
        return toRemove.value;
    }

    @Override
    public final int hashCode() {
        // The result is a sum of entry hashes, so unlike equals it does not depend on order.
        int nhash = 0;

        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            nhash += iterator.next().hashCode();
        }

        return nhash;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            stringBuilder.append((iterator.next().toString()));
            if (iterator.hasNext()) {
                stringBuilder.append(", ");
            }
        }

        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public interface SupportRemove<K, V> {
        void supportRemove(Node<K, V> node);
    }

    /**
     * Cursor-and-end iterator: next returns the cursor and then steps toward end, and stops after
     * end has been returned. successor steps against the walk direction and predecessor steps
     * along it.
     */
    public abstract static class BaseIterator<K, V> implements Iterator, SupportRemove<K, V> {
        public Node<K, V> cursor;
        public Node<K, V> end;

        public BaseIterator(Node<K, V> start, Node<K, V> end) {
            this.end = end;
            cursor = start;
        }

        public abstract Node<K, V> successor(Node<K, V> current);

        public abstract Node<K, V> predecessor(Node<K, V> current);

        @Override
        public final void supportRemove(Node<K, V> node) {
            // If the removed node is both cursor and end, iteration ends at once.
            if (end == node && node == cursor) {
                cursor = null;
                end = null;
            }

            // Removing the end node pulls end back one step. For example, walking A, B, C in
            // ascending order with the cursor on B, removing C makes B the new end.
            if (end == node) {
                end = successor(end);
            }

            // The cursor moves past the removed node unless it was already on end; in that same
            // walk, removing B makes C the next node returned.
            if (cursor == node) {
                cursor = (cursor != end && end != null) ? predecessor(cursor) : null;
            }
        }

        @Override
        public final Object next() {
            Node<K, V> currentNode = cursor;
            cursor = (cursor != end && end != null) ? predecessor(cursor) : null;
            return currentNode;

        }

        @Override
        public final boolean hasNext() {
            return cursor != null;
        }
    }

    /**
     * Follows live next links from head, so nodes appended after it was created are still reached;
     * it returns the nodes themselves as entries.
     */
    public final class ForwardIterator implements Iterator, SupportRemove<K, V> {
        public Node<K, V> current;
        /**
         * True until the first next, and true again when a removal leaves no node before the
         * current position, so the following call restarts at head.
         */
        public boolean beforeStart = true;

        @Override
        public final void supportRemove(Node<K, V> node) {
            // Stepping back lets the following next read the updated link; for example, removing B
            // while on B in A, B, C makes next return C.
            if (node == current) {
                current = current.prev;
                beforeStart = current == null;
            }
        }

        @Override
        public final boolean hasNext() {
            if (beforeStart) {
                return head != null;
            } else if (current != null) {
                return current.next != null;
            } else {
                return false;
            }
        }

        @Override
        public final Object next() {
            if (beforeStart) {
                beforeStart = false;
                current = head;
            } else if (current != null) {
                current = current.next;
            } else {
                current = null;
            }

            return current;
        }
    }

    /**
     * Walks from head to tail: predecessor follows next links and successor follows prev links.
     */
    public static final class AscendingIterator<K, V> extends BaseIterator<K, V> {

        public AscendingIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }

        @Override
        public final Node<K, V> successor(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public final Node<K, V> predecessor(Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * Mirror of the ascending walk: it moves along prev links from the start node back toward end.
     */
    public static final class DescendingIterator<K, V> extends BaseIterator<K, V> {

        public DescendingIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }

        @Override
        public final Node<K, V> successor(Node<K, V> node) {
            return node.next;
        }

        @Override
        public final Node<K, V> predecessor(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Entry that also serves as the list link; key and value are final and setValue always throws,
     * so a value changes only by removing the key and adding it again.
     */
    public static final class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public Node<K, V> next;
        public Node<K, V> prev;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node<K, V> node = (Node<K, V>) obj;
            return key.equals(node.key) && value.equals(node.value);
        }

        @Override
        public final int hashCode() {
            return (key.hashCode() ^ value.hashCode());
        }

        @Override
        public final String toString() {
            return key + "=" + this.value;
        }

        @Override
        public final K getKey() {
            return key;
        }

        @Override
        public final V getValue() {
            return value;
        }

        @Override
        public final V setValue(V newValue) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }
    }
}
