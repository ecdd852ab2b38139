/*
 * Extends BaseLoadListener with one call that sets whether loading is finished and returns a
 * boolean.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface LoadCompleteListener extends BaseLoadListener {

    /**
     * 设置此次数据加载已经加载完成了
     *
     * @param noMore true，表示完成
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMore);
}
