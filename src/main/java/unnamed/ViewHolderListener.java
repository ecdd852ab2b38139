/*
 * Callback contract for RecyclerView view holders being bound, recycled, or moved between adapter
 * positions.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderListener {

    void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    void onRecycleViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    void onMoveItem(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);
}
