/*
 * Action that decides at start whether to run apply, using two checks that subclasses supply.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.engine.action.ActionHolder;
import com.otaliastudios.cameraview.engine.action.BaseAction;

// 状态更新处理器，包含执行动作限制的检验
// 符合条件时执行定义的动作，否则直接结束
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
abstract public class ConditionalActionHandler extends BaseAction {
    // 是否需要跳过
    abstract public boolean isBlocked(@NonNull ActionHolder builder);
    // action执行条件
    abstract public boolean canApply(@NonNull ActionHolder builder);
    // 需要执行的动作
    abstract public void apply(@NonNull ActionHolder builder);

    @Override
    public final void onStart(@NonNull ActionHolder builder) {
        super.onStart(builder);
        // isBlocked is always called, and before canApply; canApply still runs when the action is
        // blocked.
        boolean blocked = this.isBlocked(builder);
        if (this.canApply(builder) && !blocked) {
            this.apply(builder);
        } else {
            // Either check failing skips apply entirely and sets the state to Integer.MAX_VALUE.
            this.setState(Integer.MAX_VALUE);
        }

    }
}
