package unnamed;

import java.util.List;

public class SettingsModel extends CheckResult {
    public String summary;

    public String iconUrl;

    public String key;

    public String title;

    public String label;

    public boolean locked;

    public Long timestamp;

    public String owner;

    public boolean checked;

    public String url;

    public String subtitle;

    public boolean visible;

    public boolean enabled;

    public Integer position;

    public List<String> tags;

    public boolean isVideo;

    public Long createTime;

    public List<String> detailImages;

    public String videoUrl;

    public String pkgName;

    public Integer clickDelaySec;

    public Integer deepLinkOpenType;

    public String mediaId;

    public Integer advertType;

    public Integer clickType;

    public String appStoreId;

    /** The user's session the user config carries (ConfigManager2 hands its tier to the user service). */
    public Session session;

    public static class Session {
        public int tier;
    }

    /** The config's id, name and value, as the SDK's debug report shows them. */
    public String id;
    public String name;
    public String value;

    public String getSummary() {
        return summary;
    }
}
