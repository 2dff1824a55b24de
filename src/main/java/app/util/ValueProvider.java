package app.util;

public interface ValueProvider<T> {
    /**
     * Returns a T each time it is called.
     */
    T provide();
}
