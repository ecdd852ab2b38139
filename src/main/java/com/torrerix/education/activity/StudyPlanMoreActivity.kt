/*
 * Lists the user's stored study plans. It loads a JSON list from MMKV storage, styles the screen
 * from the intent's view data, and opens an edit dialog when a plan row is tapped. It registers
 * with the event bus in initData and unregisters in onDestroy. While registered, a matching event
 * makes it re-read storage and refresh both the list and the empty-state views. The dialog gets
 * the tapped adapter position, so the adapter order must match the stored list order.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.StudyPlanAdapter
import com.torrerix.education.data.StudyPlanData
import com.torrerix.education.data.StudyPlanViewData
import com.torrerix.education.databinding.EducationActivityStudyPlaneMoreBinding
import com.torrerix.education.dialog.StudyPlanAddDialog
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringCrypto

class StudyPlanMoreActivity : BaseActivity<EducationActivityStudyPlaneMoreBinding>() {
    private lateinit var mmkv: MMKV
    /**
     * Starts empty so the adapter receives an empty list when nothing is stored.
     */
    private var studyPlans: List<StudyPlanData> = ArrayList()
    private var planViewData : StudyPlanViewData? = null

    private val adapter by lazy {
        StudyPlanAdapter()
    }


    private fun initView() {
        // onMessageEvent reads mmkv too, and it is assigned only here, just after initData
        // registers for events.
        mmkv = MmkvManager.getInstance(this)
        val studyPlanList = mmkv.getString(StringCrypto.decrypt(""), "")
        planViewData = intent.getSerializableExtra(StringCrypto.decrypt("")) as StudyPlanViewData
        binding.apply {
            planViewData?.apply {
                // An image URL wins. Otherwise the two colours form a top-to-bottom gradient, e.g.
                // start #FFFFFF and end #000000 fade from white at the top to black at the bottom.
                if(!bgImgUrl.isNullOrBlank()) {
                    GlideUtils.updateGlide(bgImgUrl, binding.root)
                } else {
                    val startColor = Color.parseColor(bgColorStart)
                    val endColor = Color.parseColor(bgColorEnd)
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(startColor, endColor)
                    )
                    binding.root.background = gradientDrawable
                }
            }
            back.setOnClickListener {
                finish()
            }

            // When nothing is stored, studyPlans stays empty and the empty-state image and text
            // are shown. Otherwise Gson parses the JSON array through a TypeToken, which keeps the
            // StudyPlanData element type that a plain List class would lose.
            if(!studyPlanList.isNullOrEmpty()) {
                val type = object : TypeToken<List<StudyPlanData>>() {}.type
                studyPlans = Gson().fromJson(studyPlanList, type)
            } else {
                empty.visibility = View.VISIBLE
                tvEmpty.visibility = View.VISIBLE
            }
        }
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.planRv.apply {
            layoutManager = LinearLayoutManager(this@StudyPlanMoreActivity, LinearLayoutManager.VERTICAL, false)
            adapter = this@StudyPlanMoreActivity.adapter
        }
        // Only taps on a row's planContainer view reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.planContainer)
        // opens the edit dialog for the plan at the clicked position
        adapter.setOnItemChildClickListener { _, _, position ->
            val dialog = planViewData?.let { StudyPlanAddDialog(this@StudyPlanMoreActivity, true, position, it) }
            dialog?.show()
        }
        adapter.setList(studyPlans)
    }

    override fun inflateBinding(): EducationActivityStudyPlaneMoreBinding {
        return EducationActivityStudyPlaneMoreBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        EventBus3.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEventData?) {
        // A null event, or one whose event field differs, is ignored.
        if (event?.event.equals(StringCrypto.decrypt(""))) {
            val studyPlanList = mmkv.getString(StringCrypto.decrypt(""), "")
            val type = object : TypeToken<List<StudyPlanData>>() {}.type
            studyPlans = Gson().fromJson(studyPlanList, type)
            // Both branches reset the adapter, so an emptied list also clears the rows while the
            // empty-state views reappear.
            if(studyPlans.isNotEmpty()) {
                binding.empty.visibility = View.GONE
                binding.tvEmpty.visibility = View.GONE
                adapter.setList(studyPlans)
            } else {
                binding.empty.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.VISIBLE
                adapter.setList(studyPlans)
            }
        }
    }

    override fun initData() {
        // Registration here is paired with the unregister in onDestroy.
        EventBus3.getDefault().register(this)

        initView()
    }

}
