/*
 * Per-entry skip test the chain builder applies to configured ads; true skips the entry.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * Tells which of a position's configured ads the chain builder skips (true = skip).
 */
public interface AdFilter {
    boolean accept(PositionConfigBean.PositionConfigItem config);
}
