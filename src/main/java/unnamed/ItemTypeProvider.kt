package unnamed

interface ItemTypeProvider {
    fun getItemType(): Int
}
