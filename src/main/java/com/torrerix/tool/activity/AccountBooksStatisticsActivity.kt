/*
 * Shows yearly account-book statistics. initData reads the page configuration from the intent and
 * calls initView. initView styles the page, observes the ViewModel's statistics, and fills the
 * year spinner. Choosing a year asks the ViewModel to compute statistics from MMKV storage for
 * that year. Results come back through the observer, and bindStatistics then shows either the
 * empty image or the percentage chart, together with the count and money labels.
 */
package com.torrerix.tool.activity

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.ViewCompat
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.AccBooksStatistics
import com.torrerix.tool.data.AccountBooksViewData
import com.torrerix.tool.databinding.ToolActivityAccountBooksStatisticesBinding
import com.torrerix.tool.viewmodel.AccountBooksViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.MmkvManager
import unnamed.StringCrypto

class AccountBooksStatisticsActivity : BaseActivity<ToolActivityAccountBooksStatisticesBinding>() {
    //保留统计业务所需上下文数据。
    private var viewData: AccountBooksViewData? = null

    //当前选中的年份标签。
    private var selectedYear: String = StringCrypto.encrypt("")

    //懒加载 ViewModel。
    private val viewModel by lazy { AccountBooksViewModel() }

    override fun inflateBinding(): ToolActivityAccountBooksStatisticesBinding {
        return ToolActivityAccountBooksStatisticesBinding.inflate(layoutInflater)
    }

    override fun initData() {
        //读取页面传入的统计页配置数据。
        val paramData = intent.getSerializableExtra(StringCrypto.encrypt(""))
            ?: throw NullPointerException(StringCrypto.encrypt(""))
        // A missing extra has already thrown above. An extra of another type fails this cast.
        // viewData is set before initView runs, so its null guard only matters when the extra
        // cannot be read.
        this.viewData = paramData as AccountBooksViewData
        initView()
    }

    //将 ViewModel 中的统计结果绑定到统计页控件，详细见函数内部注释
    private fun bindStatistics(
        binding: ToolActivityAccountBooksStatisticesBinding,
        statistics: AccBooksStatistics
    ) {
        //判断统计结果是否为空数据，为了展示空图
        if (statistics.receiverMoneyCount.toInt() <= 0 && statistics.sendMoneyCount.toInt() <= 0) {
            // The empty image is chosen only when both money counts are at most zero after toInt.
            // For example, received 0 and sent 12 still draws the chart.
            binding.ivEmpty.visibility = View.VISIBLE
            //设置view不可见，占位
            binding.grvPercent.visibility = View.INVISIBLE
        } else {
            //存在收支记录是则显示百分比占比图表
            binding.ivEmpty.visibility = View.GONE
            binding.grvPercent.visibility = View.VISIBLE
            // The chart takes integer money totals and record counts for both the received and
            // sent sides.
            binding.grvPercent.setData(
                statistics.receiverMoneyCount.toInt(),
                statistics.receiverSize.toInt(),
                statistics.sendMoneyCount.toInt(),
                statistics.sendSize.toInt()
            )
            binding.grvPercent.setReceiverTextColor(StringCrypto.encrypt(""))
            binding.grvPercent.setSendTextColor(StringCrypto.encrypt(""))
            // Each chart label joins fixed encrypted text with the money total and the record
            // count of its side.
            binding.grvPercent.setReceiverText(
                StringCrypto.encrypt("") + "${statistics.receiverMoneyCount}" + StringCrypto.encrypt("") + "${statistics.receiverSize}" + ""
            )
            binding.grvPercent.setSendText(
                StringCrypto.encrypt("") + "${statistics.sendMoneyCount}" + StringCrypto.encrypt("") + "${statistics.sendSize}" + ""
            )
        }
        // These four labels are set in both branches, so they refresh even when the empty image is
        // shown.
        binding.tvReceiver.text = "${statistics.receiverSize}" + StringCrypto.encrypt("")
        binding.tvSend.text = "${statistics.sendSize}" + StringCrypto.encrypt("")
        binding.tvReceiverMoney.text = StringCrypto.encrypt("") + "${statistics.receiverMoneyCount}"
        binding.tvSendMoney.text = StringCrypto.encrypt("") + "${statistics.sendMoneyCount}"
    }

    //初始化统计页事件、年份下拉、页面主题和 ViewModel 观察者
    @SuppressLint("")
    private fun initView() {
        val data = viewData ?: return
        // A blank URL keeps the layout's own background.
        if (data.bgImgUrl.isNotBlank()) {
            GlideUtils.loadImage(data.bgImgUrl, binding.root)
        }

        // Color.parseColor throws on a colour string it cannot parse, which would stop initView
        // before any listener is attached.
        binding.tvSelectYear.setTextColor(Color.parseColor(data.themeColor))
        binding.tvReceiverTip.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        binding.tvReceiverMoney.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        binding.tvSendTip.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        binding.tvSendMoney.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        ViewCompat.setBackgroundTintList(
            binding.ivReceive,
            ColorStateList.valueOf(Color.parseColor(StringCrypto.encrypt("")))
        )
        // The empty image is loaded up front, but it is only visible when bindStatistics takes the
        // empty branch.
        GlideUtils.loadImage(data.statisticsYearEmptyImgUrl, binding.ivEmpty)

        binding.back.setOnClickListener(::finishOnClick)
        // The observer is registered before the spinner gets its adapter, so the computation for
        // the first selected year reaches bindStatistics.
        viewModel.statistics.observe(this) { statistics ->
            bindStatistics(binding, statistics)
        }

        binding.spYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            @SensorsDataInstrumented
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                selectedYear = parent?.getItemAtPosition(position).toString()
                // Every selection recomputes from storage. The result arrives through the
                // statistics observer, not as a return value.
                viewModel.computeStatistics(
                    MmkvManager.getInstance(this@AccountBooksStatisticsActivity),
                    selectedYear
                )
                SensorsDataAutoTrackHelper.trackListView(parent, view, position)
            }

            // Only the stored year is cleared; the last bound statistics stay on screen.
            override fun onNothingSelected(parent: AdapterView<*>?) {
                selectedYear = ""
            }
        }

        //生成年份数据
        val textData = listOf(StringCrypto.encrypt("")) + (2025 downTo 1980).map { it.toString() }
        //适配器加载下拉框内容
        binding.spYear.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            textData
        ).apply {
            // The closed spinner uses simple_spinner_item, while the open list uses the dropdown
            // row layout.
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        //默认选中第一项
        binding.spYear.setSelection(0)
    }

    //返回按钮点击关闭页面
    @SensorsDataInstrumented
    private fun finishOnClick(view: View) {
        // The page is finished first, then the click is reported to tracking.
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
