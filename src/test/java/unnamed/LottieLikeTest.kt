/*
 * Checks the animatable point values, gradient interpolation and geometry helpers under
 * Robolectric, since they use android.graphics types. Each animatable is built from Keyframe lists
 * and turned into a keyframe animation by createTable, whose value is then read at a set progress.
 */
package unnamed

import android.graphics.Color
import android.graphics.PointF
import android.view.animation.LinearInterpolator
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.value.Keyframe
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LottieLikeTest {

    @Test
    fun pointValuesRunAsAnimations() {
        // A single keyframe holding only a value is static, so the animation returns that point at
        // any progress.
        val still = PointAnimatableValue(listOf(Keyframe(PointF(3f, 4f))))
        assertTrue(still.isStatic)
        val animation = still.createTable()
        assertTrue(animation is PointKeyframeAnimation)
        animation.setProgress(0.5f)
        assertEquals(PointF(3f, 4f), animation.value)

        // One keyframe moving from (0,0) to (1,1) over 0 to 1 is not static, and it is animated
        // along a path instead.
        val moving = PointAnimatableValue(listOf(Keyframe(null, PointF(0f, 0f), PointF(1f, 1f), LinearInterpolator(), 0f, 1f)))
        assertFalse(moving.isStatic)
        assertTrue(moving.createTable() is PathKeyframeAnimation)
    }

    @Test
    fun splitPointTakesXAndYFromTwoValues() {
        val split = AnimatableSplitPointValue(
            AnimatableFloatValue(listOf(Keyframe(5f))), AnimatableFloatValue(listOf(Keyframe(7f))))
        // Both components are static, so the split point is static. x comes from the first value
        // and y from the second.
        assertTrue(split.isStatic)
        val animation = split.createTable()
        animation.setProgress(0f)
        assertEquals(PointF(5f, 7f), animation.value)
        // Reading edges is not supported for a split point and throws.
        assertThrows(UnsupportedOperationException::class.java) { split.edges }
    }

    @Test
    fun gradientBlendsPositionsAndColorsAndRefusesOtherLengths() {
        val start = Gradient(floatArrayOf(0f, 1f), intArrayOf(Color.BLACK, Color.RED))
        val end = Gradient(floatArrayOf(0.5f, 1f), intArrayOf(Color.BLACK, Color.RED))
        val out = Gradient(FloatArray(2), IntArray(2))
        // Positions are blended per index at 0.5: (0 + 0.5) / 2 = 0.25 and (1 + 1) / 2 = 1.
        // Identical colours stay unchanged.
        out.interpolate(start, end, 0.5f)
        assertArrayEquals(floatArrayOf(0.25f, 1f), out.positions, 0f)
        assertArrayEquals(intArrayOf(Color.BLACK, Color.RED), out.colors)
        val three = Gradient(FloatArray(3), IntArray(3))
        // Gradients with different stop counts, 2 and 3, are refused.
        assertThrows(IllegalArgumentException::class.java) { out.interpolate(start, three, 0.5f) }
    }

    @Test
    fun geometryHelpersClampAndInterpolate() {
        // 9 is clamped to the upper bound 5.
        assertEquals(5, GeometryUtils.clampInt(9, 0, 5))
        // A quarter of the way from 0 to 10 is 2.5.
        assertEquals(2.5f, GeometryUtils.lerpFloat(0f, 10f, 0.25f), 0f)
        // The result is non-negative for a negative dividend; the expected 2 matches floorMod(-7,
        // 3) = -7 + 9.
        assertEquals(2, GeometryUtils.floorModFloats(-7.9f, 3f))
    }
}
