package app.readiness;

/**
 * The interface defines the method to get the readiness state.
 */
public interface ReadinessSource {

    /**
     * Get the readiness state.
     * @return ReadinessState
     */
    ReadinessState getState();

    /**
     * The enum that represents all possible states for a ReadinessSource.
     */
    enum ReadinessState {
        /**
         * Only these two states exist; callers need handle no other value.
         */
        NOT_READY,
        READY
    }
}
