/*
 * Shows a fixed list of strings in a RecyclerView, inflating one view-bound row per holder and
 * setting its text to the string at the bound position. The list is read directly, so it must not
 * change without the adapter being notified.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.databinding.StringlistitemBinding

class StringListAdapter(
    private val itemList: List<String>
) : RecyclerView.Adapter<StringListAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return this.itemList.size
    }

    override fun onBindViewHolder(holder: StringListAdapter.ViewHolder, position: Int) {
        holder.bind(itemList.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringListAdapter.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches row views itself.
        val binding = StringlistitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(
        private val binding: StringlistitemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.text.text = item
        }
    }
}
