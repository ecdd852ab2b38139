// Stand-in for com.yao.guang.debugtools.model.IDebugModelItemSetting (a setting shown by one row of the ad SDK's debug
// tool, not served).
package com.yao.guang.debugtools.model;

public interface IDebugModelItemSetting {
}
