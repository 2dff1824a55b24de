/*
 * Precondition helpers that throw standard exceptions when a reference is null or a condition is
 * false.
 */
package app.util;

import java.util.Objects;

public final class Checks {

    /**
     * The reference is returned unchanged so the check can wrap an expression inline.
     */
    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }

    public static <T> T checkNotNull(T reference, String message) {
        return Objects.requireNonNull(reference, message);
    }

    /**
     * The message is formatted only on failure, so passing checks never pay for String.format.
     */
    public static void checkState(boolean expression, String message, Object... args) {
        if (!expression) {
            throw new IllegalStateException(String.format(message, args));
        }
    }

    public static void checkArgument(boolean expression, String message, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }
}
