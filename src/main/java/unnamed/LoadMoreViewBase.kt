/*
 * Base for a list footer that shows the state of loading more items. Subclasses create the footer
 * view and return its four state views from a holder. bindStatus then makes exactly one of those
 * views visible for the current status.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class LoadMoreViewBase {
    abstract fun onCreateView(parent: ViewGroup): View

    abstract fun getLoadingView(holder: BaseViewHolder): View

    abstract fun getLoadComplete(holder: BaseViewHolder): View

    abstract fun getLoadEndView(holder: BaseViewHolder): View

    abstract fun getLoadFailView(holder: BaseViewHolder): View

    /**
     * Uses GONE rather than INVISIBLE, so hidden state views take no room in the footer.
     */
    private fun View.setViewVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The getters are called anew on each bind with the given holder, so they must find their
     * views inside that holder. Position is not used, and statuses other than the four listed
     * change nothing.
     */
    open fun bindStatus(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus) {
        when (loadMoreStatus) {
            LoadMoreStatus.Complete -> {
                getLoadingView(holder).setViewVisible(false)
                getLoadComplete(holder).setViewVisible(true)
                getLoadFailView(holder).setViewVisible(false)
                getLoadEndView(holder).setViewVisible(false)
            }

            LoadMoreStatus.Loading -> {
                getLoadingView(holder).setViewVisible(true)
                getLoadComplete(holder).setViewVisible(false)
                getLoadFailView(holder).setViewVisible(false)
                getLoadEndView(holder).setViewVisible(false)

            }

            LoadMoreStatus.Fail -> {
                getLoadingView(holder).setViewVisible(false)
                getLoadComplete(holder).setViewVisible(false)
                getLoadFailView(holder).setViewVisible(true)
                getLoadEndView(holder).setViewVisible(false)

            }

            LoadMoreStatus.End -> {
                getLoadingView(holder).setViewVisible(false)
                getLoadComplete(holder).setViewVisible(false)
                getLoadFailView(holder).setViewVisible(false)
                getLoadEndView(holder).setViewVisible(true)
            }
            else -> {}
        }
    }
}
