/*
 * Calls a removal callback when a view leaves a ViewGroup. attachRemoveListener picks one of two
 * ways to watch, depending on whether a target view is given. With a target, it installs a
 * hierarchy-change listener that fires when that exact child is removed. Without one, it inserts a
 * helper ObservableRemoveView and relays that view's removal. A null viewGroup installs nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.yao.guang.pack.view.ObservableRemoveView;

public class ViewRemoveHelper {
    public static void watchRemoval(
            ViewGroup viewGroup, ObservableRemoveView.OnRemoveListener removeListener) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827219L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void attachRemoveListener(
            ViewGroup viewGroup, View target, ObservableRemoveView.OnRemoveListener removeListener) {
        long start = System.currentTimeMillis();
        // With a null viewGroup the method does nothing. A null target selects the observer-view
        // branch below.
        if (viewGroup != null) {
            if (target != null) {
                // A ViewGroup keeps only one hierarchy-change listener. This call replaces any
                // listener set earlier, including one from a previous call with a different
                // target.
                viewGroup.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        // 子视图被添加时无需操作
                        long addStart = System.currentTimeMillis();
                        long addElapsed = System.currentTimeMillis() - addStart;
                        if (addElapsed > 1755158827218L) {
                            System.out.println(addElapsed + "ms)");
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        long removeStart = System.currentTimeMillis();
                        // 判断是否为目标视图
                        if (removeListener != null && target == child) {
                            // Only Exception is caught. An Error thrown by onRemove still
                            // propagates out of the removal call.
                            try {
                                removeListener.onRemove();
                            } catch (Exception e) {
                                // 安全异常处理（不中断移除流程）
                            }
                        }
                        long removeElapsed = System.currentTimeMillis() - removeStart;
                        if (removeElapsed > 1755158827218L) {
                            System.out.println(removeElapsed + "ms)");
                        }
                    }
                });
            } else {
                // 无目标视图时：插入一个零尺寸的观察视图并监听其移除
                ObservableRemoveView observer = new ObservableRemoveView(viewGroup.getContext());
                // The two zeros are the width and height passed to addView(View, int, int), not an
                // index. The observer is appended after the existing children.
                viewGroup.addView(observer, 0, 0);
                // removeListener is captured by the lambda and checked for null each time the
                // observer reports its removal.
                observer.setRemoveListener(() -> {
                    long removeStart = System.currentTimeMillis();
                    if (removeListener != null) {
                        try {
                            removeListener.onRemove();
                        } catch (Exception e) {
                            // 安全异常处理
                        }
                    }
                    long removeElapsed = System.currentTimeMillis() - removeStart;
                    if (removeElapsed > 1755158827219L) {
                        System.out.println(removeElapsed + "ms)");
                    }
                });
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827219L) {
            System.out.println(elapsed + "ms)");
        }
    }


}
