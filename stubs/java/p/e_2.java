package p;

import androidx.collection.LongSparseArray;

/**
 * Adapter: p.e_2 is androidx.collection.LongSparseArray under its minified name; g = get,
 * k = put, l = size, i = keyAt, m = valueAt.
 */
public class e_2<E> extends LongSparseArray<E> {
    public e_2() {
        super();
    }

    public e_2(int initialCapacity) {
        super(initialCapacity);
    }

    public E g(long key) {
        return get(key);
    }

    public void k(long key, E value) {
        put(key, value);
    }

    public int l() {
        return size();
    }

    public long i(int index) {
        return keyAt(index);
    }

    public E m(int index) {
        return valueAt(index);
    }
}
