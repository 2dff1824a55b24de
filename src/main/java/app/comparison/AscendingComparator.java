package app.comparison;

import java.util.Comparator;

/**
 * Stateless singleton. Comparing a null argument throws NullPointerException from compareTo.
 */
final class AscendingComparator implements Comparator {
    public static final AscendingComparator ASCENDING = new AscendingComparator();

    private AscendingComparator() {
    }

    public int compare(Comparable<Object> s1, Comparable<Object> s2) {
        return s1.compareTo(s2);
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
