/*
 * Renders a themed idiom study panel: up to twenty idioms in a two-column grid, counters for what
 * was learned and reviewed today, and an overall progress bar. setDataJson stores the settings
 * first. initView then registers two local broadcast receivers and builds the views. A timeout
 * signal from IdiomLearnViewModel decides whether to reset the daily counters and fetch a fresh
 * list, or to restore the saved list. MMKV holds the state shared by setupViews and both
 * receivers: the counters, the saved idiom list as JSON, and the last-visit timestamp.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.ChouQianBaseData
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.viewmodel.JsonViewModel
import com.torrerix.education.R
import com.torrerix.education.activity.IdiomLearnDetailActivity
import com.torrerix.education.activity.IdiomLearnReviewActivity
import com.torrerix.education.adapter.IdiomLearnAdapter
import com.torrerix.education.data.IdiomLearnViewData
import com.torrerix.education.databinding.EducationViewIdiomLearnBinding
import com.torrerix.education.viewmodel.IdiomLearnViewModel
import com.tencent.mmkv.MMKV

import unnamed.MmkvManager
import unnamed.StringCrypto

class IdiomLearnView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent, so the init block must add its root to this view before anything
     * shows.
     */
    private val binding = EducationViewIdiomLearnBinding.inflate(LayoutInflater.from(context))
    /**
     * Stays null until setDataJson runs; setupViews skips everything when it is null, so settings
     * must arrive before initView.
     */
    private var learnData: IdiomLearnViewData? = null

    private val jsonViewModel: JsonViewModel by lazy {
        JsonViewModel()
    }

    /**
     * Assigned at the start of initView, before either receiver is registered, because both
     * receivers read it.
     */
    private lateinit var mmkv: MMKV

    private val idiomLearnViewModel by lazy {
        IdiomLearnViewModel()
    }
    /**
     * Holds the current idiom set. It is replaced by a fresh shuffle, by restored JSON or by a
     * broadcast payload, and is always handed to the adapter through setList or setNewInstance.
     */
    private var idioms: MutableList<IdiomStoreData> = mutableListOf()
    private val idiomLearnAdapter by lazy {
        IdiomLearnAdapter()
    }

    init {
        addView(binding.root)
    }

    override fun initView() {
        // Must run before registering the receivers, since a broadcast handled before this point
        // would touch an uninitialised mmkv.
        mmkv = MmkvManager.getInstance(context)
        LocalBroadcastManager.getInstance(context).registerReceiver(
            idiomLearnReceiver,
            IntentFilter(StringCrypto.encrypt(""))
        )
        LocalBroadcastManager.getInstance(context).registerReceiver(
            idiomReviewReceiver,
            IntentFilter(StringCrypto.encrypt(""))
        )
        setupViews()
    }

    /**
     * Only parses and stores the settings; nothing is drawn until setupViews runs from initView.
     */
    override fun setDataJson(dataJson: String) {
        learnData = Gson().fromJson(dataJson, IdiomLearnViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    /**
     * Releases both receivers registered in initView, so broadcasts no longer reach a detached
     * view.
     */
    override fun onDetach() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(idiomLearnReceiver)
        LocalBroadcastManager.getInstance(context).unregisterReceiver(idiomReviewReceiver)
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    @SuppressLint("")
    private fun setupViews() {
        // With no parsed settings, no observers, colors or click handlers are set up.
        learnData?.let { data ->
            jsonViewModel.listData.observe(this) { idiomList ->
                idioms = idiomList.shuffled().take(20).toMutableList()
                mmkv.putString(StringCrypto.encrypt(""), Gson().toJson(idioms))
                setupRecyclerView()
            }
            // Color.parseColor throws IllegalArgumentException if a configured color string cannot
            // be parsed.
            val startColor = Color.parseColor(data.bgColorStart)
            val endColor = Color.parseColor(data.bgColorEnd)
            val gradient = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor)
            )
            binding.signView.setData(ChouQianBaseData(data.signImgUrl))
            binding.signView.invalidate()
            binding.learnClContainer.background = gradient
            binding.bottomContainer.background = gradient
            binding.todayLearnContainer.setBackgroundColor(startColor)
            binding.todayReviewContainer.setBackgroundColor(startColor)
            binding.tvReviewContainer.setBackgroundColor(startColor)
            binding.learnPb.setBgColor(Color.parseColor(data.pbBackgroundColor))
            binding.learnPb.setFgColor(Color.parseColor(data.themeColor))
            // The overall learned count is clamped to 300 before display. For example, 450 shows
            // as 300 with a full bar, and 75 gives progress 0.25.
            var maxLearnCount = mmkv.getInt(StringCrypto.encrypt(""), 0)
            val maxProgress = 300
            if (maxLearnCount > maxProgress) maxLearnCount = maxProgress
            binding.learnPb.setProgress(maxLearnCount.toFloat() / maxProgress)
            binding.tvPb.text = StringCrypto.encrypt("") + maxLearnCount + StringCrypto.encrypt("")
            // Sends the last saved timestamp, defaulting to now when none is stored; the view
            // model decides from it what timeOutData emits.
            idiomLearnViewModel.updateTimeOut(mmkv.getLong(
                StringCrypto.encrypt(""),
                System.currentTimeMillis()
            ))
            idiomLearnViewModel.timeOutData.observe(this) {
                // On timeout, two counters and the saved list are cleared, then up to 500 entries
                // are requested from page 1. The listData observer above later shuffles, saves and
                // binds them.
                if (it) {
                    mmkv.putInt(StringCrypto.encrypt(""), 0)
                    mmkv.putInt(StringCrypto.encrypt(""), 0)
                    mmkv.putString(StringCrypto.encrypt(""), "")
                    binding.tvLearn.text = StringCrypto.encrypt("")
                    binding.tvReview.text = StringCrypto.encrypt("")
                    jsonViewModel.loadList(
                        data.dataCode,
                        1,
                        500,
                        IdiomStoreData::class.java,
                        jsonViewModel.listData
                    )
                } else {
                    binding.tvLearn.text =
                        mmkv.getInt(StringCrypto.encrypt(""), 0).toString()
                    binding.tvReview.text =
                        mmkv.getInt(StringCrypto.encrypt(""), 0).toString()
                    // If no timeout occurred, the saved list is reused. If nothing was saved, a
                    // fresh load is requested, and setupRecyclerView runs now with the current
                    // idioms and again when the list arrives.
                    val idiomListJson = mmkv.getString(StringCrypto.encrypt(""), "")
                    if (!idiomListJson.isNullOrEmpty()) {
                        idioms = Gson().fromJson(
                            idiomListJson,
                            object : TypeToken<MutableList<IdiomStoreData>>() {}.type
                        )
                    } else {
                        jsonViewModel.loadList(
                            data.dataCode,
                            1,
                            500,
                            IdiomStoreData::class.java,
                            jsonViewModel.listData
                        )
                    }
                    setupRecyclerView()
                }
                // Written after either branch, so the next timeout check measures from this
                // emission.
                mmkv.putLong(StringCrypto.encrypt(""), System.currentTimeMillis())
            }

            // Opens the review screen, passing the same settings object this view was themed with.
            binding.tvReviewContainer.setOnClickListener {
                context.startActivity(
                    Intent(context, IdiomLearnReviewActivity::class.java).apply {
                        putExtra(StringCrypto.encrypt(""), learnData)
                    }
                )
            }
        }
    }

    private val idiomLearnReceiver = object : BroadcastReceiver() {
        @SuppressLint("")
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == StringCrypto.encrypt("")) {
                // A non-empty payload replaces the whole displayed set and is pushed to the
                // adapter directly.
                val newIdiomJson = intent.getStringExtra(StringCrypto.encrypt(""))
                if (!newIdiomJson.isNullOrEmpty()) {
                    idioms = Gson().fromJson(
                        newIdiomJson, object : TypeToken<MutableList<IdiomStoreData>>() {}.type
                    )
                    idiomLearnAdapter.setNewInstance(idioms)
                }
                val maxReviewCount = 300
                var todayMaxLearn = mmkv.getInt(StringCrypto.encrypt(""), 0)
                var myLearn = mmkv.getInt(StringCrypto.encrypt(""), 0)
                // The overall learn count is capped at the progress bar maximum
                if (myLearn + 1 > maxReviewCount) {
                    myLearn = maxReviewCount
                } else {
                    myLearn += 1
                }
                // For example, a stored 299 becomes 300, and a stored 300 stays at 300.
                mmkv.putInt(StringCrypto.encrypt(""), myLearn)
                binding.learnPb.setProgress(myLearn.toFloat() / 300)
                binding.tvPb.text = StringCrypto.encrypt("") + myLearn + StringCrypto.encrypt("")
                // The daily learned count has no cap and grows by one for every broadcast with the
                // matching action, whether or not a payload came with it.
                mmkv.putInt(StringCrypto.encrypt(""), todayMaxLearn + 1)
                binding.tvLearn.text = (todayMaxLearn + 1).toString()

            }
        }
    }

    private val idiomReviewReceiver = object : BroadcastReceiver() {
        @SuppressLint("")
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == StringCrypto.encrypt("")) {
                // Reads the saved daily list only to find its size, which bounds the review count.
                val idiomListJson =
                    mmkv.getString(StringCrypto.encrypt(""), "")
                val idioms: List<IdiomStoreData> = if (!idiomListJson.isNullOrEmpty()) {
                    Gson().fromJson(
                        idiomListJson,
                        object : TypeToken<MutableList<IdiomStoreData>>() {}.type
                    )
                } else {
                    mutableListOf()
                }
                val reviewCount = mmkv.getInt(StringCrypto.encrypt(""), 0)
                // The review count cannot exceed the saved list size. With 20 saved idioms, a
                // count of 20 stays 20 and a count of 5 becomes 6; with nothing saved, it is
                // forced to 0.
                if (reviewCount + 1 > idioms.size) {
                    binding.tvReview.text = idioms.size.toString()
                    mmkv.putInt(StringCrypto.encrypt(""), idioms.size)
                } else {
                    binding.tvReview.text = (reviewCount + 1).toString()
                    mmkv.putInt(StringCrypto.encrypt(""), reviewCount + 1)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // Each call installs a new layout manager and re-registers click handling on the same
        // lazily created adapter.
        binding.idiomRv.layoutManager = GridLayoutManager(context, 2)
        binding.idiomRv.adapter = idiomLearnAdapter
        idiomLearnAdapter.addChildClickViewIds(R.id.idiom)
        // The tapped position goes to the detail screen together with the settings and a true
        // flag.
        idiomLearnAdapter.setOnItemChildClickListener { _, _, position ->
            context.startActivity(
                Intent(context, IdiomLearnDetailActivity::class.java).apply {
                    putExtra(StringCrypto.encrypt(""), learnData)
                    putExtra(StringCrypto.encrypt(""), true)
                    putExtra(StringCrypto.encrypt(""), position)
                })
        }
        // Replaces the adapter's contents with whatever idioms holds at this moment.
        idiomLearnAdapter.setList(idioms)
    }
}
