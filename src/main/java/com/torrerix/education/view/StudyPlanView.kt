/*
 * Shows the newest study plan from a JSON list kept in MMKV, with add, edit and more-plans actions
 * themed by JSON view data. setDataJson fills planViewData. initView then registers on the event
 * bus and runs setupViews, which colours and wires the buttons only if that data is already set,
 * then loads the plans. A matching bus event reloads the plans, and onDetach unregisters.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.StudyPlanMoreActivity
import com.torrerix.education.data.StudyPlanData
import com.torrerix.education.data.StudyPlanViewData
import com.torrerix.education.databinding.EducationStudyPlanViewBinding
import com.torrerix.education.dialog.StudyPlanAddDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringCrypto

class StudyPlanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs){

    /**
     * Inflated without a parent and attached as a child in init.
     */
    private val binding = EducationStudyPlanViewBinding.inflate(LayoutInflater.from(context))

    private var planViewData: StudyPlanViewData? = null
    /**
     * Starts empty so loadPlans can run before anything has been stored.
     */
    private var planList: List<StudyPlanData> = ArrayList()

    init {
        addView(binding.root)
    }

    override fun initView() {
        // Paired with the unregister in onDetach, so the view only gets events while attached.
        EventBus3.getDefault().register(this)
        setupViews()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEventData?) {
        // Runs on the main thread, so it may touch the views. Null events and other event names
        // are ignored.
        event?.event?.let { e ->
            if(e == StringCrypto.encrypt("")) {
                loadPlans()
            }
        }
    }

    private fun setupViews() {
        planViewData?.let { data ->
            binding.addNowButton.setBackgroundColor(Color.parseColor(data.themeColor))
            binding.editPlanButton.setBackgroundColor(Color.parseColor(data.themeColor))
            binding.addNowButton.setOnClickListener { openAddDialog() }
            binding.editPlanButton.setOnClickListener { openEditDialog() }
            binding.moreText.setOnClickListener { openMorePlans() }
        }
        // Runs even without view data, so the plan card still matches storage.
        loadPlans()
    }

    private fun loadPlans() {
        val kv = MmkvManager.getInstance(context)
        val str = kv.getString(StringCrypto.encrypt(""), "")
            // When nothing is stored, planList keeps its earlier value instead of being cleared.
            if (!str.isNullOrEmpty()) {
                // The TypeToken lets Gson build a List of StudyPlanData rather than a list of
                // generic maps.
                planList = Gson().fromJson(str, object : TypeToken<List<StudyPlanData>>() {}.type)
            }
        // The most recent plan is the last one in the list
        if (planList.size > 0) {
            binding.planContainer.visibility = VISIBLE
            binding.editPlanButton.visibility = VISIBLE
            binding.addNowButton.visibility = GONE
            // For example, with three stored plans, index 2 supplies the title, date and state.
            binding.planTitle.text = planList[planList.size - 1].planTitle
            binding.planDate.text = planList[planList.size - 1].planDate
            binding.planState.text = planList[planList.size - 1].planState
            // A state equal to this key shows the add button with its own label and hides edit.
            // Any other state keeps the edit button.
            if (planList[planList.size - 1].planState == StringCrypto.encrypt("")) {
                binding.planState.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                binding.addNowButton.text = StringCrypto.encrypt("")
                binding.addNowButton.visibility = VISIBLE
                binding.editPlanButton.visibility = GONE
            } else {
                binding.planState.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                binding.addNowButton.visibility = GONE
                binding.editPlanButton.visibility = VISIBLE
            }
        } else {
            // With no plans, the card is hidden and only the add button remains.
            binding.addNowButton.text = StringCrypto.encrypt("")
            binding.planContainer.visibility = GONE
            binding.editPlanButton.visibility = GONE
            binding.addNowButton.visibility = VISIBLE
            binding.addNowButton.visibility = VISIBLE
        }
    }

    private fun openAddDialog() {
        // The second argument is false here and true in openEditDialog. The !! holds because these
        // listeners are only set when planViewData was non-null.
        StudyPlanAddDialog(
            context,
            false,
            viewData = planViewData!!
        ).show()
    }

    private fun openEditDialog() {
        StudyPlanAddDialog(
            context,
            true,
            viewData = planViewData!!
        ).show()
    }

    private fun openMorePlans() {
        val intent = Intent(context, StudyPlanMoreActivity::class.java)
        // Hands the whole view data to the activity under this extra key.
        intent.putExtra(StringCrypto.encrypt(""),planViewData)
        context.startActivity(intent)
    }

    override fun setDataJson(dataJson: String) {
        // This does not rerun setupViews, so theme and listeners apply only if it is called before
        // initView.
        planViewData = Gson().fromJson(dataJson, StudyPlanViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

    fun onShow() {}

    fun onHide() {}

    override fun onDetach() {
        EventBus3.getDefault().unregister(this)
    }
}
