/*
 * Holds one mutable record of a user's promotion account: account status and cancellation state,
 * location, notice text, channel attribution, city blacklist result, a package-name list, a
 * timeout, return codes and advert display fields. It is a single data class with no methods of
 * its own, so nothing here sets an order of calls.
 */
package unnamed

/**
 * Every parameter has a default, so a bare PromotionAccountInfo() is valid. Most defaults are
 * false, 0 or null, but isNatureChannel starts true and attributionCount starts at 1. The
 * generated equals, hashCode and copy cover all these var fields, so changing one alters the hash.
 */
data class PromotionAccountInfo(
    var status: Boolean = false,// 状态
    var city: String? = null,
    var province: String? = null,
    var winningIdea: String? = null,
    var marketingPlatform: String? = null,
    var materialId: String? = null,
    var materialAccountId: String? = null,
    var isCancelAccount: Boolean = false,
    var isCanCancel: Boolean = false,
    var applyCancelTime: Long? = null,
    var isShowNotice: Boolean = false,// 是否展示通知
    var noticeContent: String? = null,// 通知公告内容
    var noticeTitle: String? = null,// 通知公告标题
    var activityChannel: String? = null,//活动渠道
    var isNatureChannel: Boolean = true,//是否为自然渠道
    var attributionType: Int = 0,//归因类型
    var attributionCount: Int = 1,//归因次数， 默认为1
    var isAttributionSuccess: Boolean = false,//归因是否成功

    // 城市拦截
    var currentCity: String? = null, // 当前定位城市
    var currentCityIsBlack: Boolean = false, // 当前城市是否为黑名单

    // 包名列表
    var packageNameList: List<String>? = null,

    // 同盾超时时间
    var tongDunTimeout: Long = 0,

    var isLogicNature: Boolean? = null,

    // 返回码
    var code: Int = 0,
    // 定制化返回码列表
    var customizeCodeList: List<String> ?= null,

    // 推广广告信息（TorreRixAdSdk.queryAdResult）
    var advert_id: Boolean = false,
    var promotion_name: String? = null,
    var promotion_message: String? = null,
    var cost: String? = null,
    var brand: String? = null,
    var thumb_img: String? = null,
    var target_url: String? = null,
    var is_ios: Boolean = false,
    var exposure_url: Boolean = false,
    var click_url: Long? = null,
    var download_url: Boolean = false,
    var show_url: String? = null,
    var order: String? = null,
    var is_video: Boolean = false,
    var create_time: Long? = null,
    var detail_images: List<String>? = null,
    var video_url: String? = null,
    var pkg_name: String? = null,
    var click_delay_sec: Int? = null,
    var deep_link_open_type: Int? = null,
    var media_id: String? = null,
    var advert_type: Int? = null,
    var click_type: Int? = null,
    var app_store_id: String? = null
)
