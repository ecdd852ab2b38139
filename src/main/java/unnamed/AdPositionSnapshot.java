/*
 * Holds a flat set of per-position request and result values, with no behaviour beyond a few type
 * conversions: setters store values and getters read them back. Loaders, the controller, the
 * strategy scheduler and the load tracker each fill their own group of fields on one instance, and
 * the reporting side reads what was set. Anything never set reads as null, 0 or false. Nothing is
 * locked, so threads that share an instance must order their own writes and reads.
 */
package unnamed;

import org.json.JSONObject;
import java.util.List;

// The snapshot of one ad position's request and result that the loaders fill and the statistics report.
public class AdPositionSnapshot {
    /**
     * These fields are typed Object, so each returns whatever was stored, or null before that;
     * setLevel(int) further down boxes its value into level.
     */
    private Object adPositionId;
    private Object adSource;
    private Object price;
    private Object level;
    /**
     * The String fields read null until their setters run, and no setter trims or checks them.
     */
    private String tag;
    private String positionId;
    private String author;
    /**
     * Kept as the very JSONObject passed to setExtras, not a copy, so later puts by the caller
     * show up here.
     */
    private JSONObject extras;
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String adPosName;
    /**
     * An int, so an unset type and type 0 read the same; the matching name field is also read by
     * getAdTypeName.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String adPosTag;
    private String note2;
    private String strategyTag;
    private String stgId;
    private String path;
    private String channel;
    private String region;
    private String source;
    /**
     * limit, loadMode and the other ints accept any value, negatives included, with no range
     * check.
     */
    private int limit;
    private String cacheKey;
    private int loadMode;
    private int colorIndex;
    /**
     * algEnabled starts false and is read through isAlgEnabled.
     */
    private boolean algEnabled;
    private String prefix;
    private long elapsedTime;
    private String description2;
    private String body;
    /**
     * predictRatio, resolvedScore and the other primitive doubles read 0.0 when unset.
     */
    private double predictRatio;
    private Object ecpmTag;
    private long timestamp2;
    private String deviceId;
    private String note;
    private double delay;
    private String slotType;
    private int rank;
    /**
     * Boxed, so it has three states, and null means unset; a caller that unboxes getCacheable()
     * into a boolean while it is null throws NullPointerException.
     */
    private Boolean cacheable;
    private int ecpmLimit;
    private int adCount;
    private int retryCount;
    private String host;
    private boolean connected;
    private String useLocalReason;
    private String sourceTag;
    private double resolvedScore;
    private long lastUpdate;
    private long remainingMillis;
    private Object legacyCode;
    private Object url2;
    /**
     * Boxed like cacheable; isEnabled and getEnabled read it differently when it is null.
     */
    private Boolean enabled;
    private double scale;
    private double ratio;
    private String label;
    private String linkUrl;
    private String adKey;
    private long timestamp;
    private int priority2;
    private String token2;
    private String adType;
    private String label2;
    private double weight2;
    private double ratio2;
    private Object configKey;
    private Object lastAccess;
    private Object channelName;
    private String adPosCode;
    private String adPosUrl;
    private Object stgVersion;
    private Object ecpmFloor;
    private String code;
    private Object elapsedMillis;
    private Object algTag;
    private Object payload;
    private Object adAction;
    private Object adStage;
    private String caption2Value;
    private Object errorDetail;
    /**
     * Declared Object but filled by setCategory2(String), so getCategory2 needs a cast before its
     * value can be used as text.
     */
    private Object category2;
    private double score2;
    private Object attempts2;
    private Object count3;
    private Object remainingTime;
    private long remainingTime3;
    private Object expiresAt;
    private Object extraFlag;
    private Object owner2;
    /**
     * weight is a nullable Double, while weight2 is a primitive double that reads 0.0 when unset.
     */
    private Double weight;
    private Object bidTag;
    private boolean cancelled;
    private int remainingTime2;
    private int remainingDelay;
    private String subtitle;
    private int bidType;
    /**
     * Both lists are held by reference, exactly as passed to setTags and setUrls.
     */
    private List<String> tags;
    private List<String> urls;
    private Object query;
    private Object nickName;
    private Object identifier;
    private Object path2;
    private Object iconPath;
    private Object detail;
    private Object attempts;
    private boolean secure;
    private long sequence;
    private String crowdId;
    private String subject;
    /**
     * A String even though setEndTime takes a long; the conversion happens in that setter.
     */
    private String endTime;
    private String owner;
    private String url;
    private String timedName;
    private String productTitle;
    private String configName;
    private String caption;
    private Object score;
    private Object bidWeight;
    private Object count2;
    private String summary;
    private Object slotIndex;
    /**
     * Object-typed; setCategory stores a String here.
     */
    private Object category;
    private Object rating;
    private Object enabled2;
    private String dimensionText;
    private String posDisplayName;
    private Object limitCount;
    private String crowdLabel;
    private String mediaId;
    private Object mediaName;
    private Object alias;
    private boolean visible3;
    private String extraTag;
    private String sessionId;
    private Object crowdName;
    private Object codeValue;
    private String adPosKey;
    private Object adPosSource;
    private Object bidName;
    private Object strategyId;
    private Object adPosId;
    private Object autoKey;
    private Object ecpmOffset;
    private String crowdTag;
    private String crowdGroup;
    private Object traceId;
    private String labels2;
    private List<String> pageNames;
    private List<String> labels;
    private double ecpmValue;
    /**
     * Object-typed; setPriority(int) stores a boxed Integer here.
     */
    private Object priority;
    private String caption2;
    private Object caption2Value2;
    private String summaryText;
    private String detailText;
    private Object isVisible;
    /**
     * host2 is a JSONObject kept apart from the String host, and each has its own getter.
     */
    private JSONObject host2;
    private Object index;
    private Object style;
    private int level2;
    private Object description3;
    private Object costTime;
    private double bidScore;
    private Object key;
    private Object deadline;
    private Object level3;
    private double elapsed;
    private String message;
    private Object sortIndex;
    private boolean success;
    private String filePath;
    private int responseCode;
    private int position;
    private Object modelCode;
    private Object legacyId;
    private Object errorMessage;
    private String title2;
    private double ratio3;
    private boolean cacheValid;

    public Object getAdPositionId() {
        return adPositionId;
    }

    public Object getAdSource() {
        return adSource;
    }

    public Object getPrice() {
        return price;
    }

    public Object getLevel() {
        return level;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getAdPosTag() {
        return adPosTag;
    }

    public void setAdPosTag(String adPosTag) {
        this.adPosTag = adPosTag;
    }

    public void setNote2(String note2) {
        this.note2 = note2;
    }

    public String getStrategyTag() {
        return strategyTag;
    }

    public void setStrategyTag(String strategyTag) {
        this.strategyTag = strategyTag;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public boolean isAlgEnabled() {
        return algEnabled;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public String getDescription2() {
        return description2;
    }

    public String getBody() {
        return body;
    }

    public double getPredictRatio() {
        return predictRatio;
    }

    public Object getEcpmTag() {
        return ecpmTag;
    }

    public long getTimestamp2() {
        return timestamp2;
    }

    public void setTimestamp2(long timestamp2) {
        this.timestamp2 = timestamp2;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setDelay(double delay) {
        this.delay = delay;
    }

    public String getSlotType() {
        return slotType;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public Boolean getCacheable() {
        return cacheable;
    }

    public void setCacheable(Boolean cacheable) {
        this.cacheable = cacheable;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * No clamp is applied: setRetryCount(-1) is stored and returned as -1.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setUseLocalReason(String useLocalReason) {
        this.useLocalReason = useLocalReason;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public double getResolvedScore() {
        return resolvedScore;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public long getRemainingMillis() {
        return remainingMillis;
    }

    public Object getLegacyCode() {
        return legacyCode;
    }

    public Object getUrl2() {
        return url2;
    }

    /**
     * Folds null into false: after setEnabled(null), isEnabled() is false while getEnabled() is
     * null.
     */
    public boolean isEnabled() {
        return enabled != null && enabled;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * Passing null puts the flag back to unset.
     */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public double getRatio() {
        return ratio;
    }

    /**
     * ratio, ratio2 and ratio3 are separate doubles, and setRatio writes only the first.
     */
    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    /**
     * timestamp and timestamp2 are separate longs, so setTimestamp leaves getTimestamp2 unchanged.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPriority2(int priority2) {
        this.priority2 = priority2;
    }

    public void setToken2(String token2) {
        this.token2 = token2;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getLabel2() {
        return label2;
    }

    public double getWeight2() {
        return weight2;
    }

    /**
     * weight2 is a primitive double kept apart from the Double weight.
     */
    public void setWeight2(double weight2) {
        this.weight2 = weight2;
    }

    public double getRatio2() {
        return ratio2;
    }

    public Object getConfigKey() {
        return configKey;
    }

    public Object getLastAccess() {
        return lastAccess;
    }

    public Object getChannelName() {
        return channelName;
    }

    public String getAdPosCode() {
        return adPosCode;
    }

    public String getAdPosUrl() {
        return adPosUrl;
    }

    public Object getStgVersion() {
        return stgVersion;
    }

    public Object getEcpmFloor() {
        return ecpmFloor;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getElapsedMillis() {
        return elapsedMillis;
    }

    public Object getAlgTag() {
        return algTag;
    }

    public Object getPayload() {
        return payload;
    }

    public Object getAdAction() {
        return adAction;
    }

    public Object getAdStage() {
        return adStage;
    }

    public String getCaption2Value() {
        return caption2Value;
    }

    public Object getErrorDetail() {
        return errorDetail;
    }

    public Object getCategory2() {
        return category2;
    }

    public double getScore2() {
        return score2;
    }

    public Object getAttempts2() {
        return attempts2;
    }

    public Object getCount3() {
        return count3;
    }

    public Object getRemainingTime() {
        return remainingTime;
    }

    public long getRemainingTime3() {
        return remainingTime3;
    }

    public Object getExpiresAt() {
        return expiresAt;
    }

    public Object getExtraFlag() {
        return extraFlag;
    }

    public Object getOwner2() {
        return owner2;
    }

    /**
     * Returns null until setWeight is called with a value.
     */
    public Double getWeight() {
        return weight;
    }

    /**
     * Accepts null, which returns weight to unset.
     */
    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Object getBidTag() {
        return bidTag;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public int getRemainingTime2() {
        return remainingTime2;
    }

    public int getRemainingDelay() {
        return remainingDelay;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    /**
     * The caller's list itself is kept, so adding to it afterwards changes what this snapshot
     * holds.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public Object getQuery() {
        return query;
    }

    public Object getNickName() {
        return nickName;
    }

    public Object getIdentifier() {
        return identifier;
    }

    public Object getPath2() {
        return path2;
    }

    public Object getIconPath() {
        return iconPath;
    }

    public Object getDetail() {
        return detail;
    }

    public Object getAttempts() {
        return attempts;
    }

    public boolean isSecure() {
        return secure;
    }

    public long getSequence() {
        return sequence;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public String getSubject() {
        return subject;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getOwner() {
        return owner;
    }

    public String getUrl() {
        return url;
    }

    public String getTimedName() {
        return timedName;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getConfigName() {
        return configName;
    }

    public String getCaption() {
        return caption;
    }

    public Object getScore() {
        return score;
    }

    public Object getBidWeight() {
        return bidWeight;
    }

    public Object getCount2() {
        return count2;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Fills summary; summaryText is a separate field.
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Object getSlotIndex() {
        return slotIndex;
    }

    public Object getCategory() {
        return category;
    }

    public Object getRating() {
        return rating;
    }

    public Object getEnabled2() {
        return enabled2;
    }

    public String getDimensionText() {
        return dimensionText;
    }

    public String getPosDisplayName() {
        return posDisplayName;
    }

    public Object getLimitCount() {
        return limitCount;
    }

    public String getCrowdLabel() {
        return crowdLabel;
    }

    public String getMediaId() {
        return mediaId;
    }

    public Object getMediaName() {
        return mediaName;
    }

    public Object getAlias() {
        return alias;
    }

    public boolean isVisible3() {
        return visible3;
    }

    public String getExtraTag() {
        return extraTag;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Object getCrowdName() {
        return crowdName;
    }

    public Object getCodeValue() {
        return codeValue;
    }

    public String getAdPosKey() {
        return adPosKey;
    }

    public Object getAdPosSource() {
        return adPosSource;
    }

    public Object getBidName() {
        return bidName;
    }

    public Object getStrategyId() {
        return strategyId;
    }

    public Object getAdPosId() {
        return adPosId;
    }

    public Object getAutoKey() {
        return autoKey;
    }

    public Object getEcpmOffset() {
        return ecpmOffset;
    }

    public String getCrowdTag() {
        return crowdTag;
    }

    public String getCrowdGroup() {
        return crowdGroup;
    }

    public Object getTraceId() {
        return traceId;
    }

    public String getLabels2() {
        return labels2;
    }

    public List<String> getPageNames() {
        return pageNames;
    }

    public List<String> getLabels() {
        return labels;
    }

    public double getEcpmValue() {
        return ecpmValue;
    }

    public Object getPriority() {
        return priority;
    }

    public String getCaption2() {
        return caption2;
    }

    public Object getCaption2Value2() {
        return caption2Value2;
    }

    public String getSummaryText() {
        return summaryText;
    }

    public String getDetailText() {
        return detailText;
    }

    public Object getIsVisible() {
        return isVisible;
    }

    public JSONObject getHost2() {
        return host2;
    }

    public Object getIndex() {
        return index;
    }

    public Object getStyle() {
        return style;
    }

    public int getLevel2() {
        return level2;
    }

    public Object getDescription3() {
        return description3;
    }

    public Object getCostTime() {
        return costTime;
    }

    public double getBidScore() {
        return bidScore;
    }

    public Object getKey() {
        return key;
    }

    public Object getDeadline() {
        return deadline;
    }

    public Object getLevel3() {
        return level3;
    }

    public double getElapsed() {
        return elapsed;
    }

    public String getMessage() {
        return message;
    }

    public Object getSortIndex() {
        return sortIndex;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getPosition() {
        return position;
    }

    public void setModelCode(Object modelCode) {
        this.modelCode = modelCode;
    }

    public void setLegacyId(Object legacyId) {
        this.legacyId = legacyId;
    }

    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setRatio3(double ratio3) {
        this.ratio3 = ratio3;
    }

    /**
     * cacheValid is a plain boolean, apart from the nullable cacheable and the cached flag further
     * down.
     */
    public void setCacheValid(boolean cacheValid) {
        this.cacheValid = cacheValid;
    }

    // the bid a cached ad won (the ad controller's report of a cache-first load)
    private String remarkText;
    /**
     * ecpmRate is a nullable Double, null until setEcpmRate is called.
     */
    private Double ecpmRate;
    /**
     * subtitle2 is a field apart from subtitle, so setting one leaves the other as it was.
     */
    private String subtitle2;

    public void setRemarkText(String remarkText) {
        this.remarkText = remarkText;
    }

    /**
     * Stores a String in the Object field category2 declared above; its getter returns it as an
     * Object.
     */
    public void setCategory2(String category2) {
        this.category2 = category2;
    }

    public void setEcpmRate(Double ecpmRate) {
        this.ecpmRate = ecpmRate;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    // the load's request id and the controller's ad unit (the ad controller's reports)
    private String requestId;
    private String adUnitId;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // what the Pangle and Kuaishou loaders fill from the ad's material
    private String expKey;
    /**
     * title, title2 and title3 are three separate fields, each with its own setter.
     */
    private String title3;
    private String algKey;
    private String referrer;
    private String appName;
    private String corporation;
    private String packageName;
    private String description;
    private String extraValue;
    /**
     * visibleFlag is separate from visible3 and from isVisible.
     */
    private boolean visibleFlag;

    public void setExpKey(String expKey) {
        this.expKey = expKey;
    }

    /**
     * Fills the url read by getUrl; url2 is a separate field.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle3(String title3) {
        this.title3 = title3;
    }

    public void setAlgKey(String algKey) {
        this.algKey = algKey;
    }

    /**
     * Fills the owner read by getOwner; owner2 is separate.
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    /**
     * Stores a String in the Object field category; getCategory returns it as an Object.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public void setVisibleFlag(boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    // what the GDT, Baidu and Sigmob loaders fill from the ad and the network
    private String appVersion;
    private String privacyUrl;
    private String permissionUrl;
    private String functionUrl;
    private String pluginVersion;
    private String userId;
    private String productId;
    private String creativeTitle;
    private String privacyInfo;
    private String sdkVersion;
    private String bidParams;
    private String adId;
    private String appKey;
    private String title;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setPermissionUrl(String permissionUrl) {
        this.permissionUrl = permissionUrl;
    }

    public void setFunctionUrl(String functionUrl) {
        this.functionUrl = functionUrl;
    }

    public void setPluginVersion(String pluginVersion) {
        this.pluginVersion = pluginVersion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCreativeTitle(String creativeTitle) {
        this.creativeTitle = creativeTitle;
    }

    public void setPrivacyInfo(String privacyInfo) {
        this.privacyInfo = privacyInfo;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setBidParams(String bidParams) {
        this.bidParams = bidParams;
    }

    /**
     * Fills the adId that getAdId, further down, returns.
     */
    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * Fills the sessionId read by getSessionId above.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // the strategy group the price rule matched: its id (the priority), level and rank
    private int rangeLevel;
    private int rangeRank;

    /**
     * Boxes the int into the Object field priority, so getPriority returns an Integer, e.g. 7
     * after setPriority(7).
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Sets rangeLevel and rangeRank together, apart from the level set by setLevel, so
     * setRangeText(2, 5) leaves getLevel() as it was.
     */
    public void setRangeText(int level, int rank) {
        this.rangeLevel = level;
        this.rangeRank = rank;
    }

    // what the loader chain stamps on a loader's record (request/load times, scene, log level) and the strategy
    // scheduler's report record (controller, source, times, event, error, result)
    private long requestTime;
    private long loadTime;
    private String sceneId;
    private int controllerHash;
    private String sourceId;
    private long startTime;
    private String eventType;
    private int errorCode;
    private String extraInfo;
    private int resultType;

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    /**
     * Boxes into the Object field level read by getLevel; level2 and rangeLevel are separate
     * fields.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * controllerHash holds whatever int the caller passes; the snapshot does not compute it.
     */
    public void setControllerHash(int controllerHash) {
        this.controllerHash = controllerHash;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * startTime is kept as a long, unlike endTime, which is kept as text.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Stores the decimal text of the long, e.g. 1500 becomes "1500", which getEndTime returns as a
     * String.
     */
    public void setEndTime(long endTime) {
        this.endTime = String.valueOf(endTime);
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    /**
     * errorCode and resultType are ints, so 0 is both the default and a value a caller may set.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    // what the ad load tracker (AdLoadTracker) reports of a loaded ad and sets on the loader it makes from the server's answer
    private String pageId, pageSource, paramInfo, subAccountId, adSourceType, creativeId, slotId, renderType;
    private int rewardCached;
    private boolean cached;
    public String getPageId() { return pageId; }
    public String getPageSource() { return pageSource; }
    /**
     * Reads adPositionTypeName, the same field that setAdPositionTypeName writes; there is no
     * separate type-name field.
     */
    public String getAdTypeName() { return adPositionTypeName; }
    /**
     * Returns the positionId set by setPositionId.
     */
    public String getPositionId() { return positionId; }
    public String getParamInfo() { return paramInfo; }
    public String getSubAccountId() { return subAccountId; }
    public String getAdSourceType() { return adSourceType; }
    public String getCreativeId() { return creativeId; }
    /**
     * The same adId that setAdId fills in the GDT, Baidu and Sigmob group.
     */
    public String getAdId() { return adId; }
    public String getSlotId() { return slotId; }
    public String getRenderType() { return renderType; }
    /**
     * Returns the requestId set by setRequestId in the controller's group.
     */
    public String getRequestId() { return requestId; }
    /**
     * Fills the extraTag read by getExtraTag above.
     */
    public void setExtraTag(String extraTag) { this.extraTag = extraTag; }
    /**
     * rewardCached is an int and cached is a separate boolean, so setting one leaves the other
     * unchanged.
     */
    public void setRewardCached(int rewardCached) { this.rewardCached = rewardCached; }
    public void setCached(boolean cached) { this.cached = cached; }
}
