package unnamed;

public interface StatusCallback {

    // 状态常量定义
    int STATUS_LOADING = 1;   // 加载中
    int STATUS_LOADED = 2;    // 已加载
    int STATUS_FAILED = 3;    // 加载失败
    int STATUS_CLOSED = 4;    // 已关闭

    /**
     * 状态变更回调
     * @param status 当前状态值，对应上述常量
     */
    void onStatusChanged(int status);

}
