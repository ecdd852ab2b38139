/*
 * Shows a non-cancelable, centred dialog with a 3x3 prize grid. A click on any cell starts a draw,
 * after a reward ad when the loaded data asks for one. The drawn position drives a slowing
 * highlight around the eight outer cells, and then the dialog closes and hands the result to the
 * callback. Grid cells are filled from the view model's list through indexMap, and the requesting
 * and canDraw flags stop overlapping clicks and draws. onCreate must set the layout before
 * initView, because initView looks up views from that layout.
 */
package com.ju.lang.web.page.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.adapter.TorreRixPacketLuckDrawAdapter
import com.ju.lang.web.page.data.TorreRixPacketAdResultData
import com.ju.lang.web.page.data.TorreRixPacketLuckItemData
import com.ju.lang.web.page.data.TorreRixPacketLuckResultData
import com.ju.lang.web.page.viewmodel.TorreRixPacketLuckDrawViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.EventReporter5
import unnamed.StringCrypto

/**
 * The callback runs only after the spin animation ends while the activity is still alive, so a
 * dialog closed early never calls it.
 */
class TorreRixPacketLuckDrawDialog(val activity: Activity, private val callback: (TorreRixPacketLuckResultData?) -> Unit) :
    AppCompatDialog(activity) {

    private val viewModel = TorreRixPacketLuckDrawViewModel()
    private lateinit var adapter: TorreRixPacketLuckDrawAdapter
    private val items = arrayListOf<TorreRixPacketLuckItemData>()
    private var lotteryResult: TorreRixPacketLuckResultData? = null
    /**
     * Only this cell is built with flag 1, and it never gets list data because indexMap never maps
     * to 4.
     */
    private var targetIndex = 4 //中间格子在第5位，对应位置index是4
    private var animator: ValueAnimator? = null
    private var animationDrawable: AnimationDrawable? = null
    private var needVideo = false
    private var requesting = false
    private var canDraw = true
    // 索引替换
    private val indexMap = LinkedHashMap<Int, Int>().apply {
        // Ring steps 0 to 7 run clockwise from the top-left: top row 0, 1, 2, then 5 and 8 down
        // the right, 7 and 6 along the bottom, and 3 back up the left.
        put(0, 0)
        put(1, 1)
        put(2, 2)
        put(3, 5)
        put(4, 8)
        put(5, 7)
        put(6, 6)
        put(7, 3)
    }

    /**
     * Used only for the delay after the animation, so dismiss and the callback run on the main
     * thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private fun loadLotteryData() {
        viewModel.requestLuckList { data ->
            data?.let {
                needVideo = it.needWatchVideo
                val list = it.list ?: ArrayList()
                if (list.isNotEmpty()) {
                    items.clear()
                    // Each load rebuilds all nine cells, so values from an earlier load never
                    // remain.
                    repeat(9) { index ->
                        items.add(TorreRixPacketLuckItemData(if (index == targetIndex) 1 else 0))
                    }
                    // The list is expected to hold at most eight entries, since indexMap has keys
                    // only for 0 to 7.
                    list.forEachIndexed { index, item ->
                        // 索引替换
                        val targetItem = items[indexMap[index]!!]
                        targetItem.withdrawAmount = item.withdrawAmount
                        targetItem.type = item.type
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun setupDialog() {
        setupWindow()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        // The close button reports, dismisses, then shows an interaction ad; dismissing during a
        // spin drops the animator listeners, so the callback never fires.
        findViewById<View>(R.id.btn_close)?.setOnClickListener {
            EventReporter5.reportState(StringCrypto.encrypt(""))
            dismiss()
            viewModel.showInteractionAd(activity)
        }

        val marqueeView = findViewById<ImageView>(R.id.marquee_view)
        // This drawable plays only while the spin runs and is stopped when the spin ends.
        animationDrawable = marqueeView?.drawable as AnimationDrawable

        // 抽奖项列表
        val rcyLottery = findViewById<RecyclerView>(R.id.rcy_lottery)
        rcyLottery?.layoutManager = GridLayoutManager(context, 3)
        adapter = TorreRixPacketLuckDrawAdapter(items, -1)
        rcyLottery?.adapter = adapter
        adapter.setOnItemClickListener { _, _, _ ->
            if (requesting) {
                return@setOnItemClickListener
            }
            requesting = true
            EventReporter5.reportState(StringCrypto.encrypt(""))
            if (needVideo) {
                viewModel.playLuckCompAd(activity) { adResultData, needClick ->
                    lottery(adResultData, needClick)
                }
            } else {
                lottery(null, false)
            }
        }

        // 加载抽奖数据
        loadLotteryData()

        // banner 广告
        val container = findViewById<FrameLayout>(R.id.fl_ad_container)
        viewModel.showBannerAd(activity, container!!)
    }

    /**
     * Here needVideo is the flag passed back from the ad call, not the field. On that path, a
     * missing result or an ERROR ad type ends the attempt without a draw.
     */
    private fun lottery(adResultData: TorreRixPacketAdResultData?, needVideo: Boolean) {
        requesting = false
        if (needVideo) {
            if (adResultData == null || adResultData.adType == TorreRixAdType.ERROR.type) {
                return
            }
        }
        if (!canDraw) {
            return
        }
        canDraw = false
        // 抽奖
        viewModel.lottery(adResultData) { data ->
            canDraw = true
            EventReporter5.reportState(StringCrypto.encrypt(""))
            data?.let {
                lotteryResult = it
                // 开始动画(抽奖回调)
                startLotteryAnim(it.position)
                val status = StringCrypto.encrypt(if (it.type == 2) "" else "")
                EventReporter5.reportReward(
                    status,
                    it.point,
                    StringCrypto.encrypt(""),
                    adResultData?.ecpm,
                    adResultData != null
                )
            }
        }
    }

    private fun setupWindow() {
        window?.run {
            setBackgroundDrawableResource(R.color.transparent)

            val params = attributes
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
        }
    }

    private fun startLotteryAnim(lotteryIndex: Int) {
        // The value runs through four full laps of eight plus the drawn offset. For example,
        // lotteryIndex 3 gives 0 to 35, and 35 % 8 = 3, so the spin ends on ring step 3, which is
        // grid cell 5.
        animator = ValueAnimator.ofInt(0, lotteryIndex + 4 * 8)
        animator?.run {
            interpolator = DecelerateInterpolator() // 动画减速进行
            duration = 2000
            addUpdateListener {
                // The modulo wraps each animated value onto a ring step, and indexMap turns that
                // step into the adapter position.
                val position = (it.animatedValue as Int) % 8
                adapter.setSelectedIndex(indexMap[position]!!)
                adapter.notifyDataSetChanged()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) = Unit

                override fun onAnimationEnd(animation: Animator?) {
                    // 抽奖结束(动画结束)
                    animationDrawable?.stop()
                    // 延迟500毫秒
                    scope.launch {
                        // The pause keeps the final cell visible before closing, and the activity
                        // check avoids dismissing over a dead window.
                        delay(500)
                        // 关闭弹窗
                        if (!activity.isDestroyed && !activity.isFinishing) {
                            dismiss()
                            callback(lotteryResult)
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator?) = Unit

                override fun onAnimationStart(animation: Animator?) = Unit
            })
            start()
        }
        animationDrawable?.start()
    }

    override fun dismiss() {
        // The listeners are removed before cancel, because cancel would otherwise run
        // onAnimationEnd and its delayed callback.
        if (!activity.isFinishing && !activity.isDestroyed && this.isShowing) {
            super.dismiss()
        }
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator?.cancel()
    }

    override fun show() {
        // Showing is skipped for a finishing or destroyed activity, and dismiss makes the same
        // check.
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jl_dialog_lottery)
        setupDialog()
        initView()
        EventReporter5.reportState(StringCrypto.encrypt(""))
    }

}
