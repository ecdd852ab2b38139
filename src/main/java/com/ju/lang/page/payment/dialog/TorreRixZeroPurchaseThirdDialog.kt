/*
 * Shows a product step with up to three icon and description slots, a countdown on the continue
 * button and a go-to-app button. onViewInflate binds the slots, starts the countdown, sets both
 * click handlers, then fills the slots from TorreRixZeroPurchaseData.currentList. When the
 * countdown reaches zero, the dismiss callback runs.
 */
package com.ju.lang.page.payment.dialog

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseData
import com.ju.lang.payment.R
import com.ju.lang.payment.databinding.JlZeroPurchaseThirdDialogBinding
import com.torrerix.component.fragment.BaseFragment
import com.bumptech.glide.Glide
import unnamed.OnceRunner
import unnamed.StringCrypto

class TorreRixZeroPurchaseThirdDialog(
    private val dismiss: () -> Unit,
    private val goToApp: () -> Unit
) : BaseFragment<JlZeroPurchaseThirdDialogBinding>() {

    /**
     * Seconds left. Each tick lowers this before redrawing, so starting from 5 the label shows 5,
     * then 4 down to 0, and dismiss runs on the tick that reaches 0.
     */
    private var countDown = TorreRixPaymentDataManager.COUNT_DOWN_TIME
    private val handler = Handler(Looper.getMainLooper())
    private val countDownRunnable = object : Runnable {
        override fun run() {
            countDown--
            binding.continues.text = StringCrypto.encrypt("") + "$countDown" + StringCrypto.encrypt("")
            if (countDown > 0) {
                handler.postDelayed(this, 1000)
            } else {
                // 倒计时结束
                dismiss.invoke()
            }
        }
    }
    // 三组商品图标与描述，按下标循环填充
    private var productViews = mutableSetOf<Pair<ImageView, TextView>>()

    private fun initData() {
        TorreRixZeroPurchaseData.currentList.forEachIndexed { index, product ->
            val view = productViews.elementAt(index % 3)
            Glide.with(requireContext().applicationContext).load(product.icon).into(view.first)

            view.second.text = product.desc
        }
        // This runs after updateCountDownText has posted the first tick, so removing it here
        // cancels the countdown. With exactly three products, only the go-to-app action is left.
        if (TorreRixZeroPurchaseData.currentList.size == 3) {
            binding.title.text = StringCrypto.encrypt("")
            binding.continues.visibility = View.GONE
            binding.goToApp.setBackgroundResource(R.drawable.jl_zero_purchase_bt)
            binding.goToApp.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
            handler.removeCallbacks(countDownRunnable)
        }
    }

    // 显示初始倒计时并在 2 秒后开始计时
    private fun updateCountDownText() {
        binding.continues.text = StringCrypto.encrypt("") + "$countDown" + StringCrypto.encrypt("")
        handler.postDelayed(countDownRunnable, 2000)
    }

    override fun onViewInflate() {
        productViews = mutableSetOf(Pair(binding.icon1, binding.text1), Pair(binding.icon2, binding.text2), Pair(binding.icon3, binding.text3))

        updateCountDownText()

        binding.continues.setOnClickListener {
            // The pending tick is removed first so the countdown cannot call dismiss again later.
            OnceRunner.runOnce(binding.continues.id, {
                // 停止倒计时
                handler.removeCallbacks(countDownRunnable)
                dismiss.invoke()
            }, {})
        }

        binding.goToApp.setOnClickListener {
            OnceRunner.runOnce(binding.goToApp.id, {
                // 停止倒计时
                handler.removeCallbacks(countDownRunnable)
                goToApp.invoke()
            }, {})
        }

        initData()
    }

    override fun createBinding(): JlZeroPurchaseThirdDialogBinding {
        return JlZeroPurchaseThirdDialogBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending tick so the runnable does not touch binding or call dismiss after the
        // fragment is destroyed.
        handler.removeCallbacks(countDownRunnable)
    }
}
