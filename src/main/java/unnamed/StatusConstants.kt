/*
 * Defines two integer status codes, idle as 0 and active as 1.
 */
package unnamed

/**
 * 状态常量。
 */
object StatusConstants {
    const val STATUS_IDLE = 0
    const val STATUS_ACTIVE = 1
}
