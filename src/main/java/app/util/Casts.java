package app.util;

public final class Casts {
    // Unchecked cast to whatever type the caller expects.
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object) {
        // Nothing is checked here, so a wrong type fails where the result is used.
        return (T) object;
    }
}
