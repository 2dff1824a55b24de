/*
 * Static helpers for comparing Comparable values, including nulls, and for getting the shared
 * ascending comparator under a typed signature.
 */
package app.comparison;

import java.util.Comparator;

class Comparables {
    public static <T extends Comparable<?>> int compareNullsFirst(T first, T second) {
        // Identical references, including two nulls, give 0; a lone null sorts first, so (null, 5)
        // gives -1 and (5, null) gives 1.
        if (first == second) {
            return 0;
        } else if (first == null) {
            return -1;
        } else {
            return second == null ? 1 : ((Comparable<Object>) first).compareTo(second);
        }
    }

    public static <T extends Comparable<? super T>> Comparator<T> naturalOrder() {
        return (Comparator<T>) AscendingComparator.ASCENDING;
    }
}
