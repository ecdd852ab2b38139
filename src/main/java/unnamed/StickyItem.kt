/*
 * Implementers supply only isSticky; itemType is recomputed on every read, so a flag that changes
 * also changes the reported type.
 */
package unnamed

/**
 * 粘性Item接口，itemType 由 isSticky() 决定
 */
interface StickyItem : ItemTypeProvider {
    fun isSticky(): Boolean

    override val itemType: Int
        get() = if (isSticky()) ItemType.TYPE_STICKY else ItemType.TYPE_NORMAL

    companion object ItemType {
        /**
         * Both constants are negative.
         */
        const val TYPE_STICKY = -99
        const val TYPE_NORMAL = -100
    }
}
