/*
 * Shows a list of countdown items with a header for today's date, colours the header and add
 * button from the view's theme data, and opens add and detail screens on taps. setDataJson fills
 * viewData and setDataListJson fills isFirstOpen and the seed list; initView then reads both to
 * create the adapter, apply colours and choose between the list and the empty layout. The list is
 * kept as JSON in MmkvManager: the first open stores the incoming list, dragging saves each
 * reorder, and a matching EventBus event reloads it. The view is registered on EventBus in
 * initView and unregistered in onDetach.
 */
package com.torrerix.tool.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.activity.CountDownAddActivity
import com.torrerix.tool.activity.CountDownDetailActivity
import com.torrerix.tool.adapter.CountDownAdapter
import com.torrerix.tool.data.CountDownData
import com.torrerix.tool.data.CountDownViewData
import com.torrerix.tool.databinding.ToolViewCountDownBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.Calendar
import java.util.Collections
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringDecoder

class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : JsonBaseView(
    context,
    attrs
) {

    /**
     * Inflated without a parent and attached in init, so the layout's views exist before any
     * setter or initView runs.
     */
    private val binding =
        ToolViewCountDownBinding.inflate(
            LayoutInflater.from(context)
        )

    /**
     * Parsed from JSON in setDataJson; null until then, which skips the theme colours and adapter
     * creation in initViews.
     */
    private var viewData: CountDownViewData? =
        null

    /**
     * Rebuilt from the current date each time initViews runs, not updated while the view stays on
     * screen.
     */
    private var dateText = ""

    /**
     * Source for item clicks and drag swaps; replaced by each load from MmkvManager, so positions
     * refer to the most recently loaded list.
     */
    private var dataList =
        mutableListOf<CountDownData>()

    /**
     * Created in initViews only when viewData is set, and used by setupRecyclerView and
     * onMessageEvent.
     */
    private lateinit var adapter: CountDownAdapter

    /**
     * Set from a stored flag in setDataListJson; setupRecyclerView uses it to choose whether an
     * empty list shows the empty layout.
     */
    private var isFirstOpen = false

    init {
        addView(binding.root)
    }

    /**
     * Registers for events before building the views, so onMessageEvent can refresh the list while
     * the view is shown.
     */
    override fun initView() {
        EventBus3.getDefault().register(this)
        initViews()
        applyThemeColor()
    }

    private fun initViews() {

        // The date label must be computed before it is assigned to tvTipDate.
        updateDateText()

        binding.tvTipDate.text =
            dateText

        viewData?.let { data ->

            binding.countDownIvAdd
                .setOnClickListener {

                    // Passes the whole viewData to the add screen, so that screen gets the same
                    // theme data as this view.
                    context.startActivity(
                        Intent(
                            context,
                            CountDownAddActivity::class.java
                        ).putExtra(
                            StringDecoder.decode(""),
                            viewData
                        )
                    )

                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }

            binding.tvTipDate
                .setTextColor(
                    Color.parseColor(
                        data.themeColor
                    )
                )

            binding.countDownIvAdd
                .setFgColor(
                    Color.parseColor(
                        data.themeColor
                    )
                )

            // setupRecyclerView relies on the adapter created here, so it runs after this block.
            adapter = CountDownAdapter(data)
        }

        setupRecyclerView()
    }

    private fun applyThemeColor() {

        // Returns without changes when no data was set; a blank themeColor also leaves the default
        // colours in place.
        val data = viewData ?: return

        if (data.themeColor.isNotBlank()) {

            binding.tvTipDate
                .setTextColor(
                    Color.parseColor(
                        data.themeColor
                    )
                )

            binding.ivCalendar
                .setColorFilter(
                    Color.parseColor(
                        data.themeColor
                    )
                )
        }
    }

    private fun updateDateText() {

        val calendar =
            Calendar.getInstance()

        val year =
            calendar[Calendar.YEAR]

        // Calendar.MONTH counts from zero, so adding one gives the usual month number, e.g. index
        // 0 becomes 1.
        val month =
            calendar[Calendar.MONTH] + 1

        val day =
            calendar[Calendar.DAY_OF_MONTH]

        // Maps each of the seven Calendar weekday constants to its own decoded label; any other
        // value gives no weekday text.
        val week =
            when (
                calendar[Calendar.DAY_OF_WEEK]
            ) {

                Calendar.SUNDAY ->
                    StringDecoder.decode("")

                Calendar.MONDAY ->
                    StringDecoder.decode("")

                Calendar.TUESDAY ->
                    StringDecoder.decode("")

                Calendar.WEDNESDAY ->
                    StringDecoder.decode("")

                Calendar.THURSDAY ->
                    StringDecoder.decode("")

                Calendar.FRIDAY ->
                    StringDecoder.decode("")

                Calendar.SATURDAY ->
                    StringDecoder.decode("")

                else -> ""
            }

        // Builds the header from year, month, day, a decoded suffix and the weekday label, in that
        // order.
        dateText =
            year.toString() +
                    "" +
                    month.toString() +
                    "" +
                    day.toString() +
                    StringDecoder.decode("") +
                    week
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecyclerView() {

        // Reads the saved list, which setDataListJson writes on the first open and drag moves
        // rewrite.
        val json: String? =
            MmkvManager.getInstance(
                context
            ).getString(
                StringDecoder.decode(""),
                ""
            )

        // Parses only when something was stored; otherwise dataList keeps the value set by
        // setDataListJson.
        if (!json.equals("")) {

            dataList =
                Gson().fromJson(
                    json,
                    object : TypeToken<MutableList<CountDownData>>() {}.type
                )
        }

        // On the first open with an empty list, the adapter gets the list but both views keep
        // their layout visibility; on later opens an empty list shows the empty layout; any
        // non-empty list is shown in the RecyclerView.
        if (
            isFirstOpen && dataList.size <= 0
        ) {

            adapter.setList(
                dataList
            )

        } else if (
            !isFirstOpen && dataList.size <= 0
        ) {

            binding.emptyLayout.visibility =
                View.VISIBLE

            binding.countDownRv.visibility =
                View.GONE

        } else {

            adapter.setList(
                dataList
            )

            binding.emptyLayout.visibility =
                View.GONE

            binding.countDownRv.visibility =
                View.VISIBLE
        }

        binding.countDownRv.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )

        binding.countDownRv.adapter =
            adapter

        adapter.addChildClickViewIds(
            R.id.countDownRoot
        )

        // Opens the detail screen for the tapped row, passing the item at that position in
        // dataList, the position itself and viewData.
        adapter.setOnItemChildClickListener {
            _,
            _,
            position ->

            context.startActivity(
                Intent(
                    context,
                    CountDownDetailActivity::class.java
                ).apply {

                    putExtra(
                        StringDecoder.decode(""),
                        dataList[position]
                    )

                    putExtra(
                        StringDecoder.decode(""),
                        position
                    )

                    putExtra(
                        StringDecoder.decode(""),
                        viewData
                    )
                }
            )
        }

        // Drag up/down reorders the items and saves the new order
        val dragCallback =
            object : ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                0
            ) {

                // Called for each step of a drag, so a row moved from 2 to 4 is swapped 2 with 3,
                // then 3 with 4, and the order is saved after every swap.
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {

                    val fromPosition =
                        viewHolder.layoutPosition

                    val toPosition =
                        target.layoutPosition

                    Collections.swap(
                        dataList,
                        fromPosition,
                        toPosition
                    )

                    // Saving here keeps the stored order the same as the on-screen order, so a
                    // later reload or event restores the dragged order.
                    MmkvManager.getInstance(
                        context
                    ).putString(
                        StringDecoder.decode(""),
                        Gson().toJson(dataList)
                    )

                    adapter.notifyItemMoved(
                        fromPosition,
                        toPosition
                    )

                    return true
                }

                // Swipe flags are 0, so this is never triggered and swipe does nothing.
                override fun onSwiped(
                    viewHolder: RecyclerView.ViewHolder,
                    direction: Int
                ) {
                }
            }

        ItemTouchHelper(
            dragCallback
        ).attachToRecyclerView(
            binding.countDownRv
        )
    }

    /**
     * Runs on the main thread because it changes view visibility and the adapter.
     */
    @Subscribe(
        threadMode =
            ThreadMode.MAIN
    )
    fun onMessageEvent(
        baseEventData: BaseEventData?
    ) {

        // Only the single decoded event name triggers a reload; other events and null are ignored.
        if (
            baseEventData?.event ==
            StringDecoder.decode("")
        ) {

            val json =
                MmkvManager.getInstance(
                    context
                ).getString(
                    StringDecoder.decode(""),
                    ""
                )

            // Falls back to an empty list when Gson yields null, which then shows the empty
            // layout.
            dataList =
                Gson().fromJson(
                    json,
                    object : TypeToken<MutableList<CountDownData>>() {}.type
                ) ?: mutableListOf()

            if (
                dataList.size <= 0
            ) {

                binding.emptyLayout.visibility =
                    View.VISIBLE

                binding.countDownRv.visibility =
                    View.GONE

            } else {

                adapter.setList(
                    dataList
                )

                binding.emptyLayout.visibility =
                    View.GONE

                binding.countDownRv.visibility =
                    View.VISIBLE
            }
        }
    }

    override fun onPause() {}

    override fun onResume() {}

    /**
     * Ends the registration made in initView so the bus no longer delivers events to a detached
     * view.
     */
    override fun onDetach() {
        EventBus3.getDefault().unregister(this)
    }

    override fun setViewJson(
        viewJson: String
    ) {
    }

    /**
     * Needs to run before initView for the theme colours, add button and adapter to be set up.
     */
    override fun setDataJson(
        dataJson: String
    ) {

        viewData =
            Gson().fromJson(
                dataJson,
                CountDownViewData::class.java
            )
    }

    /**
     * The stored flag defaults to true, so only the very first call sees isFirstOpen as true; it
     * then stores false, saves the incoming JSON as the list and parses it. Later calls leave the
     * list empty here, and setupRecyclerView loads the saved list instead.
     */
    override fun setDataListJson(
        dataListJson: String
    ) {

        val mmkvManager =
            MmkvManager.getInstance(
                context
            )

        isFirstOpen =
            mmkvManager.getBoolean(
                StringDecoder.decode(""),
                true
            )

        dataList =
            if (isFirstOpen) {

                mmkvManager.putBoolean(
                    StringDecoder.decode(""),
                    false
                )

                mmkvManager.putString(
                    StringDecoder.decode(""),
                    dataListJson
                )

                Gson().fromJson(
                    dataListJson,
                    object : TypeToken<MutableList<CountDownData>>() {}.type
                )

            } else {

                mutableListOf()
            }
    }
}
