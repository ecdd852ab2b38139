/*
 * 把关键帧的 Path 和进度换算成路径上相应距离处的点；如果设置了回调，先用回调的结果。The PathMeasure is reused and is reset only when the
 * keyframe changes, and every call returns the same PointF.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

/**
 * 动态路径运动 - 沿着路径运动
 */
public class PathAnimation extends AbstractCombiner<PointF> {

    /**
     * Records which keyframe pathMeasure currently measures.
     */
    private PathKeyframe currentPathKeyframe;
    /**
     * Returned to callers and overwritten by the next call, so copy it to keep a value.
     */
    private final PointF point = new PointF();
    private final float[] position = new float[2];
    //PathMeasure用于测量Path,可根据长度获取path上指定点的坐标和正切值
    //setPath(path,forceClosed)
    //参数 path路径
    //参数 forceClosed是否将path路径进行闭合
    private PathMeasure pathMeasure = new PathMeasure();

    public PathAnimation(List<? extends Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    /**
     * keyxframe : 关键帧
     * progress ： 进度
     */
    @Override
    public PointF getValue(Keyframe<PointF> keyxframe, float progress) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyxframe;
        // 获取动画path
        Path path = pathKeyframe.getPath();
        // A keyframe without a path returns its start value unchanged.
        if (path == null) {
            return keyxframe.startValue;
        }

        // 自定义path动画
        KeyframeValueCallback callback = valueCallback;
        if (callback != null) {
            PointF value = (PointF) callback.resolveValue(pathKeyframe.startFrame, pathKeyframe.endFrame,
                    pathKeyframe.startValue, pathKeyframe.endValue, getLinearKeyframeProgress(), progress,
                    getProgress());
            // If the callback returns null, the point is looked up on the path.
            if (value != null) {
                return value;
            }
        }

        // This is an identity comparison, so setPath runs once per keyframe switch and not on
        // every frame.
        if (currentPathKeyframe != pathKeyframe) {
            //设置路径,不强制闭合
            pathMeasure.setPath(path, false);
            currentPathKeyframe = pathKeyframe;
        }
        PathMeasure pathMeasure = this.pathMeasure;
        // Progress scales the path length; for example, 0.25 on a path of length 200 gives
        // distance 50.
        float distance = progress * pathMeasure.getLength();
        // position 坐标x、y,不获取切线
        pathMeasure.getPosTan(distance, position, null);
        point.set(position[0], position[1]);
        return point;
    }

}
