/*
 * Builds a DebugModelItem from a setting through the subclass hook buildItem and attaches the
 * setting to the result. It prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import com.yao.guang.debugtools.model.IDebugModelItemSetting;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;

public abstract class ModelItemFactory<T extends IDebugModelItemSetting> {

    public DebugModelItem createItem(T setting) {
        long current = System.currentTimeMillis();
        DebugModelItem<T> result = buildItem(setting);
        result.setIDebugModelItemSetting(setting);
        long cost = System.currentTimeMillis() - current;
        if (cost > 1755158846563L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    public abstract DebugModelItem<T> buildItem(T setting);
}
