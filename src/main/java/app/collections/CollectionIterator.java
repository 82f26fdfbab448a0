/*
 * Iterates the single element of a TrackedCollection. hasNext stays true until one next call marks
 * the iterator consumed, compares the owner's current modification count with the one captured at
 * construction, and returns owner.element. remove runs the same count check and then clears the
 * owner.
 */
package app.collections;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An {@link Iterator} that yields the single element of a {@link TrackedCollection}.
 */
public final class CollectionIterator
        implements Iterator {
    public final int expectedModCount;
    public final TrackedCollection owner;
    public boolean consumed;

    public CollectionIterator(final TrackedCollection owner) {
        this.owner = owner;
        this.expectedModCount = TrackedCollection.initialModCount(owner);
    }

    public final void checkModCount() {
        if (TrackedCollection.currentModCount(this.owner) != this.expectedModCount) {
            throw new ConcurrentModificationException(
                    "ModCount: " + TrackedCollection.modCountForMessage(this.owner) + "; expected: "
                            + this.expectedModCount);
        }
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    public final Object nextValue() {
        if (this.consumed) {
            throw new NoSuchElementException();
        }
        // consumed is set before the count check, so an iterator whose check throws
        // ConcurrentModificationException is still exhausted afterwards.
        this.consumed = true;
        checkModCount();
        return this.owner.element;
    }

    @Override
    public final Object next() {
        return nextValue();
    }

    @Override
    public final void remove() {
        checkModCount();
        this.owner.clear();
    }
}
