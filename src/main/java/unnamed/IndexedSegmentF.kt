/*
 * Segments carry the vertex indices of their two endpoints, so an intersection test can be settled
 * by shared vertices before the SegmentF geometry test runs. The secondary constructor copies each
 * end's index and coordinates from IndexedPointF.
 */
package unnamed

import com.otaliastudios.opengl.geometry.IndexedPointF
import com.otaliastudios.opengl.geometry.SegmentF

/**
 * 扩展了原有的几何处理相交方法，如果两个线段的点索引相同，则认为他们有相交点
 *
 * 注意，如果两个线段的点索引都不相同，还是正常的调用父类的相交算法实现
 *
 */
class IndexedSegmentF(val firstIndex: Int, val secondIndex: Int,
                      x1: Float, y1: Float,
                      x2: Float, y2: Float): SegmentF(x1, y1, x2, y2) {

    constructor(start: IndexedPointF, end: IndexedPointF): this(
        start.index, end.index,
        start.x, start.y, end.x, end.y)

    override fun intersects(other: SegmentF): Boolean {
        if (other is IndexedSegmentF) {
            // Both indices found means the same edge in either direction; for example, (0,1)
            // against (1,0) returns true.
            val doesOwnTwoVertices = other.hasIndex(firstIndex) && other.hasIndex(secondIndex)
            if (doesOwnTwoVertices) {
                return true
            }
            // Exactly one shared vertex, as with (0,1) against (1,2), returns false, so adjacent
            // edges meeting at their common endpoint are not counted as crossing.
            val doesOwnAVertex = other.hasIndex(firstIndex) || other.hasIndex(secondIndex)
            if (doesOwnAVertex) {
                return false
            }
        }
        // Reached when other is not indexed or when the two segments share no vertex.
        return super.intersects(other)
    }

    /**
     * 判断该线段是否拥有指定的顶点
     *
     * @param index 顶点索引
     */
    fun hasIndex(index: Int): Boolean {
        return (index == firstIndex || index == secondIndex)
    }
}
