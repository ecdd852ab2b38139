/*
 * Converts decoded ad configuration responses into the app's own model objects, through two
 * independent static entry points that share no state. convertGlobalConfig builds an AdConfig from
 * a global response, copying scalar fields and handing each nested message or repeated field to a
 * private helper. convertAdConfigResp builds a PositionConfigBean for one ad position, sending
 * every rule entry in its two rule lists through convertAdRuleConfig. Both return null for a null
 * response. Most list helpers return null for a null list and otherwise a new list with one
 * converted element per source element, in source order.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfigMapper {
    public static AdConfig convertGlobalConfig(GlobalConfigBeanPb.Resp resp) {
        if (resp == null) {
            return null;
        }

        AdConfig config = new AdConfig();
        config.appSourceConfig = resp.getAppSourceConfig();
        config.userMustang = resp.getUserMustang();
        config.projectId = resp.getProjectId();
        // The three prices are stored as the text that String.valueOf gives for the source value's
        // numeric type, not as numbers.
        config.wiPrice = String.valueOf(resp.getWiPrice());
        config.newVersionWinPrice = String.valueOf(resp.getNewVersionWinPrice());
        config.faPrice = String.valueOf(resp.getFaPrice());
        config.uploadRate = resp.getUploadRate();
        // These three lists are assigned exactly as the getters return them, whereas several other
        // lists in this class are wrapped in a new ArrayList.
        config.uploadMissPositionList = resp.getUploadMissPositionList();
        config.closePositionList = resp.getClosePositionListList();
        config.filterEventList = resp.getFilterEventListList();
        config.bidCacheTime = resp.getBidCacheTime();
        config.positionAdTypes = convertPositionAdTypes(resp.getPositionAdTypeConfigsList());
        config.impressionLimits = convertImpressionLimits(resp.getImpressionLimitsList());
        config.adReqFreqConfig = convertAdReqFreqConfig(resp.getAdReqFreqConfigDto());
        // The same helper fills both pool lists, so base and high pools have an identical element
        // shape.
        config.basePoolConfigs = convertPoolConfigs(resp.getBasePoolConfigListList());
        config.highPoolConfigs = convertPoolConfigs(resp.getHighPoolConfigListList());
        config.ip = resp.getIp();
        config.ksMediaId = resp.getKsMediaId();
        config.riskShow = convertRiskShow(resp.getRiskShowEcpm());
        config.bidCacheLimit = resp.getBidCacheLimit();
        config.presetStrategyTimeout = resp.getPresetStrategyTimeout();
        config.waterfallDropNum = resp.getWaterfallDropNum();
        config.waterfallParallel = convertWaterfallParallel(resp.getWaterfallParallelNum());
        return config;
    }

    /**
     * Returns null for a null message; otherwise only riskEcpm is carried over.
     */
    private static AdConfig.RiskShow convertRiskShow(GlobalConfigBeanPb.RiskShowVo pbRiskShow) {
        if (pbRiskShow == null) return null;
        AdConfig.RiskShow riskShow = new AdConfig.RiskShow();
        riskShow.riskEcpm = pbRiskShow.getRiskEcpm();
        return riskShow;
    }

    /**
     * An empty source list yields an empty list, not null. Each entry's platform limits go through
     * convertPlatformLimits, so the result is two levels deep.
     */
    private static List<AdConfig.ImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> pbLimits) {
        if (pbLimits == null) return null;
        List<AdConfig.ImpressionLimit> limits = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO pbLimit : pbLimits) {
            AdConfig.ImpressionLimit limit = new AdConfig.ImpressionLimit();
            limit.adPositionType = pbLimit.getAdPositionType();
            limit.platformLimits = convertPlatformLimits(pbLimit.getPlatformLimitsList());
            limits.add(limit);
        }
        return limits;
    }

    /**
     * Copies one parallel count per named platform plus a catch-all count for every other
     * platform; null input gives null.
     */
    private static AdConfig.WaterfallParallel convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel pbParallel) {
        if (pbParallel == null) return null;
        AdConfig.WaterfallParallel waterfallParallel = new AdConfig.WaterfallParallel();
        waterfallParallel.csjParallelNum = pbParallel.getCsjParallelNum();
        waterfallParallel.gdtParallelNum = pbParallel.getGdtParallelNum();
        waterfallParallel.baiduParallelNum = pbParallel.getBaiduParallelNum();
        waterfallParallel.ksParallelNum = pbParallel.getKsParallelNum();
        waterfallParallel.elsePlatformParallelNum = pbParallel.getElsePlatformParallelNum();
        return waterfallParallel;
    }

    private static List<AdConfig.RepeatNotShowConfig> convertRepeatNotShowConfigs(List<GlobalConfigBeanPb.PlatformAdReqRepeatNotShowConfigDto> pbConfigs) {
        // Unlike the other list helpers, an empty list also returns null, so callers see null both
        // when the list is absent and when it has no entries.
        if (pbConfigs == null || pbConfigs.size() == 0) return null;
        List<AdConfig.RepeatNotShowConfig> configs = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformAdReqRepeatNotShowConfigDto pbConfig : pbConfigs) {
            AdConfig.RepeatNotShowConfig config = new AdConfig.RepeatNotShowConfig();
            config.limitBid = pbConfig.getLimitBid();
            config.platform = pbConfig.getPlatform();
            // Copying into a new ArrayList gives each config its own list of position types rather
            // than the source object's list.
            config.adPositionTypes = new ArrayList<>(pbConfig.getAdPositionTypeListList());
            configs.add(config);
        }
        return configs;
    }

    /**
     * String fields that are empty are skipped so the destination keeps its own default, and
     * adStyle 0 counts as unset. adType and the remaining numeric and flag fields are copied even
     * when zero. Several names differ between the two sides: outSort goes to priorityS, inSort to
     * weightL and ecpm to thirdEcpm.
     */
    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig src) {
        if (src == null) return null;

        PositionConfigBean.PositionConfigItem dest = new PositionConfigBean.PositionConfigItem();

        // 字符串类型检查
        if (!TextUtils.isEmpty(src.getAdId())) {
            dest.setAdId(src.getAdId());
        }
        if (!TextUtils.isEmpty(src.getAdName())) {
            dest.setAdName(src.getAdName());
        }
        if (!TextUtils.isEmpty(src.getAdPlatform())) {
            dest.setAdPlatform(src.getAdPlatform());
        }

        if (src.getAdStyle() != 0) {
            dest.setAdStyle(src.getAdStyle());
        }
        dest.setAdType(src.getAdType());
        if (!TextUtils.isEmpty(src.getAdTypeName())) {
            dest.setAdTypeName(src.getAdTypeName());
        }

        dest.setOpenShare(src.getOpenShare());
        dest.setPriorityS(src.getOutSort());
        dest.setProperty(src.getProperty());
        dest.setRevealEcpm(src.getRevealEcpm());
        dest.setShakeStatus(src.getShakeStatus());
        dest.setThirdEcpm(src.getEcpm());
        dest.setUseIcon(src.getUseIcon());
        dest.setWeightL(src.getInSort());

        return dest;
    }

    private static List<AdConfig.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> pbLimits) {
        if (pbLimits == null) return null;
        List<AdConfig.PlatformLimit> limits = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO pbLimit : pbLimits) {
            AdConfig.PlatformLimit limit = new AdConfig.PlatformLimit();
            limit.limitedBidding = pbLimit.getLimitedBidding();
            limit.limitedPlatform = pbLimit.getLimitedPlatform();
            limit.limitedTime = pbLimit.getLimitedTime();
            limits.add(limit);
        }
        return limits;
    }

    /**
     * Each block writes into dest only when the source holds a real value: text that is not empty,
     * a list or map with entries, or a moduleId other than 0. Anything left unset keeps
     * PositionConfigBean's default.
     */
    public static PositionConfigBean convertAdConfigResp(AdConfigProto.AdConfigResp src) {
        if (src == null) return null;
        PositionConfigBean dest = new PositionConfigBean();

        // 转换广告配置列表
        if (src.getConfigsList() != null && src.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> configs = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig config : src.getConfigsList()) {
                // convertAdRuleConfig returns null only for a null element, so the result has
                // exactly as many items as the source list.
                configs.add(convertAdRuleConfig(config));
            }
            dest.setAdConfig(configs);
        }

        // 基础字段直接赋值
        dest.setAdPositionType(src.getAdPositionType());
        if (!TextUtils.isEmpty(src.getAdPositionTypeName()))
            dest.setAdPositionTypeName(src.getAdPositionTypeName());
        if (!TextUtils.isEmpty(src.getAdPosName()))
            dest.setAdPosName(src.getAdPosName());

        // crowdId is written twice, here as the audience id and again below as the crowd id, so
        // both bean fields end up with the same value.
        if (!TextUtils.isEmpty(src.getCrowdId())) dest.setAudienceId(src.getCrowdId());
        // 转换竞价配置列表
        if (src.getBidConfigsList() != null && src.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> configs = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig config : src.getBidConfigsList()) {
                configs.add(convertAdRuleConfig(config));
            }
            dest.setBidConfigs(configs);
        }

        // 单值字段直接赋值
        dest.setCacheEmptyAutoPush(src.getCacheAfterShow());
        dest.setCacheNotEmptyAutoBidding(src.getPriceRatioStatus());
        if (!TextUtils.isEmpty(src.getCpAdPosId())) dest.setCpAdPosId(src.getCpAdPosId());
        dest.setAdPosId(src.getAdPosId());
        if (!TextUtils.isEmpty(src.getCrowdId())) dest.setCrowdId(src.getCrowdId());
        dest.setEnableCache(src.getSupportCacheStatus());
        dest.setEnableCacheHighEcpmAdPool(src.getHighStatus());
        // The (int) cast narrows the source value, so values outside int range do not come through
        // unchanged.
        dest.setIntervalTime((int) src.getIntervalTime());

        if (src.getLimitAdIdList() != null && src.getLimitAdIdList().size() > 0)
            dest.setLimitAdId(new ArrayList<>(src.getLimitAdIdList()));

        if (src.getLimitPlatformList() != null && src.getLimitPlatformList().size() > 0)
            dest.setLimitPlatform(new ArrayList<>(src.getLimitPlatformList()));

        if (!TextUtils.isEmpty(src.getLimitStg()))
            dest.setLimitStg(src.getLimitStg());
        // A moduleId of 0 is treated as absent. Any other value is stored as its decimal text, so
        // 42 becomes "42".
        if (src.getModuleId() != 0) dest.setModuleId(String.valueOf(src.getModuleId()));
        if (!TextUtils.isEmpty(src.getModuleName())) dest.setModuleName(src.getModuleName());
        dest.setMuted(src.getMuted());
        if (!TextUtils.isEmpty(src.getStgId())) dest.setStgId(src.getStgId());
        if (!TextUtils.isEmpty(src.getStgName())) dest.setStgName(src.getStgName());
        dest.setUsePreStg(src.getUsePreStg());
        // The vr-prefixed source fields map to the v-prefixed bean setters.
        if (!TextUtils.isEmpty(src.getVrAdPosId())) dest.setVAdPosId(src.getVrAdPosId());
        if (!TextUtils.isEmpty(src.getVrAdPosName())) dest.setVadPosName(src.getVrAdPosName());
        dest.setAlgStrategy(src.getAlgStrategy());

        // The map is copied into a HashMap only when it has entries; otherwise the bean's default
        // map stays in place.
        if (src.getPredictEcpmMapMap() != null && src.getPredictEcpmMapCount() > 0)
            dest.setPredictEcpmMap(new HashMap<>(src.getPredictEcpmMapMap()));

        dest.setPredictId(src.getPredictId());
        // Clamped to at least 1: a source value of 0 or less becomes 1, and 3 stays 3.
        dest.setFillAdTargetNum(Math.max(1, src.getFillAdTargetNum()));
        dest.setBidEcpmLimit(src.getBidShowTargetEcpm());
        dest.setAutoStrategyType(src.getStrategyAudienceType());
        dest.setAutoStrategyId(src.getAutoStrategyId());
        dest.setIp(src.getIp());
        dest.setBidStrategyType(src.getRealTimeBidType());
        return dest;
    }

    /**
     * Builds the request frequency rules. Null input gives null; otherwise every field is written.
     */
    private static AdConfig.AdConfigRules convertAdReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto src) {
        if (src == null) return null;

        AdConfig.AdConfigRules dest = new AdConfig.AdConfigRules();
        dest.fillSkipRate = src.getFillSkipRate();
        // 转换列表字段
        dest.fillAudience = new ArrayList<>(src.getFillAudienceList());
        dest.freqTime = src.getFreqTime();
        dest.freqAdIdCeil = src.getFreqAdIdCeil();

        // 类型转换
        dest.shareEcpm = (double) src.getShareEcpm();

        dest.shareStatus = src.getShareStatus();
        dest.mergeStatus = src.getMergeStatus();
        dest.firstUnshowRecycleStatus = src.getFirstUnshowRecycleStatus();
        // 嵌套结构转换
        dest.highPriceUnShowRecycleFields = convertHighPriceRecycleFields(
                src.getHighPriceUnShowRecycleFieldsList()
        );
        dest.highPriceCacheTime = src.getHighPriceCacheTime();
        dest.highPriceBackendNotify = src.getHighPriceBackendNotify();
        dest.highPriceUnshowRecycleStatus = src.getHighPriceUnshowRecycleStatus();
        dest.bidCacheStatus = src.getBidCacheStatus();
        if (src.getUnusedSharePoolPositionListCount() > 0) {
            dest.unusedSharePoolPositionList = new ArrayList<>(src.getUnusedSharePoolPositionListList());
        }
        dest.clientBid = src.getClientBid();
        // This may be null when the source list is empty, because of the null-on-empty rule in
        // convertRepeatNotShowConfigs.
        dest.repeatNotShowConfigs = convertRepeatNotShowConfigs(src.getAdReqRepeatNotShowConfigListList());
        dest.clientBidPlatforms = new ArrayList<>(src.getClientBidPlatformsList());
        dest.replaceToMeteor = src.getReplaceToMeteor();
        return dest;
    }

    /**
     * Each element starts from PositionAdType.create(), so any default it sets for expireTime and
     * overTime survives when the source value is 0 or negative.
     */
    private static List<AdConfig.PositionAdType> convertPositionAdTypes(List<GlobalConfigBeanPb.PositionAdTypeConfig> pbTypes) {
        if (pbTypes == null) return null;
        List<AdConfig.PositionAdType> types = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig pbType : pbTypes) {
            AdConfig.PositionAdType type = AdConfig.PositionAdType.create();
            // 1. 处理adType转换
            try {
                // adType arrives as text and is parsed, so "3" becomes 3. Text that is not a
                // number, including an empty string, raises a RuntimeException that aborts the
                // whole convertGlobalConfig call instead of skipping this entry.
                type.adType = Integer.parseInt(pbType.getAdType());
            } catch (NumberFormatException e) {
                throw new RuntimeException(e);
            }
            // 2. 处理expireTime
            if (pbType.getExpireTime() > 0) {
                type.expireTime = pbType.getExpireTime();
            }
            // 3. 处理overTime
            if (pbType.getOverTime() > 0) {
                type.overTime = pbType.getOverTime();
            }
            types.add(type);
        }
        return types;
    }

    /**
     * Converts the nested high-price recycle entries; a null list gives null and an empty list
     * gives an empty list.
     */
    private static List<AdConfig.HighPriceRecycleField> convertHighPriceRecycleFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> pbFields) {
        if (pbFields == null) return null;
        List<AdConfig.HighPriceRecycleField> fields = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField pbField : pbFields) {
            AdConfig.HighPriceRecycleField field = new AdConfig.HighPriceRecycleField();
            // ecpm is widened to double to match the destination field.
            field.ecpm = (double) pbField.getEcpm();
            field.positionType = pbField.getPositionType();
            fields.add(field);
        }
        return fields;
    }

    /**
     * Shared by the base and high pool conversions. positionIdList is assigned as the getter
     * returns it, without wrapping it in a new list.
     */
    private static List<AdConfig.PoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> pbConfigs) {
        if (pbConfigs == null) return null;
        List<AdConfig.PoolConfig> configs = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig pbConfig : pbConfigs) {
            AdConfig.PoolConfig config = new AdConfig.PoolConfig();
            config.adType = pbConfig.getAdType();
            config.poolId = pbConfig.getPoolId();
            config.positionIdList = pbConfig.getPositionIdList();
            configs.add(config);
        }
        return configs;
    }
}
