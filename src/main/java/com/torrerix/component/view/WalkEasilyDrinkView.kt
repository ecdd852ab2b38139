/*
 * Shows a daily drinking tracker: a horizontal row of cups, a "drunk / goal" text, a plan-change
 * button and a history link. initView restores the selected cup and builds the adapter. onResume
 * then loads the drunk total, cup volume, cup count and per-cup list from MMKV, and onPause writes
 * them back and records the total through the view model. Because onResume uses the lateinit
 * adapter, initView must run first. A stored date that differs from today resets everything to the
 * default plan.
 */
package com.torrerix.component.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.WalkEasilyDrinkActivity
import com.torrerix.component.adapter.WalkEasilyDrinkAdapter
import com.torrerix.component.data.WalkEasilyDrinkViewData
import com.torrerix.component.databinding.ComponentWalkEasilyDrinkViewBinding
import com.torrerix.component.dialog.WalkEasilyDrinkChangePlanDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.viewmodel.WalkEasilyDrinkViewModel
import unnamed.DateUtils3
import unnamed.MmkvManager
import unnamed.StringCrypto

class WalkEasilyDrinkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    /**
     * Inflated with no parent; initView attaches it with addView.
     */
    private val binding = ComponentWalkEasilyDrinkViewBinding.inflate(LayoutInflater.from(context))

    private var data: WalkEasilyDrinkViewData? = null
    private lateinit var adapter: WalkEasilyDrinkAdapter

    /**
     * The shown goal is planCount * cupVolume, so the defaults give 6 × 200 = 1200.
     */
    private var planCount = 6       // 计划杯数
    private var cupVolume = 200     // 每杯容量
    private var drinkCount = 0      // 已喝总量

    private val viewModel = WalkEasilyDrinkViewModel()

    /**
     * The parsed data is only stored here; applyThemeColor and the history click read it later, so
     * this should be called before initView.
     */
    override fun setDataJson(json: String) {
        data = Gson().fromJson(json, WalkEasilyDrinkViewData::class.java)
    }

    override fun setDataListJson(json: String) { }

    override fun setViewJson(json: String) { }

    override fun initView() {
        // This is read before initViews because the adapter constructor takes the selected index.
        selectedIndex = MmkvManager.getInstance(context)
            .getInt(StringCrypto.decrypt(""), 0)

        addView(binding.root)
        initViews()
        applyThemeColor()
    }

    override fun onDetach() { }

    override fun onResume() {
        val mmkv = MmkvManager.getInstance(context)

        drinkCount = mmkv.getInt(StringCrypto.decrypt(""), 0)
        cupVolume = mmkv.getInt(StringCrypto.decrypt(""), 200)
        planCount = mmkv.getInt(StringCrypto.decrypt(""), 6)
        // The text is a decrypted prefix, then drunk/goal, e.g. 400/1200, then a decrypted suffix.
        binding.drinkHave.text = "${StringCrypto.decrypt("")}$drinkCount/${planCount * cupVolume}${StringCrypto.decrypt("")}"

        // A saved list replaces the current one; with nothing saved, planCount zero entries are
        // appended instead.
        val json = mmkv.getString(StringCrypto.decrypt(""), "")
        if (!json.isNullOrBlank()) {
            val newList = Gson().fromJson<MutableList<Int>>(
                json,
                object : TypeToken<MutableList<Int>>() {}.type
            )
            list = newList
        } else {
            for (i in 0 until planCount) {
                list.add(0)
            }
        }

        val todayDate = DateUtils3.getTodayDotted()
        val lastConfirmedDate = MmkvManager.getInstance(context)
            .getString(StringCrypto.decrypt(""), "")

        // The date saved in onPause is compared as a dotted string. On a new day the progress,
        // selection and plan go back to 0 drunk and 6 cups of 200.
        if (todayDate != lastConfirmedDate) {
            // 不是当天，清空列表
            list.clear()
            drinkCount = 0
            selectedIndex = 0
            cupVolume = 200
            planCount = 6
            for (i in 0 until 6) {
                list.add(0)
            }
        }

        // The adapter is lateinit, so reaching this before initView throws
        // UninitializedPropertyAccessException.
        adapter.refreshData(list)
    }

    override fun onPause() {
        val mmkv = MmkvManager.getInstance(context)


        mmkv.putInt(StringCrypto.decrypt(""), drinkCount)
        mmkv.putInt(StringCrypto.decrypt(""), cupVolume)
        mmkv.putInt(StringCrypto.decrypt(""), planCount)

        val json = Gson().toJson(list)
        mmkv.putString(StringCrypto.decrypt(""), json)
        mmkv.putInt(StringCrypto.decrypt(""), selectedIndex)
        // Today's date is stored with the state, so the next onResume keeps it on the same day and
        // resets it on a later day.
        val todayDate = DateUtils3.getTodayDotted()
        mmkv.putString(StringCrypto.decrypt(""), todayDate)

        // The day's drunk total is recorded under a key built from the current time.
        viewModel.recordDrink(drinkCount,context, CalendarUtil.toDayKey(System.currentTimeMillis()))
    }


    private fun applyThemeColor() {

        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        val mainColor = Color.parseColor(data?.themeColor)

        binding.drinkHistory.setTextColor(mainColor)

        binding.drinkChangePlan.setBackgroundColor(mainColor)

    }
    var list = mutableListOf<Int>()
    private var selectedIndex = 0

    private fun initViews() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // Each cup tap adds one cupVolume, e.g. 200 becomes 400. The adapter supplies the new list
        // and index, which replace the view's copies before the adapter is refreshed.
        adapter = WalkEasilyDrinkAdapter(context, selectedIndex,list) { newList, index ->
            drinkCount += cupVolume

            list = newList
            selectedIndex = index
            binding.drinkHave.text = "${StringCrypto.decrypt("")}$drinkCount/${planCount * cupVolume}${StringCrypto.decrypt("")}"
            adapter.refreshData(list)
            adapter.setCurrentPosition(selectedIndex)

        }

        binding.drinkRecycler.layoutManager = layoutManager
        binding.drinkRecycler.adapter = adapter


        initClick()
    }

    // 初始化点击
    private fun initClick() {



        // 切换计划
        binding.drinkChangePlan.setOnClickListener {
            // Confirming a new plan clears progress and rebuilds the list with one zero per
            // planned cup, e.g. eight entries for eight cups.
            WalkEasilyDrinkChangePlanDialog(
                context,
                planCount,
                cupVolume
            ) { newPlanCount, newCupVolume ->
                planCount = newPlanCount
                cupVolume = newCupVolume
                drinkCount = 0  // 重置已喝
                binding.drinkHave.text = "${StringCrypto.decrypt("")}$drinkCount/${planCount * cupVolume}${StringCrypto.decrypt("")}"
                list.clear()
                selectedIndex = 0
                for (i in 0 until planCount) {
                    list.add(0)

                }
                adapter.refreshData(list)
                adapter.setCurrentPosition(selectedIndex)
            }.show()
        }

        // 打开 WalkEasilyDrinkActivity
        binding.drinkHistory.setOnClickListener {
            val historyIntent = Intent(context, WalkEasilyDrinkActivity::class.java)
            // The parsed view data is passed to the history screen under a decrypted key.
            historyIntent.putExtra(StringCrypto.decrypt(""), data)
            context.startActivity(historyIntent)
        }
    }

}
