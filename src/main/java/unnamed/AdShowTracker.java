package unnamed;

/**
 * 广告控制器里留有其字段、未再调用任何成员的类型。
 */
public class AdShowTracker {
}
