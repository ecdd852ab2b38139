package unnamed

import com.chad.library.adapter.base.listener.OnItemClickListener

/** Item clicks of a BaseQuickAdapter list. */
interface ItemClickListener : OnItemClickListener
