package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * View偏移帮助类
 */
public final class ViewOffsetHelper {

    /** 要管理偏移量的 View */
    private final View view;

    /** View 布局时的顶部位置，作为偏移的基准 */
    private int layoutTop;
    /** View 布局时的左侧位置，作为偏移的基准 */
    private int layoutLeft;

    /** 目标顶部偏移量 */
    private int targetTop;
    /** 目标左侧偏移量 */
    private int targetLeft;

    /** 是否启用垂直偏移 */
    private boolean verticalOffsetEnabled = true;
    /** 是否启用水平偏移 */
    private boolean horizontalOffsetEnabled = true;

    /**
     * 构造函数
     * @param view 需要管理偏移量的 View
     */
    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * 应用偏移量到 View
     * 计算目标位置和当前位置的差值，并使用 {@link ViewCompat#offsetTopAndBottom(View, int)} 和
     * {@link ViewCompat#offsetLeftAndRight(View, int)} 进行实际的偏移操作。
     */
    public void applyOffsets() {
        // The view moves by the target minus its current offset from the layout base, so repeat
        // calls with unchanged targets move nothing. Example: layoutTop 100, getTop 110, targetTop
        // 30 moves the view down by 20.
        ViewCompat.offsetTopAndBottom(view, (targetTop - (view.getTop() - layoutTop)));
        ViewCompat.offsetLeftAndRight(view, (targetLeft - (view.getLeft() - layoutLeft)));
    }

    /**
     * 设置水平左偏移量
     * @param offset 新的左偏移量
     * @return 如果偏移量已更改并成功应用，则返回 true；否则返回 false
     */
    public boolean setLeftAndRightOffset(int offset) {
        // 只有启用了水平偏移，并且目标偏移量与当前偏移量不同才执行操作
        if (horizontalOffsetEnabled && targetLeft != offset) {
            targetLeft = offset;
            applyOffsets(); // 应用新的偏移量
            return true;
        }
        return false;
    }

    public boolean isHorizontalOffsetEnabled() {
        return horizontalOffsetEnabled;
    }

    public void setVerticalOffsetEnabled(boolean enable) {
        this.verticalOffsetEnabled = enable;
    }

    /**
     * 设置垂直顶部偏移量
     * @param offset 新的顶部偏移量
     * @return 如果偏移量已更改并成功应用，则返回 true；否则返回 false
     */
    public boolean setTopAndBottomOffset(int offset) {
        // 只有启用了垂直偏移，并且目标偏移量与当前偏移量不同才执行操作
        if (verticalOffsetEnabled && targetTop != offset) {
            targetTop = offset;
            applyOffsets(); // 应用新的偏移量
            return true;
        }
        return false;
    }

    /**
     * 设置垂直顶部偏移量和水平左偏移量
     * @param leftOffset 新的左偏移量
     * @param topOffset 新的顶部偏移量
     * @return 如果偏移量已更改并成功应用，则返回 true；否则返回 false
     */
    public boolean setTopAndLeftOffsets(int leftOffset, int topOffset) {
        // 如果垂直和水平偏移都未启用，则直接返回 false
        if (!horizontalOffsetEnabled && !verticalOffsetEnabled) {
            // With both directions disabled, neither target is stored.
            return false;
        }

        // 如果垂直和水平偏移都已启用
        if (horizontalOffsetEnabled && verticalOffsetEnabled) {
            // 仅当左偏移或顶部偏移与目标不同时才执行操作
            if (targetLeft != leftOffset || targetTop != topOffset) {
                // Both targets are stored before a single applyOffsets call, so the view moves
                // once on both axes.
                targetLeft = leftOffset;
                targetTop = topOffset;
                applyOffsets(); // 应用新的偏移量
                return true;
            }
        } else if (horizontalOffsetEnabled) {
            // 仅水平偏移已启用，调用设置水平偏移的方法
            return setLeftAndRightOffset(leftOffset);
        } else {
            // 仅垂直偏移已启用，调用设置垂直偏移的方法
            return setTopAndBottomOffset(topOffset);
        }
        // Reached only when both directions are enabled and neither offset changed. In mixed mode
        // the offset for the disabled direction is ignored.
        return false;
    }

    public void setHorizontalOffsetEnabled(boolean enable) {
        this.horizontalOffsetEnabled = enable;
    }

    public int getLayoutTop() {
        return layoutTop;
    }

    public boolean isVerticalOffsetEnabled() {
        return verticalOffsetEnabled;
    }

    public int getLayoutLeft() {
        return layoutLeft;
    }
    
    public int getLeftAndRightOffset() {
        return targetLeft;
    }

    public int getTopAndBottomOffset() {
        return targetTop;
    }

    /**
     * Recaptures the base after layout and reapplies the targets, so offsets survive a new layout.
     */
    public void onViewLayout() {
        captureLayoutOffsets(true);
    }

    /**
     * 记录视图当前的顶部和左侧位置作为偏移基准，并可选地立即应用目标偏移量。
     *
     * @param applyOffsets 如果为 true，则会调用 {@link #applyOffsets()} 以
     *                     立即应用目标偏移量。如果为 false，则只记录位置。
     */
    public void captureLayoutOffsets(boolean applyOffsets) {
        // 记录视图当前的顶部位置
        layoutTop = view.getTop();
        // 记录视图当前的左侧位置
        layoutLeft = view.getLeft();

        // 如果需要立即应用偏移，则调用 applyOffsets()
        if (applyOffsets) {
            // With false, the view stays where it is until applyOffsets is next called, even
            // though the base has changed.
            applyOffsets();
        }
    }
}
