package unnamed;

/**
 * recordEvent takes TYPE_INFO (1) or TYPE_WARNING (2) as event_type; logMessage takes free text
 * with no type or tag.
 */
public interface Reporter {

    // info
    public static final int TYPE_INFO = 1;
    // warning
    public static final int TYPE_WARNING = 2;

    public void logMessage(String message);

    /**
     * 事件统计
     *
     * @param tag           String 标签
     * @param event_type    int    事件数据类型，可以使用Reporter.TYPE_INFO, Reporter.TYPE_WARNING.
     * @param message       String 事件数据内容
     */
    public void recordEvent(int event_type, String tag, String message);

    /**
     * @param tag         String 标签
     */
    public void setTag(String tag);

    /**
     * @param timeout 超时时间
     */
    public void setTimeout(long timeout);

    /**
     * @param timeConsume 耗时时间
     */
    public void setDuration(long timeConsume);

    /**
     * @param group      分组
     * @param code       错误码
     */
    public void setCode(String group, int code);
}
