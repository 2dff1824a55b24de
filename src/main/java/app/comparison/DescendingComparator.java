/*
 * Singleton comparator that reverses natural order by calling second.compareTo(first), so
 * compare(1, 2) is positive; reversed() returns the ascending singleton, and non-Comparable
 * arguments fail the cast.
 */
package app.comparison;

import java.util.Comparator;

final class DescendingComparator implements Comparator {
    public static final DescendingComparator DESCENDING = new DescendingComparator();

    private DescendingComparator() {
    }

    public int compare(Comparable<Object> first, Comparable<Object> second) {
        return second.compareTo(first);
    }

    @Override
    public int compare(Object first, Object second) {
        return compare((Comparable<Object>) first, (Comparable<Object>) second);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return AscendingComparator.ASCENDING;
    }
}
