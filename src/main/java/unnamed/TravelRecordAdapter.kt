/*
 * Feeds an expandable list from a fixed list of groups, each holding a possibly null list of
 * children. Group rows show the group's time and money total, with an arrow whose rotation follows
 * the expansion state. Child rows show a remark or a name, an amount and an icon. Both row kinds
 * reuse recycled views through a holder kept in the view's tag. Tapping a child on Android N or
 * later uploads its project and record ids, sleeps one second and posts true to a shared LiveData;
 * every tap is then reported to analytics.
 */
package unnamed

import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.torrerix.page_travel.R
import com.torrerix.page_travel.databinding.ItemChildBinding
import com.torrerix.page_travel.databinding.ItemGroupBinding
import com.page.travel.bean.ChildBean
import com.page.travel.bean.GroupBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TravelRecordAdapter(val groupList: List<GroupBean>) : BaseExpandableListAdapter() {

    override fun getChild(groupPosition: Int, childPosition: Int): ChildBean {
        // A group whose childList is null yields an empty ChildBean instead of throwing; an
        // out-of-range childPosition still throws.
        return groupList[groupPosition].childList?.get(childPosition) ?: ChildBean()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val childViewHolder: ChildViewHolder
        // A fresh row is inflated without attaching it to the parent, and its holder is stored in
        // the tag so the else branch can cast it back when the view is reused.
        if (view == null) {
            view = LayoutInflater.from(parent?.context).inflate(R.layout.item_child, parent, false)
            childViewHolder = ChildViewHolder(view!!)
            view.tag = childViewHolder
        } else {
            childViewHolder = view.tag as ChildViewHolder
        }

        val bean = groupList[groupPosition].childList?.get(childPosition)
        bean?.let {
            childViewHolder.binding.tvTitle.text =
                if (!TextUtils.isEmpty(it.recordRemark)) it.recordRemark else it.name
            // A null money is formatted as 0.0 with two decimal places.
            childViewHolder.binding.tvMoney.text = "¥" + NumberUtils.formatNumber(it.money?.toDouble() ?: 0.0, 2)
            childViewHolder.binding.ivIcon.setImageResource(it.iconId)
            childViewHolder.binding.layoutItem.setOnClickListener { view ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Null ids are sent as empty strings.
                    RecordUploader.upload(parent?.context!!, it.travelProjectId ?: "", it.recordId ?: "")
                    Thread.sleep(1000L)
                    StateLiveData.liveData.postValue(true)
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        return view!!
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A null childList counts as zero children, which matches the empty ChildBean that
        // getChild returns.
        return groupList[groupPosition].childList?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): GroupBean {
        return groupList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return groupList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val groupViewHolder : GroupViewHolder
        if (view == null) {
            view = LayoutInflater.from(parent?.context).inflate(R.layout.item_group, parent, false)
            groupViewHolder = GroupViewHolder(view!!)
            view.tag = groupViewHolder
        } else {
            groupViewHolder = view.tag as GroupViewHolder
        }
        groupViewHolder.binding.tvTitle.text = groupList[groupPosition].time
        groupViewHolder.binding.tvMoney.text = "¥" + NumberUtils.formatNumber(groupList[groupPosition].money?.toDouble() ?: 0.0, 2)
        // An expanded group shows the arrow unrotated, and a collapsed group turns it 180 degrees.
        if (isExpanded) groupViewHolder.binding.ivArrow?.rotation = 0F
        else groupViewHolder.binding.ivArrow?.rotation = 180F
        return view!!
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    inner class ChildViewHolder(itemView: View) {
        val binding: ItemChildBinding = ItemChildBinding.bind(itemView)
    }

    inner class GroupViewHolder(itemView: View) {
        val binding: ItemGroupBinding = ItemGroupBinding.bind(itemView)
    }
}
