/*
 * Shows a product card fragment that counts down on a button and then calls the dismiss callback,
 * either when the timer runs out or when the button is tapped. onViewInflate runs initView before
 * initData, so the countdown is already scheduled before the product fields are bound. The
 * main-looper handler and the timeCount field are shared by the tick runnable, the click handler
 * and onDestroy, and each of them schedules or removes the same task. After the first layout pass,
 * the product description is split across two text views.
 */
package com.ju.lang.page.payment.dialog

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseData
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseProductData
import com.ju.lang.payment.R
import com.ju.lang.payment.databinding.JlZeroPurchaseSecondDialogBinding
import com.torrerix.component.fragment.BaseFragment
import kotlin.random.Random
import com.bumptech.glide.Glide
import unnamed.OnceRunner
import unnamed.StringCrypto
import unnamed.TextHighlighter

class TorreRixZeroPurchaseSecondDialog(
    private val product: TorreRixZeroPurchaseProductData,
    private val state: Int,
    private val count: Int,
    private val dismiss: () -> Unit
): BaseFragment<JlZeroPurchaseSecondDialogBinding>() {
    private val guan = StringCrypto.encrypt(if (state == 0) "" else "")
    /**
     * Starts at COUNT_DOWN_TIME and is lowered by one on each tick.
     */
    private var timeCount = TorreRixPaymentDataManager.COUNT_DOWN_TIME
    private val handler =
        Handler(Looper.getMainLooper())

    private val timeCountTask = object : Runnable {
        // Lowers the count, then shows it. If COUNT_DOWN_TIME were 3, the button would read 3 at
        // once, 2 after 2 s, 1 after 3 s and 0 after 4 s, when dismiss is called and no further
        // tick is posted.
        override fun run() {
            timeCount -= 1
            binding.accelerateSpellOut.text = guan + "(" + timeCount + StringCrypto.encrypt("")
            if (timeCount > 0) {
                handler.postDelayed(this, 1000L)
            } else {
                dismiss.invoke()
            }
        }
    }

    override fun onViewInflate() {
        initView()
        initData()
    }

    private fun initData() {
        Glide.with(requireContext().applicationContext).load(product.bigIcon)
            .into(binding.productIv)
        binding.price.text = product.price.toString()


        // Registered before the full description is set below, so it sees the first layout of that
        // text. It removes itself at once, so the split runs a single time.
        binding.brandStatement.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.brandStatement.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (binding.brandStatement.lineCount > 1) {
                    //已经显示了两行
                    val layout = binding.brandStatement.layout ?: return
                    if (layout.lineCount > 1) {
                        val start0 = layout.getLineStart(0)
                        val end0 = layout.getLineEnd(0)

                        val text0 = product.desc.substring(start0, end0)
                        binding.brandStatement.maxLines = 1

                        binding.brandStatement.text = text0

                        val start1 = end0
                        val end1 = layout.getLineEnd(1)
                        val text1 = product.desc.substring(start1, end1)
                        // The second view gets at most 12 characters of the second laid-out line,
                        // plus a fixed suffix.
                        binding.brandStatement2.text = text1.take(12) + StringCrypto.encrypt("")
                    }
                }
            }
        })

        binding.brandStatement.text = product.desc

        // A blank number is filled with a random value whose integer part is 30 to 59 and whose
        // decimal digit is 1 to 9, such as "42.7". It is written back to the product, so later
        // views of the same object show the same value.
        if (product.number.isBlank()) {
            val intNumber = Random.nextInt(30, 60)
            val decimalNumber = Random.nextInt(1, 10)
            product.number = "$intNumber.$decimalNumber"
            binding.numberTv.text = StringCrypto.encrypt("") + product.number + StringCrypto.encrypt("")
        } else {
            binding.numberTv.text = StringCrypto.encrypt("") + product.number + StringCrypto.encrypt("")
        }


        if (state == 1) {
            //批量HOT图标
            binding.spellOutLayout.visibility = View.VISIBLE
            binding.topIv.setImageResource(R.mipmap.jl_zero_purchase_take_home)

            // Picks three distinct entries at random, so the list must hold at least three.
            val hotIcons = TorreRixZeroPurchaseData.headHotIconList.shuffled().take(3)
            Glide.with(requireContext().applicationContext).load(hotIcons[0]).into(binding.headHot1)
            Glide.with(requireContext().applicationContext).load(hotIcons[1]).into(binding.headHot2)
            Glide.with(requireContext().applicationContext).load(hotIcons[2]).into(binding.headHot3)
        }

        // State 1 keeps the take-home image; otherwise more than one product swaps in the
        // multi-product image.
        if (count > 1 && state != 1) {
            //多图弹窗
            binding.topIv.setImageResource(R.mipmap.jl_zero_purchase_product_more)
        }
    }

    private fun initView() {
        startCountDown()
        binding.accelerateSpellOut.setOnClickListener {
            // Removing the pending tick keeps the timer from calling dismiss a second time after
            // the tap.
            OnceRunner.runOnce(binding.accelerateSpellOut.id, {
                handler.removeCallbacks(timeCountTask)
                dismiss.invoke()
            }, {})

        }
        binding.title.text = TextHighlighter.highlightSize(StringCrypto.encrypt(""), StringCrypto.encrypt(""), 26)
    }

    private fun startCountDown() {
        binding.accelerateSpellOut.text = guan + "(" + timeCount + StringCrypto.encrypt("")
        handler.postDelayed(timeCountTask, 2000L)
    }

    override fun createBinding(): JlZeroPurchaseSecondDialogBinding {
        return JlZeroPurchaseSecondDialogBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks that would otherwise write to the binding after the fragment is gone.
        handler.removeCallbacks(timeCountTask)
    }
}
