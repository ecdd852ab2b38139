package unnamed;

import java.util.List;

public class SettingsModel extends Result2 {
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

}
