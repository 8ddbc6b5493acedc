/*
 * Orders Comparable values in reverse natural order by calling compareTo on the second argument;
 * reversed hands back the ascending singleton, so the two flip to each other.
 */
package app.util.sort;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {
    public static final DescendingComparator INSTANCE = new DescendingComparator();

    @Override
    public int compare(Object o, Object o1) {
        Comparable a = (Comparable) o;
        Comparable b = (Comparable) o1;
        return b.compareTo(a);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) AscendingComparator.INSTANCE;
    }
}
