package unnamed;

/**
 * 广告事件监听
 */
public interface AdListener2 {
}
