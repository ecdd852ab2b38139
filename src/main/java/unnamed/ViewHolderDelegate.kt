/*
 * Contract for handling one kind of RecyclerView item: accepts tells whether an item belongs here,
 * getViewType gives its view type, and the delegate creates and binds the holders.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * 适配器代理接口，用于处理调用方业务逻辑的接口
 *
 * @param D 需要显示数据的类型
 * @param VH 当前需要显示的RecyclerView.ViewHolder
 */
interface ViewHolderDelegate<D, VH : RecyclerView.ViewHolder> {

    fun getViewType(): Int

    fun accepts(item: Any): Boolean

    fun createViewHolder(parent: ViewGroup): VH

    fun bindViewHolder(holder: VH, item: D, position: Int, context: Context)

}
