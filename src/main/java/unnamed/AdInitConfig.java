/*
 * Holds the settings the ad SDK starts with: the nested Builder fills them and the rest of the SDK
 * reads them through getters. The Builder writes straight into one instance and build() returns
 * that same instance, so anything set on the builder after build still changes the config in use.
 * A few values change after build: setUserId replaces the user id with the one the user check
 * reports, and the volatile interactive flag is switched by the ad positions. Several getters read
 * a field stored under another name (isAutoRefresh reads hasVideo, useTestServer reads
 * refreshIntervalSec, getAdConfigParams reads revokeAction), so follow the field, not the getter
 * name, when changing one.
 */
package unnamed;

/**
 * 广告 SDK 初始化配置（TorreRixAdSdk 由 AppConfig 建造）
 */
public class AdInitConfig {
    /**
     * Each builder setting keeps Java's default (0, false or null) until its setter runs, and
     * calling the same setter again replaces the earlier value; nothing is validated or trimmed.
     */
    private int placementName;
    private boolean hasVideo;
    /**
     * Flag-like settings such as this are held as raw text: only fullScreen is ever parsed
     * (isFullScreen), and the rest reach callers exactly as set, null included.
     */
    private String interactive;
    private String clickable;
    private String limitCount;
    private String timeoutMs;
    private String slotName;
    private String priority;
    private String secure;
    private String language;
    private String splashCode;
    private String locale;
    private String origin;
    private String adType;
    private String preload;
    private int slotId;
    private int autoRefresh;
    private String bidEnabled;
    private String adUnits;
    private String testMode;
    private String debugMode;
    private String appVersion;
    private String showCloseBtn;
    private String rewardName;
    private String cpmValue;
    private String callbackUrl;
    private String reportUrl;
    private String keywords;
    private String carrier;
    private String allowSkip;
    private String adCount;
    private boolean requestId;
    private String requestConfig;
    private String fullScreen;
    /**
     * The list set here is the caller's own object, not a copy, so later changes to that list show
     * through getCacheKey; fillEnabled is held the same way.
     */
    private java.util.List<String> cacheKey;
    private boolean pageName;
    private boolean videoUrl;
    private String legacyFlag;
    private String sessionId;
    private String loggable;
    private String platform;
    private String version;
    private String sourceName;
    private String delaySec;
    private boolean deepLink;
    private boolean refreshIntervalSec;
    private String landingActivity;
    private String nativeCode;
    private String userId;
    private String muted;
    private String logConfigs;
    private boolean blockedList;
    private boolean bannerCode;
    private int countryCode;
    private boolean autoPlay;
    private boolean clickUrl;
    private String currency;
    private boolean iconUrl;
    /**
     * Holds an Activity class, not an instance; getDeviceModel returns that Class exactly as set.
     */
    private Class<? extends android.app.Activity> deviceModel;
    private String secureKey;
    private String cacheEnabled;
    /**
     * A plain flag read by isAdConfigParams; getAdConfigParams, despite the shared name, returns
     * the separate revokeAction Runnable declared further down.
     */
    private boolean adConfigParams;
    private boolean adStrategy;
    private int adActivityClass;
    private java.util.List<String> fillEnabled;
    private int skipOnError;
    private boolean impressionUrl;
    private boolean downloadUrl;
    private boolean adListener;
    private Class<? extends ListItemType> maxAds;
    private DragAndSwipeListener rewardActivityClass;
    private String fallbackId;
    private PeriodicTimer privacyUrl;
    private boolean trackingUrl;
    /** A network's app id and app key (the Sigmob source reads them under these names). */
    private String resolvedClickUrl;
    private String resolvedTitleText;
    /** Further keys of the networks, by name (each network's ids when they are not given singly). */
    private java.util.Map<String, java.util.List<String>> extraLists;
    /** The SDK's app id (WeChat sign-in uses it); none of the app's settings is known to carry it, so it stays unset. */
    private String appId;

    /**
     * Each call starts a new builder and with it a new config, so no setting carries over from an
     * earlier build.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The getters below return exactly what the builder stored, with no copying, parsing or
     * defaulting.
     */
    public int getPlacementName() {
        return placementName;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public String getInteractive() {
        return interactive;
    }

    public String getClickable() {
        return clickable;
    }

    public String getLimitCount() {
        return limitCount;
    }

    public String getTimeoutMs() {
        return timeoutMs;
    }

    public String getSlotName() {
        return slotName;
    }

    public String getPriority() {
        return priority;
    }

    public String getSecure() {
        return secure;
    }

    public String getLanguage() {
        return language;
    }

    public String getSplashCode() {
        return splashCode;
    }

    public String getLocale() {
        return locale;
    }

    public String getOrigin() {
        return origin;
    }

    public String getAdType() {
        return adType;
    }

    public String getPreload() {
        return preload;
    }

    public int getSlotId() {
        return slotId;
    }

    public int getAutoRefresh() {
        return autoRefresh;
    }

    public String getBidEnabled() {
        return bidEnabled;
    }

    public String getAdUnits() {
        return adUnits;
    }

    public String getTestMode() {
        return testMode;
    }

    public String getDebugMode() {
        return debugMode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getShowCloseBtn() {
        return showCloseBtn;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getCpmValue() {
        return cpmValue;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getAllowSkip() {
        return allowSkip;
    }

    public String getAdCount() {
        return adCount;
    }

    public boolean isRequestId() {
        return requestId;
    }

    public String getRequestConfig() {
        return requestConfig;
    }

    public String getFullScreen() {
        return fullScreen;
    }

    /**
     * Returns the stored list itself, or null if setCacheKey never ran; a caller that edits it
     * edits the config.
     */
    public java.util.List<String> getCacheKey() {
        return cacheKey;
    }

    public boolean isPageName() {
        return pageName;
    }

    public boolean isVideoUrl() {
        return videoUrl;
    }

    public String getLegacyFlag() {
        return legacyFlag;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getLoggable() {
        return loggable;
    }

    public String getPlatform() {
        return platform;
    }

    public String getVersion() {
        return version;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getDelaySec() {
        return delaySec;
    }

    public boolean isDeepLink() {
        return deepLink;
    }

    public boolean isRefreshIntervalSec() {
        return refreshIntervalSec;
    }

    public String getLandingActivity() {
        return landingActivity;
    }

    public String getNativeCode() {
        return nativeCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getMuted() {
        return muted;
    }

    public String getLogConfigs() {
        return logConfigs;
    }

    public boolean isBlockedList() {
        return blockedList;
    }

    public boolean isBannerCode() {
        return bannerCode;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * A boolean distinct from getResolvedClickUrl's text; setting one leaves the other untouched.
     */
    public boolean isClickUrl() {
        return clickUrl;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isIconUrl() {
        return iconUrl;
    }

    public Class<? extends android.app.Activity> getDeviceModel() {
        return deviceModel;
    }

    public String getSecureKey() {
        return secureKey;
    }

    public String getCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isAdConfigParams() {
        return adConfigParams;
    }

    public boolean isAdStrategy() {
        return adStrategy;
    }

    public int getAdActivityClass() {
        return adActivityClass;
    }

    /**
     * Returns the list given to setFillEnabled; isFillEnabled reads the separate fillSwitch field
     * and is not affected by this list.
     */
    public java.util.List<String> getFillEnabled() {
        return fillEnabled;
    }

    public int getSkipOnError() {
        return skipOnError;
    }

    public boolean isImpressionUrl() {
        return impressionUrl;
    }

    public boolean isDownloadUrl() {
        return downloadUrl;
    }

    /**
     * The boolean from setAdListener(boolean); getAdListener returns the listener object from the
     * other overload.
     */
    public boolean isAdListener() {
        return adListener;
    }

    public Class<? extends ListItemType> getMaxAds() {
        return maxAds;
    }

    public DragAndSwipeListener getRewardActivityClass() {
        return rewardActivityClass;
    }

    public String getFallbackId() {
        return fallbackId;
    }

    public PeriodicTimer getPrivacyUrl() {
        return privacyUrl;
    }

    /**
     * The boolean from setTrackingUrl(boolean); getTrackingUrl returns the text held by
     * trackingUrlText.
     */
    public boolean isTrackingUrl() {
        return trackingUrl;
    }

    public String getAppId() {
        return appId;
    }

    public String getResolvedClickUrl() {
        return resolvedClickUrl;
    }

    public String getResolvedTitleText() {
        return resolvedTitleText;
    }

    /**
     * Null comes back in three cases: no setExtraList call ever ran (so the map does not exist
     * yet), the key was never added, or it was added with a null list; callers cannot tell these
     * apart from the result.
     */
    public java.util.List<String> getExtraList(String key) {
        return extraLists != null ? extraLists.get(key) : null;
    }

    /**
     * Setters write into the config at once and return the builder for chaining; any value, null
     * included, is accepted.
     */
    public static class Builder {
        /**
         * Created with the builder, so one builder always yields one config; every setter writes
         * here and build() returns it.
         */
        private final AdInitConfig config = new AdInitConfig();

        public Builder setPlacementName(int placementName) {
            config.placementName = placementName;
            return this;
        }

        /**
         * This value feeds two getters, isHasVideo and isAutoRefresh, so setting it true also
         * turns on the networks' debug switch.
         */
        public Builder setHasVideo(boolean hasVideo) {
            config.hasVideo = hasVideo;
            return this;
        }

        public Builder setInteractive(String interactive) {
            config.interactive = interactive;
            return this;
        }

        public Builder setClickable(String clickable) {
            config.clickable = clickable;
            return this;
        }

        public Builder setLimitCount(String limitCount) {
            config.limitCount = limitCount;
            return this;
        }

        public Builder setTimeoutMs(String timeoutMs) {
            config.timeoutMs = timeoutMs;
            return this;
        }

        public Builder setSlotName(String slotName) {
            config.slotName = slotName;
            return this;
        }

        public Builder setPriority(String priority) {
            config.priority = priority;
            return this;
        }

        public Builder setSecure(String secure) {
            config.secure = secure;
            return this;
        }

        public Builder setLanguage(String language) {
            config.language = language;
            return this;
        }

        public Builder setSplashCode(String splashCode) {
            config.splashCode = splashCode;
            return this;
        }

        public Builder setLocale(String locale) {
            config.locale = locale;
            return this;
        }

        public Builder setOrigin(String origin) {
            config.origin = origin;
            return this;
        }

        public Builder setAdType(String adType) {
            config.adType = adType;
            return this;
        }

        public Builder setPreload(String preload) {
            config.preload = preload;
            return this;
        }

        public Builder setSlotId(int slotId) {
            config.slotId = slotId;
            return this;
        }

        /**
         * Read only by getAutoRefresh; isAutoRefresh ignores it.
         */
        public Builder setAutoRefresh(int autoRefresh) {
            config.autoRefresh = autoRefresh;
            return this;
        }

        public Builder setBidEnabled(String bidEnabled) {
            config.bidEnabled = bidEnabled;
            return this;
        }

        public Builder setAdUnits(String adUnits) {
            config.adUnits = adUnits;
            return this;
        }

        public Builder setTestMode(String testMode) {
            config.testMode = testMode;
            return this;
        }

        public Builder setDebugMode(String debugMode) {
            config.debugMode = debugMode;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            config.appVersion = appVersion;
            return this;
        }

        public Builder setShowCloseBtn(String showCloseBtn) {
            config.showCloseBtn = showCloseBtn;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            config.rewardName = rewardName;
            return this;
        }

        public Builder setCpmValue(String cpmValue) {
            config.cpmValue = cpmValue;
            return this;
        }

        public Builder setCallbackUrl(String callbackUrl) {
            config.callbackUrl = callbackUrl;
            return this;
        }

        public Builder setReportUrl(String reportUrl) {
            config.reportUrl = reportUrl;
            return this;
        }

        public Builder setKeywords(String keywords) {
            config.keywords = keywords;
            return this;
        }

        public Builder setCarrier(String carrier) {
            config.carrier = carrier;
            return this;
        }

        public Builder setAllowSkip(String allowSkip) {
            config.allowSkip = allowSkip;
            return this;
        }

        public Builder setAdCount(String adCount) {
            config.adCount = adCount;
            return this;
        }

        public Builder setRequestId(boolean requestId) {
            config.requestId = requestId;
            return this;
        }

        public Builder setRequestConfig(String requestConfig) {
            config.requestConfig = requestConfig;
            return this;
        }

        public Builder setFullScreen(String fullScreen) {
            config.fullScreen = fullScreen;
            return this;
        }

        public Builder setCacheKey(java.util.List<String> cacheKey) {
            config.cacheKey = cacheKey;
            return this;
        }

        public Builder setPageName(boolean pageName) {
            config.pageName = pageName;
            return this;
        }

        public Builder setVideoUrl(boolean videoUrl) {
            config.videoUrl = videoUrl;
            return this;
        }

        public Builder setLegacyFlag(String legacyFlag) {
            config.legacyFlag = legacyFlag;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            config.sessionId = sessionId;
            return this;
        }

        public Builder setLoggable(String loggable) {
            config.loggable = loggable;
            return this;
        }

        public Builder setPlatform(String platform) {
            config.platform = platform;
            return this;
        }

        public Builder setVersion(String version) {
            config.version = version;
            return this;
        }

        public Builder setSourceName(String sourceName) {
            config.sourceName = sourceName;
            return this;
        }

        public Builder setDelaySec(String delaySec) {
            config.delaySec = delaySec;
            return this;
        }

        public Builder setDeepLink(boolean deepLink) {
            config.deepLink = deepLink;
            return this;
        }

        /**
         * Besides isRefreshIntervalSec, useTestServer reads this value, so true here sends
         * requests to the test server.
         */
        public Builder setRefreshIntervalSec(boolean refreshIntervalSec) {
            config.refreshIntervalSec = refreshIntervalSec;
            return this;
        }

        public Builder setLandingActivity(String landingActivity) {
            config.landingActivity = landingActivity;
            return this;
        }

        public Builder setNativeCode(String nativeCode) {
            config.nativeCode = nativeCode;
            return this;
        }

        /**
         * Sets only the starting value; AdInitConfig.setUserId later overwrites the same field
         * with the id the user check reports.
         */
        public Builder setUserId(String userId) {
            config.userId = userId;
            return this;
        }

        public Builder setMuted(String muted) {
            config.muted = muted;
            return this;
        }

        public Builder setLogConfigs(String logConfigs) {
            config.logConfigs = logConfigs;
            return this;
        }

        public Builder setBlockedList(boolean blockedList) {
            config.blockedList = blockedList;
            return this;
        }

        public Builder setBannerCode(boolean bannerCode) {
            config.bannerCode = bannerCode;
            return this;
        }

        public Builder setCountryCode(int countryCode) {
            config.countryCode = countryCode;
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            config.autoPlay = autoPlay;
            return this;
        }

        public Builder setClickUrl(boolean clickUrl) {
            config.clickUrl = clickUrl;
            return this;
        }

        public Builder setCurrency(String currency) {
            config.currency = currency;
            return this;
        }

        public Builder setIconUrl(boolean iconUrl) {
            config.iconUrl = iconUrl;
            return this;
        }

        public Builder setDeviceModel(Class<? extends android.app.Activity> deviceModel) {
            config.deviceModel = deviceModel;
            return this;
        }

        public Builder setSecureKey(String secureKey) {
            config.secureKey = secureKey;
            return this;
        }

        public Builder setCacheEnabled(String cacheEnabled) {
            config.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setAdConfigParams(boolean adConfigParams) {
            config.adConfigParams = adConfigParams;
            return this;
        }

        public Builder setAdStrategy(boolean adStrategy) {
            config.adStrategy = adStrategy;
            return this;
        }

        public Builder setAdActivityClass(int adActivityClass) {
            config.adActivityClass = adActivityClass;
            return this;
        }

        /**
         * Stores the list reference only; fillSwitch is untouched, so isFillEnabled keeps
         * returning false whatever list is given.
         */
        public Builder setFillEnabled(java.util.List<String> fillEnabled) {
            config.fillEnabled = fillEnabled;
            return this;
        }

        public Builder setSkipOnError(int skipOnError) {
            config.skipOnError = skipOnError;
            return this;
        }

        public Builder setImpressionUrl(boolean impressionUrl) {
            config.impressionUrl = impressionUrl;
            return this;
        }

        public Builder setDownloadUrl(boolean downloadUrl) {
            config.downloadUrl = downloadUrl;
            return this;
        }

        /**
         * Two overloads share this name: this boolean one feeds isAdListener, and the
         * AdInitListener one at the end of the builder feeds getAdListener. A bare null argument
         * selects the listener overload, since a boolean parameter cannot take null.
         */
        public Builder setAdListener(boolean adListener) {
            config.adListener = adListener;
            return this;
        }

        public Builder setMaxAds(Class<? extends ListItemType> maxAds) {
            config.maxAds = maxAds;
            return this;
        }

        public Builder setRewardActivityClass(DragAndSwipeListener rewardActivityClass) {
            config.rewardActivityClass = rewardActivityClass;
            return this;
        }

        public Builder setFallbackId(String fallbackId) {
            config.fallbackId = fallbackId;
            return this;
        }

        public Builder setPrivacyUrl(PeriodicTimer privacyUrl) {
            config.privacyUrl = privacyUrl;
            return this;
        }

        /**
         * The String overload further down writes trackingUrlText instead; each call changes only
         * its own field.
         */
        public Builder setTrackingUrl(boolean trackingUrl) {
            config.trackingUrl = trackingUrl;
            return this;
        }

        public Builder setResolvedClickUrl(String resolvedClickUrl) {
            config.resolvedClickUrl = resolvedClickUrl;
            return this;
        }

        public Builder setResolvedTitleText(String resolvedTitleText) {
            config.resolvedTitleText = resolvedTitleText;
            return this;
        }

        /**
         * The map is created by the first call, so a config built without one keeps it null; the
         * same key given twice keeps the last list, e.g. setExtraList(k, a) then setExtraList(k,
         * b) leaves getExtraList(k) returning b.
         */
        public Builder setExtraList(String key, java.util.List<String> values) {
            if (config.extraLists == null) {
                config.extraLists = new java.util.HashMap<>();
            }
            config.extraLists.put(key, values);
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy: a second build() gives the same object,
         * and setters called afterwards change the config already handed out.
         */
        public AdInitConfig build() {
            return config;
        }

        /**
         * These setters write fields declared after the Builder; the nested class can reach the
         * outer class's private fields wherever they appear.
         */
        public Builder setResolvedFallback(String resolvedFallback) {
            config.resolvedFallback = resolvedFallback;
            return this;
        }

        public Builder setInterstitialCode(String interstitialCode) {
            config.interstitialCode = interstitialCode;
            return this;
        }

        public Builder setResolvedFallbackId(String resolvedFallbackId) {
            config.resolvedFallbackId = resolvedFallbackId;
            return this;
        }

        public Builder setResolvedDownloadUrl(String resolvedDownloadUrl) {
            config.resolvedDownloadUrl = resolvedDownloadUrl;
            return this;
        }

        /**
         * Overloads the boolean setTrackingUrl; a String argument lands here and sets
         * trackingUrlText, which getTrackingUrl reads.
         */
        public Builder setTrackingUrl(String trackingUrlText) {
            config.trackingUrlText = trackingUrlText;
            return this;
        }

        public Builder setResolvedRequest(String resolvedRequest) {
            config.resolvedRequest = resolvedRequest;
            return this;
        }

        /**
         * Stores the listener that getAdListener returns; that getter gives null when only the
         * boolean overload was used.
         */
        public Builder setAdListener(AdInitListener listener) {
            config.initListener = listener;
            return this;
        }
    }

    /** The Pangle app id, the app's name as the networks show it, the Kuaishou app id, key and web key. */
    private String resolvedFallback;
    private String interstitialCode;
    private String resolvedFallbackId;
    private String resolvedDownloadUrl;
    /**
     * Text counterpart of the boolean trackingUrl; the two setTrackingUrl overloads write them
     * separately.
     */
    private String trackingUrlText;

    public String getResolvedFallback() {
        return resolvedFallback;
    }

    public String getInterstitialCode() {
        return interstitialCode;
    }

    public String getResolvedFallbackId() {
        return resolvedFallbackId;
    }

    public String getResolvedDownloadUrl() {
        return resolvedDownloadUrl;
    }

    /**
     * Returns the text overload's value, so it is null when only setTrackingUrl(boolean) was
     * called.
     */
    public String getTrackingUrl() {
        return trackingUrlText;
    }

    /** The networks' debug switch: the SDK's debug setting (SdkManager.isDebugConfig reads it as hasVideo). */
    public boolean isAutoRefresh() {
        // setAutoRefresh does not change this result; only setHasVideo does.
        return hasVideo;
    }

    /** The values the environment check compares the device id with; no setting of the app carries them. */
    private String tagText;
    private String extraInfo;

    /**
     * Nothing in this class assigns tagText or extraInfo, so both getters return null.
     */
    public String getTagText() {
        return tagText;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /** The device-id SDK's key and the app's listener told when device-id setup ends (set by the app on the builder). */
    private String resolvedRequest;
    private AdInitListener initListener;

    public String getResolvedRequest() {
        return resolvedRequest;
    }

    public AdInitListener getAdListener() {
        return initListener;
    }

    /** The group's app packages the SDK declares it supports (sent with the global config request); the app's config
     * names none. Whether the SDK reports its events, and whether it fetches its positions only when asked. */
    private String supportGroupPackages = "";
    private boolean reportDisabled;
    private boolean delayedInit;

    /**
     * Starts as an empty string rather than null, so it can be sent as is; nothing in this class
     * changes it.
     */
    public String getSupportGroupPackages() {
        return supportGroupPackages;
    }

    /**
     * With no setter in the class, the field keeps its default false, so reporting stays on.
     */
    public boolean isReportDisabled() {
        return reportDisabled;
    }

    /**
     * Likewise false by default, so fetching positions is not limited to when they are asked for.
     */
    public boolean isDelayedInit() {
        return delayedInit;
    }

    /** Requests go to the SDK's test server when the config asks for the sandbox (as SdkConfig3.isSandbox). */
    public boolean useTestServer() {
        // The test server is used only when the builder was given setRefreshIntervalSec(true); by
        // default that field is false.
        return isRefreshIntervalSec();
    }

    /** The service that judges a user check's answer before the SDK applies it (ConfigManager2); the app gives none. */
    private AdContext rewardAdService;

    /**
     * No setter exists in this class, so this returns null; a caller has to handle the no-service
     * case before calling dispatchResult.
     */
    public AdContext getRewardAdService() {
        return rewardAdService;
    }

    /** Takes the user id the SDK's user check reported. */
    public void setUserId(String userId) {
        // Replaces whatever user id the builder set; getUserId returns the newer value afterwards.
        this.userId = userId;
    }

    public boolean isFullScreen() {
        // Parses the raw text with Boolean.parseBoolean: "true" in any letter case gives true, and
        // anything else, null included, gives false. Example: setFullScreen("TRUE") makes this
        // true while getFullScreen still returns "TRUE"; "yes" or "1" give false.
        return Boolean.parseBoolean(fullScreen);
    }

    /** What the app runs when the user revokes the privacy policy, before the SDK signs out; the app gives none. */
    private Runnable revokeAction;

    /**
     * The Runnable has no setter here, so this returns null and a caller must check before running
     * it.
     */
    public Runnable getAdConfigParams() {
        return revokeAction;
    }

    /** The other networks' app ids and keys (AdAdapterManager registers a network only when all of its are set); the
     * app's config gives none. */
    private String resolvedSlotName, resolvedAppName, resolvedVideoUrl, resolvedImage, resolvedRequestId, resolvedDesc, resolvedExtraKey, resolvedAppKeyB, resolvedPlatformKey, resolvedTitle, resolvedIcon, resolvedDeviceModel, resolvedLanding, resolvedOsVersion, resolvedDeviceName, resolvedPlacement, resolvedSecret, defaultSlot;

    /**
     * None of these fields has a setter or any other assignment in the class, so each getter here
     * returns null.
     */
    public String getResolvedSlotName() {
        return resolvedSlotName;
    }

    public String getResolvedAppName() {
        return resolvedAppName;
    }

    public String getResolvedVideoUrl() {
        return resolvedVideoUrl;
    }

    public String getResolvedImage() {
        return resolvedImage;
    }

    public String getResolvedRequestId() {
        return resolvedRequestId;
    }

    public String getResolvedDesc() {
        return resolvedDesc;
    }

    public String getResolvedExtraKey() {
        return resolvedExtraKey;
    }

    public String getResolvedAppKeyB() {
        return resolvedAppKeyB;
    }

    public String getResolvedPlatformKey() {
        return resolvedPlatformKey;
    }

    public String getResolvedTitle() {
        return resolvedTitle;
    }

    public String getResolvedIcon() {
        return resolvedIcon;
    }

    public String getResolvedDeviceModel() {
        return resolvedDeviceModel;
    }

    public String getResolvedLanding() {
        return resolvedLanding;
    }

    public String getResolvedOsVersion() {
        return resolvedOsVersion;
    }

    public String getResolvedDeviceName() {
        return resolvedDeviceName;
    }

    public String getResolvedPlacement() {
        return resolvedPlacement;
    }

    public String getResolvedSecret() {
        return resolvedSecret;
    }

    public String getDefaultSlot() {
        return defaultSlot;
    }

    /** What the SDK's reports and debug lines show of its setup: the author's name, the fill switch and the extra
     * keys; the app's config gives none. */
    private String authorName;
    private boolean fillSwitch;
    private String[] extraKeys;

    /**
     * No assignment to authorName exists in the class, so this returns null.
     */
    public String getAuthorName() {
        return authorName;
    }

    /**
     * Reads fillSwitch, not the list from getFillEnabled; with no setter it stays false.
     */
    public boolean isFillEnabled() {
        return fillSwitch;
    }

    /**
     * Returns the array itself, null here, so code iterating it must check for null first.
     */
    public String[] getExtraKeys() {
        return extraKeys;
    }

    /** Whether the SDK has started and the user may interact with ads (set by the ad positions once it has). */
    private volatile boolean interactiveState;

    /**
     * Writes the volatile field, so a thread calling isInteractive afterwards sees the new value;
     * this is separate from the String interactive stored by the builder's setInteractive and
     * returned by getInteractive.
     */
    public void setInteractive(boolean interactive) {
        this.interactiveState = interactive;
    }

    /**
     * False until some caller runs setInteractive(true).
     */
    public boolean isInteractive() {
        return interactiveState;
    }

    /** Whether a controller's load is posted to the main thread (off the main thread) rather than run in place. */
    public boolean isMainThreadPost() {
        // Compares the calling thread's Looper with the main one: the main thread gets false and
        // any other thread gets true, including a thread without a Looper, where myLooper()
        // returns null. The answer depends on the caller's thread, not on any setting.
        return android.os.Looper.myLooper() != android.os.Looper.getMainLooper();
    }

    /** The banner carousel's interval in seconds (0: the network's own). */
    private int slideIntervalTime;

    /**
     * Nothing in the class sets the field, so this returns 0, the value meaning the network's own
     * interval.
     */
    public int getSlideIntervalTime() {
        return slideIntervalTime;
    }
}
