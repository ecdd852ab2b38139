package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.FloatRange;

import java.util.List;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.animation.content.KeyPathElementContent;

public class GeometryUtils {

	/**
	 * This scratch point is shared by every buildPath call, so overlapping calls would overwrite
	 * each other's last vertex.
	 */
	private static PointF lastPoint = new PointF();

	public static PointF addPoints(PointF A, PointF B) {
		return new PointF(A.x + B.x, A.y + B.y);
	}

	public static boolean isInRange(float val, float min, float max) {
		return (val >= min && val <= max);
	}

	public static int clampInt(int val, int min, int max) {
		return Math.max(min, Math.min(max, val));
	}

	public static float clampFloat(float val, float min, float max) {
		return Math.max(min, Math.min(max, val));
	}

	public static int lerpInt(int min, int max, @FloatRange(from = 0f, to = 1f) float a) {
		// The cast truncates toward zero, so lerpInt(0, 10, 0.55f) gives 5.
		return (int) (min + (a * (max - min)));
	}

	public static float lerpFloat(float min, float max, @FloatRange(from = 0f, to = 1f) float a) {
		return min + (a * (max - min));
	}

	public static double lerpDouble(double min, double max, @FloatRange(from = 0f, to = 1f) double a) {
		return min + (a * (max - min));
	}

	/**
	 * Floor modulo of the arguments truncated to int; the result takes the sign of the divisor.
	 */
	public static int floorModFloats(float x, float y) {
		// Both floats are truncated first, so floorModFloats(-7.9f, 3f) computes floorMod(-7, 3),
		// which is 2.
		return floorMod((int) x, (int) y);
	}

	private static int floorDiv(int x, int y) {
		final int r = x / y;

		// When the signs match or the division is exact, truncation already equals floor;
		// otherwise the result steps down one. For example, floorDiv(-7, 3) is -3. A zero divisor
		// throws ArithmeticException.
		if ((x ^ y) >= 0 || (x % y) == 0) {
			return r;
		}
		return r - 1;
	}

	private static int floorMod(int dividend, int divisor) {
		return dividend - (divisor * floorDiv(dividend, divisor));
	}

	/**
	 * Resets the given path and fills it with the shape's curves.
	 */
	public static void buildPath(ShapeData shapeData, Path path) {
		path.reset();
		PointF initialPoint = shapeData.getInitialPoint();
		path.moveTo(initialPoint.x, initialPoint.y);
		lastPoint.set(initialPoint.x, initialPoint.y);

		for (int i = 0; i < shapeData.getCurves().size(); i++) {
			CubicCurveData curveData = shapeData.getCurves().get(i);
			PointF cp1 = curveData.getControlPoint1();
			PointF cp2 = curveData.getControlPoint2();
			PointF vp = curveData.getVertex();

			// When the control points coincide with the segment's endpoints the curve is straight,
			// so a line is emitted instead of a cubic.
			if (cp1.equals(lastPoint) && cp2.equals(vp)) {
				path.lineTo(vp.x, vp.y);
			} else {
				path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vp.x, vp.y);
			}

			lastPoint.set(vp.x, vp.y);
		}

		if (shapeData.isClosed()) {
			path.close();
		}
	}

	/**
	 * Adds the corrected key path, resolved to the element, when the key path matches the element at the given depth.
	 *
	 * @param keyPath key path to match against
	 * @param depth   depth at which to match
	 * @param element element to be matched
	 */
	public static void collectMatching(KeyPath keyPath, int depth, List<KeyPath> addTo,
									   KeyPath correctedPath, KeyPathElementContent element) {
		if (keyPath.matches(element.getName(), depth)) {
			KeyPath currentPartialKeyPath = correctedPath.addKey(element.getName());
			addTo.add(currentPartialKeyPath.resolve(element));
		}
	}
}
