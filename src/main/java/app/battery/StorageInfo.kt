package app.battery

/**
 * Device storage in bytes, with the used and free shares in percent (NaN when the total is 0).
 */
data class StorageInfo(
    val totalBytes: Long,
    val freeBytes: Long,
    val usedPercent: Float,
    val freePercent: Float
)
