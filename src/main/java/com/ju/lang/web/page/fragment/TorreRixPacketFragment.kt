/*
 * Draws the balance, video progress and draw count from the shared data manager. Each action (the
 * quick-earn ad, the draw dialog, a cash item) goes through the view model and redraws afterwards.
 * On creation it draws cached values at once, then loads init data and, after that, the cash list.
 * Exiting is left to the host.
 */
package com.ju.lang.web.page.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.dialog.TorreRixPacketLuckDrawDialog
import com.ju.lang.web.page.dialog.TorreRixPacketTxRuleDialog
import com.ju.lang.web.page.viewmodel.TorreRixPacketViewModel

/**
 * 红包页：余额与看视频进度，快速赚钱视频、转盘抽奖、提现档位、规则，退出回调交给宿主
 */
class TorreRixPacketFragment : Fragment(R.layout.jl_fragment_packet) {

    private lateinit var viewModel: TorreRixPacketViewModel
    /**
     * Null until the host calls setExitCallback; an exit tap before that does nothing.
     */
    private var exitCallback: (() -> Unit)? = null

    fun setExitCallback(callback: () -> Unit) {
        exitCallback = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[TorreRixPacketViewModel::class.java]
        view.findViewById<View>(R.id.btn_exit).setOnClickListener { exitCallback?.invoke() }
        view.findViewById<View>(R.id.btn_rule).setOnClickListener { TorreRixPacketTxRuleDialog(requireActivity()).show() }
        view.findViewById<View>(R.id.btn_quick_earn).setOnClickListener {
            // Each action first checks the view model's cooldown, so rapid taps return early
            // instead of starting a second ad, dialog or cash-out.
            if (!viewModel.isCooldownPassed()) return@setOnClickListener
            viewModel.playQuickCompAd(requireActivity(), false) { adResult ->
                adResult ?: return@playQuickCompAd
                viewModel.requestAddRewards(1, adResult.adPlatform, adResult.adType, adResult.ecpm) { showData() }
            }
        }
        view.findViewById<View>(R.id.btn_luck_draw).setOnClickListener {
            if (!viewModel.isCooldownPassed()) return@setOnClickListener
            TorreRixPacketLuckDrawDialog(requireActivity()) { result ->
                viewModel.handleLuckResult(requireActivity(), result)
                showData()
            }.show()
        }
        showData()
        viewModel.loadInitData {
            showData()
            // The cash list is requested only after init data comes back, so the two requests run
            // one after the other.
            viewModel.loadCashList { showCashList() }
        }
    }

    private fun showData() {
        // Callbacks can arrive after the view is destroyed; returning here keeps them from
        // touching it.
        val view = view ?: return
        val data = TorreRixPacketDataManager.instance
        view.findViewById<TextView>(R.id.tv_money).text = data.pointFormatMoney(data.userTotalPoint)
        view.findViewById<TextView>(R.id.tv_video_progress).text = "${data.currentVideoCount}/${data.nextTargetVideoCount}"
        view.findViewById<TextView>(R.id.tv_luck_count).text = data.luckDrawCount.toString()
    }

    private fun showCashList() {
        val container = view?.findViewById<LinearLayout>(R.id.ll_cash_list) ?: return
        // Cleared first, so a second load replaces the entries instead of adding duplicates.
        container.removeAllViews()
        TorreRixPacketDataManager.instance.cashListData?.list?.forEach { item ->
            container.addView(TextView(requireContext()).apply {
                text = item.withdrawAmount
                setOnClickListener {
                    if (viewModel.isCooldownPassed()) viewModel.cashOutItem(requireActivity(), item.id, item.rule ?: "")
                }
            })
        }
    }
}
