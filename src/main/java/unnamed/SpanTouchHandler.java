/*
 * Makes ITouchableSpan links in a TextView respond to touch while letting other touches pass
 * through, so gestures such as long press still reach the view. findSpanAt maps a touch point to a
 * text offset and looks up a span there. On down, handleTouch uses it to press and select a span,
 * then keeps that span weakly across later events. A move off the span cancels the press, and an
 * up on it triggers the click. A widget that implements ISpanTouchFix is told after each event
 * whether a span is being handled.
 */
package unnamed;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import com.qmuiteam.qmui.link.ITouchableSpan;
import com.qmuiteam.qmui.widget.textview.ISpanTouchFix;

public class SpanTouchHandler {
    /**
     * Holds the span pressed on the last down, or null when nothing is pressed. The reference is
     * weak, so a span dropped from the text is not kept alive.
     */
    private WeakReference<ITouchableSpan> ___pressedSpanRef;

    /**
     * 仅根据触点坐标做命中检测，查找触点下的 ITouchableSpan（若存在）。
     *
     * 注意：本方法不修改选区/按压态，也不更新内部按下态。
     */
    public ITouchableSpan findSpanAt(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // These steps turn view coordinates into layout coordinates: padding is subtracted and
        // scroll is added back.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = -1;
        float fx = x;
        try {
            off = layout.getOffsetForHorizontal(line, fx);
            float lineLeft = layout.getLineLeft(line);
            float lineRight = layout.getLineRight(line);
            // getOffsetForHorizontal snaps to the nearest character even past either end of the
            // line. Touches in the blank space beside the text are therefore marked as -1 so they
            // count as misses.
            if (fx < lineLeft || fx > lineRight) {
                off = -1;
            }
            ITouchableSpan[] candidates = buffer.getSpans(off, off, ITouchableSpan.class);
            if (candidates.length > 0) {
                // When spans overlap, the first one returned by getSpans wins.
                return candidates[0];
            }
        } catch (IndexOutOfBoundsException e) {
        }
        return null;
    }

    /**
     * 仅在点位于 ITouchableSpan 上时拦截，否则放行。
     *
     * @param widget  目标 TextView
     * @param buffer  文本内容（Spannable）
     * @param event   触摸事件
     * @return true 表示已消费（点中 span）；false 表示未命中，交由系统继续（如长按）
     */
    public boolean handleTouch(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ITouchableSpan span = findSpanAt(widget, buffer, event);
            if (span != null) {
                // 命中 span：自定义处理
                span.setPressed(true);
                // Selecting the span's range gives the visible pressed highlight; the up and
                // cancel branches remove it.
                Selection.setSelection(buffer, buffer.getSpanStart(span), buffer.getSpanEnd(span));
                ___pressedSpanRef = new WeakReference<ITouchableSpan>(span);
            }
            if (widget instanceof ISpanTouchFix) {
                ((ISpanTouchFix) widget).setTouchSpanHit(span != null);
            }
            return span != null; // 命中 span 才拦截
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            ITouchableSpan span = findSpanAt(widget, buffer, event);
            ITouchableSpan current = (___pressedSpanRef != null) ? ___pressedSpanRef.get() : null;
            // Spans are compared by identity. Once the reference is cleared, moving back onto the
            // same span does not press it again until the next down.
            if (current != null && current != span) {
                // 移出了原 span，自定义取消
                current.setPressed(false);
                ___pressedSpanRef = null;
                Selection.removeSelection(buffer);
                current = null;
            }
            if (widget instanceof ISpanTouchFix) {
                ((ISpanTouchFix) widget).setTouchSpanHit(current != null);
            }
            return current != null; // 仅在仍按住原 span 时消费交互
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            ITouchableSpan current = (___pressedSpanRef != null) ? ___pressedSpanRef.get() : null;
            boolean consumed = false;

            if (current != null) {
                // 命中 span：自定义弹起处理
                current.setPressed(false);
                consumed = true;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    current.onClick(widget);
                }
            }

            // After an up the pressed span and selection are always reset, whether or not a click
            // happened.
            ___pressedSpanRef = null;
            Selection.removeSelection(buffer);
            if (widget instanceof ISpanTouchFix) {
                ((ISpanTouchFix) widget).setTouchSpanHit(consumed);
            }
            return consumed;
        }

        // 其他事件（CANCEL等）：取消此前的按压态并放行
        ITouchableSpan current = (___pressedSpanRef != null) ? ___pressedSpanRef.get() : null;
        if (current != null) {
            current.setPressed(false);
        }
        if (widget instanceof ISpanTouchFix) {
            ((ISpanTouchFix) widget).setTouchSpanHit(false);
        }
        ___pressedSpanRef = null;
        Selection.removeSelection(buffer);
        return false;
    }
}
