// Stand-in for com.yao.guang.debugtools.model.subitem.DebugModelItem (one row of a debug tool page, not served): the row
// of one setting.
package com.yao.guang.debugtools.model.subitem;

import com.yao.guang.debugtools.model.IDebugModelItemSetting;

public class DebugModelItem<T extends IDebugModelItemSetting> {
    private T setting;

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }

}
