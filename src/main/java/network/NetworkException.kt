package network

import java.io.IOException

/**
 * A transient network failure (no connection, timeout, failed remote fetch): the postback is
 * retried on a later start.
 */
class NetworkException(cause: Throwable) : IOException(cause.message, cause)
