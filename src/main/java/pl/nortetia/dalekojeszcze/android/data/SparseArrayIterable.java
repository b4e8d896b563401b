/*
 * Walks a SparseArray's values in ascending key order by position, serving as both the Iterable
 * and its own Iterator. iterator() returns this and the index is never reset, so each instance
 * gives a single pass. A second for-each over the same instance yields nothing.
 */
package pl.nortetia.dalekojeszcze.android.data;

import android.util.SparseArray;

import java.util.Iterator;
import java.util.NoSuchElementException;

class SparseArrayIterable<T> implements Iterable<T>, Iterator<T> {
    final ItemStore owner;
    private int index;
    private SparseArray<T> array;

    public SparseArrayIterable(ItemStore owner, SparseArray array) {
        this.owner = owner;
        index = 0;
        this.array = array;
    }

    @Override
    public Iterator<T> iterator() {
        return this;
    }

    @Override
    public boolean hasNext() {
        return index < array.size();
    }

    @Override
    public T next() {
        if (index == array.size()) {
            throw new NoSuchElementException();
        }
        // keyAt turns the position into a key, and get with that key returns the value stored
        // there. The array is read live, so adding items during a walk shifts positions.
        return array.get(array.keyAt(index++));
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
