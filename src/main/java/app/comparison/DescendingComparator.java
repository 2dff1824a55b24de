package app.comparison;

import java.util.Comparator;

/**
 * Stateless singleton that swaps the arguments, so the order is the reverse of natural order.
 */
final class DescendingComparator implements Comparator {
    public static final DescendingComparator DESCENDING = new DescendingComparator();

    private DescendingComparator() {
    }

    public int compare(Comparable<Object> s1, Comparable<Object> s2) {
        return s2.compareTo(s1);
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
