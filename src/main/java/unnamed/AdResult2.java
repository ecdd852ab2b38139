/*
 * A plain holder: the public allowed flag is read directly, and the position config is set with
 * setConfig and read back through getData.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * A position's preset config as the config store hands it out: whether the preset may be used, and the position
 * config it carries.
 */
public class AdResult2 {
    public boolean allowed;
    private PositionConfigBean config;

    public void setConfig(PositionConfigBean config) {
        this.config = config;
    }

    /**
     * Null until setConfig is called.
     */
    public PositionConfigBean getData() {
        return config;
    }
}
