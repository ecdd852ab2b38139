/*
 * Turns a keyframe's start and end shapes into a Path for a given ratio, by blending them into one
 * reused shape and writing that into one reused Path.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeInterpolator
extends ValueAnimation<ShapeData, Path> {

	private final ShapeData shapeBuffer = new ShapeData();
	private final Path    pathBuffer = new Path();


	public PathKeyframeInterpolator(
			List<Keyframe<ShapeData>> keyframes) {
		super(keyframes);
	}

	@Override
	public Path interpolatePath(Keyframe<ShapeData> keyframe, float ratio) {
		ShapeData start = keyframe.startValue;
		ShapeData end   = keyframe.endValue;
		shapeBuffer.interpolateBetween(start, end, ratio);

		// The returned Path is the same object on every call, so each call overwrites the result
		// of the previous one.
		GeometryUtils.buildPath(shapeBuffer, pathBuffer);

		return pathBuffer;
	}

}
