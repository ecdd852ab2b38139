// Stand-in for com.scwang.smartrefresh.layout.constant.RefreshState (SmartRefreshLayout, not served):
// the state a refresh layout is put in; the code names only the type.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
}
