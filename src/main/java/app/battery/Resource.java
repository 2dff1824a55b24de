/*
 * Result type with two variants: ResourceSuccess carries a value of type T and ResourceError
 * carries a message string. The private constructor means only the nested classes can extend
 * Resource. Callers can therefore branch on exactly these two cases with instanceof.
 */
package app.battery;

import kotlin.jvm.internal.Intrinsics;

public abstract class Resource<T> {
    private Resource() {
    }

    public final static class ResourceSuccess<T> extends Resource<T> {
        private final T data;

        /**
         * Data may be null; equals, hashCode and toString all allow for it.
         */
        public ResourceSuccess(T data) {
            super();
            this.data = data;
        }

        public final T getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResourceSuccess)) {
                return false;
            }
            ResourceSuccess<?> resourceSuccess = (ResourceSuccess<?>) obj;
            return Intrinsics.areEqual(this.data, resourceSuccess.data);
        }

        public int hashCode() {
            T data = this.data;
            // Null data hashes to 0, in line with equals, which treats two null payloads as equal.
            if (data == null) {
                return 0;
            }
            return data.hashCode();
        }

        public String toString() {
            return String.format("Success(data=%s)", this.data);
        }
    }

    /**
     * Raw type, so one error can stand for any Resource<T>.
     */
    public final static class ResourceError extends Resource {
        private final String errorMessage;

        /**
         * The message is not checked, so an error with a null message is allowed and hashes to 0.
         */
        public ResourceError(String errorMessage) {
            super();
            this.errorMessage = errorMessage;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResourceError)) {
                return false;
            }
            ResourceError error = (ResourceError) obj;
            // Two errors are equal when their messages match, whatever Resource type each stood
            // for.
            return Intrinsics.areEqual(this.errorMessage, error.errorMessage);
        }

        public int hashCode() {
            String message = this.errorMessage;
            if (message == null) {
                return 0;
            }
            return message.hashCode();
        }

        public String toString() {
            return String.format("Error(errorMessage=%s)", this.errorMessage);
        }
    }
}
