package unnamed;

public interface CallbackRegistry {

    /**
     * 添加状态监听器
     * @param listener 状态监听器实例
     */
    void addListener(StateListener listener);

    /**
     * 移除状态监听器
     * @param listener 要移除的状态监听器实例
     */
    void removeListener(StateListener listener);

}
