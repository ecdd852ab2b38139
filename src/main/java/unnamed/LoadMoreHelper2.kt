/*
 * Holds preload state for a BaseQuickAdapter list: checkPreload fires the load-more callback once
 * a position reaches the threshold, and the disabled or loading state suppresses it. Callers set
 * loading themselves; nothing here resets it.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

open class LoadMoreHelper2(baseQuickAdapter: BaseQuickAdapter<*, *>) : LoadMoreHelper {
    private val adapter: BaseQuickAdapter<*, *>
    private var enabled = false
    private var loading = false
    private var threshold = 1
    private var loadMoreListener: Callback2? = null
    override fun setLoadMoreListener(listener: Callback2?) {
        loadMoreListener = listener
    }

    fun setThreshold(threshold: Int) {
        this.threshold = threshold
    }

    fun getThreshold(): Int {
        return threshold
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    // 位置不超过阈值时触发加载回调
    fun checkPreload(pos: Int) {
        if (!enabled || loading) {
            return
        }
        // With the default threshold 1, positions 0 and 1 trigger; the callback runs on every such
        // call until setLoading(true).
        if (pos <= threshold) {
            if (loadMoreListener != null) {
                loadMoreListener!!.call()
            }
        }
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    init {
        adapter = baseQuickAdapter
    }
}
