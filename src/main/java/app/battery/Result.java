package app.battery;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Outcome of an operation, either ResultSuccess or ResultFailure. toResource handles only those
 * two.
 */
public abstract class Result<T> {
    private Result() {
    }

    /**
     * Lets the nested classes reach the private constructor. Pass null.
     */
    public Result(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Maps to Resource. A failure keeps only the exception message, which may be null.
     */
    public final Resource<T> toResource() {
        if (this instanceof ResultSuccess) {
            return new Resource.ResourceSuccess<>(((ResultSuccess<T>) this).getData());
        } else if (this instanceof ResultFailure) {
            ResultFailure resultFailure = (ResultFailure) this;
            return new Resource.ResourceError(resultFailure.getException().getMessage());
        } else {
            // Reached only by a subclass other than the two nested ones.
            throw new NoWhenBranchMatchedException();
        }
    }

    public final static class ResultSuccess<T> extends Result<T> {
        private final T data;

        /**
         * Data may be null. equals and hashCode tolerate it.
         */
        public ResultSuccess(T data) {
            super((DefaultConstructorMarker) null);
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
            if (!(obj instanceof ResultSuccess)) {
                return false;
            }
            ResultSuccess<?> resultSuccess = (ResultSuccess<?>) obj;
            return Intrinsics.areEqual(this.data, resultSuccess.data);
        }

        public int hashCode() {
            T data = this.data;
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
     * Raw type, since a failure carries no data. One instance can stand in for any Result<T>
     * through an unchecked use.
     */
    public final static class ResultFailure extends Result {
        private final Exception exception;

        public ResultFailure(Exception exception) {
            super((DefaultConstructorMarker) null);
            // Must be non-null, because toResource and hashCode dereference it.
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        public final Exception getException() {
            return this.exception;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResultFailure)) {
                return false;
            }
            ResultFailure resultFailure = (ResultFailure) obj;
            // Throwable does not override equals, so two failures match only with the same
            // exception instance.
            return Intrinsics.areEqual(this.exception, resultFailure.exception);
        }

        public int hashCode() {
            return this.exception.hashCode();
        }

        public String toString() {
            return String.format("Error(exception=%s)", this.exception);
        }
    }
}
