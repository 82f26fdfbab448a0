/*
 * Adapts an object array to java.util.Iterator by forwarding hasNext and next to an
 * ObjectArrayIterator built from that array, and refuses removal.
 */
package app.collections;

import androidx.collection.ObjectArrayIterator;

import com.facebook.imagepipeline.nativecode.ArrayIterators;

import java.util.Iterator;

import markers.MappedMarker;

public final class ArrayIterator implements Iterator, MappedMarker {

    /**
     * The wrapped array iterator.
     */
    public final ObjectArrayIterator delegate;

    /**
     * @param items The array to iterate.
     */
    public ArrayIterator(final Object[] items) {
        this.delegate = ArrayIterators.iteratorOf(items);
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return this.delegate.next();
    }

    @Override
    public final void remove() {
        // Removal is not supported, so every call throws and the wrapped array can't be altered
        // through this iterator.
        throw new UnsupportedOperationException();
    }
}
