/*
 * Adds nothing to PendingStrategy: its only constructor passes the pool config item unchanged to
 * the superclass.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * A bottom pool's config handed to the pool's ad controller as the position's strategy answer, so the controller
 * loads the pool's ads without asking for the strategy again.
 */
public class ForegroundSessionHelper extends PendingStrategy {

    public ForegroundSessionHelper(BottomAdPoolConfig.BottomAdPoolConfigItem poolConfig) {
        super(poolConfig);
    }
}
