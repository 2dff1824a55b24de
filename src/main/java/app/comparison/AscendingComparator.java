/*
 * Singleton comparator that orders Comparable objects by their own compareTo; reversed() returns
 * the descending singleton, and the raw compare casts both arguments, so non-Comparable input
 * throws ClassCastException.
 */
package app.comparison;

import java.util.Comparator;

final class AscendingComparator implements Comparator {
    public static final AscendingComparator ASCENDING = new AscendingComparator();

    private AscendingComparator() {
    }

    public int compare(Comparable<Object> first, Comparable<Object> second) {
        return first.compareTo(second);
    }

    @Override
    public int compare(Object first, Object second) {
        return compare((Comparable<Object>) first, (Comparable<Object>) second);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return DescendingComparator.DESCENDING;
    }
}
