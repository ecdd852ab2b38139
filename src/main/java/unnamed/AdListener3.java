package unnamed;

/**
 * 广告事件监听（AdListener2 的名字）
 */
public interface AdListener3 extends AdListener {
}
