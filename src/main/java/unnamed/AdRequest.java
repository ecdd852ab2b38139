package unnamed;

/**
 * 广告平台（一个广告联盟 SDK 的接入：初始化、应用 ID）
 */
public abstract class AdRequest {
}
