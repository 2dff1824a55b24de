/*
 * Carries an operation's value or its exception. Successes use value-based equality and failures
 * use instance-based equality. toResource converts either into a Resource, dropping everything of
 * a failure except its message.
 */
package app.battery

/**
 * Outcome of an operation, either ResultSuccess or ResultFailure. toResource handles only those
 * two.
 */
sealed class Result<out T> {

    /**
     * Maps to Resource. A failure keeps only the exception message, which may be null.
     */
    @Suppress("UNCHECKED_CAST")
    fun toResource(): Resource<@UnsafeVariance T> = when (this) {
        is ResultSuccess -> Resource.ResourceSuccess(data)
        // ResourceError is a raw Resource, so it stands for any Resource<T>.
        is ResultFailure -> Resource.ResourceError(exception.message) as Resource<T>
    }

    /**
     * Data may be null. equals and hashCode tolerate it.
     */
    class ResultSuccess<T>(val data: T) : Result<T>() {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ResultSuccess<*>) {
                return false
            }
            // Kotlin's == is null-safe, so two successes with null data are equal; only the data
            // is compared, never the type argument.
            return data == other.data
        }

        /**
         * Null data hashes to 0, which matches equals treating two null payloads as equal.
         */
        override fun hashCode(): Int = data?.hashCode() ?: 0

        /**
         * %s prints null data as null, and a success holding 42 reads Success(data=42).
         */
        override fun toString(): String = String.format("Success(data=%s)", data)
    }

    /**
     * A failure carries no data, so one instance stands for any Result<T>.
     */
    class ResultFailure(val exception: Exception) : Result<Nothing>() {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ResultFailure) {
                return false
            }
            // Throwable does not override equals, so two failures match only with the same
            // exception instance.
            return exception == other.exception
        }

        override fun hashCode(): Int = exception.hashCode()

        /**
         * Uses the exception's own toString, for example Error(exception=java.io.IOException:
         * timeout).
         */
        override fun toString(): String = String.format("Error(exception=%s)", exception)
    }
}
