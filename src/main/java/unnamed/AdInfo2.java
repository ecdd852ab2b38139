package unnamed;

/**
 * 激励信息（奖励回调带出的广告信息）
 */
public class AdInfo2 {
}
