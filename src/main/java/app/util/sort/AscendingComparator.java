/*
 * Orders Comparable values by their natural order through one shared instance; reversed returns
 * the descending singleton instead of building a new wrapper.
 */
package app.util.sort;

import java.util.Comparator;

public final class AscendingComparator implements Comparator {
    public static final AscendingComparator INSTANCE = new AscendingComparator();

    @Override
    public int compare(Object o, Object o1) {
        // An argument that is not Comparable makes this cast throw ClassCastException.
        Comparable a = (Comparable) o;
        Comparable b = (Comparable) o1;
        return a.compareTo(b);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) DescendingComparator.INSTANCE;
    }
}
