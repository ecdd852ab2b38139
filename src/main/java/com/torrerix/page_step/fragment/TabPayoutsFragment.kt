/*
 * A fragment for a payout tab that reads its setup from a JSON string in its arguments, styles the
 * screen with it, and opens a payout activity or a customer dialog on taps. Each reward sent
 * through RewardLiveData goes to RewardManager, which gives a total to store and an increment. The
 * total is redrawn, and an animation flies to the layout's bottom before showing the increment.
 * onViewInflate sets up the observer, then the listeners, then the data, and onResume reloads the
 * stored total.
 */
package com.torrerix.page_step.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.activity.PayoutsActivity
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.data.TabPayoutsData
import com.torrerix.page_step.databinding.CommonSdkViewTabPayoutsFragmentBinding
import com.torrerix.page_step.dialog.TabPayoutsCustomerDialog
import unnamed.ClickGuard
import com.bumptech.glide.Glide
import unnamed.RewardLiveData
import unnamed.RewardManager
import unnamed.StringCrypto

class TabPayoutsFragment : BaseFragment<CommonSdkViewTabPayoutsFragmentBinding>() {

    private val calculator = RewardManager()
    /**
     * Defaults stay when the argument is missing or blank. Click handlers read this field when
     * tapped, so they see the parsed value.
     */
    private var payoutsData = TabPayoutsData()

    private fun initData() {
        val dataString = arguments?.getString(StringCrypto.encrypt("")) ?: ""
        if (dataString.isNotBlank()) {
            payoutsData = Gson().fromJson(dataString, TabPayoutsData::class.java)
        }
        // parseColor throws if themeColor is not a colour string it accepts.
        binding.crashOut.setBackgroundColor(Color.parseColor(payoutsData.themeColor))
        Glide.with(requireContext().applicationContext)
            .load(payoutsData.redPackUrl)
            .into(binding.redPackIv)
        Glide.with(requireContext().applicationContext)
            .load(payoutsData.consumerUrl)
            .into(binding.customer)
        // A null bgUrl is passed as an empty string.
        GlideUtils.load(payoutsData.bgUrl ?: "", binding.layout)
    }

    private fun initView() {
        binding.crashOut.setOnClickListener {
            // 防止重复点击
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            val intent = Intent(requireContext(), PayoutsActivity::class.java)
            // Copies only the fields PayoutsActivity needs and passes them as JSON in an extra.
            val data = StepViewData()
            data.crashUrl = payoutsData.bgImgUrl
            data.crashStartColor = payoutsData.bgColorStart
            data.crashEndColor = payoutsData.bgColorEnd
            data.redPacketUrl = payoutsData.redPackUrl
            intent.putExtra(StringCrypto.encrypt(""), Gson().toJson(data))
            startActivity(intent)
        }

        binding.customer.setOnClickListener {
            TabPayoutsCustomerDialog(requireContext(), payoutsData)
                .show()
        }
    }

    private fun showFlyDialog(money: Float) {
        // 红包从页面中间飞向布局底部中间，之后短暂显示增加的金额
        binding.flyView.post {
            // Runs after layout so the sizes are not zero. For example, layout x=0, width=1080,
            // y=200, height=1600 gives a target of (540, 1800).
            val targetX = binding.layout.x + binding.layout.width / 2f
            val targetY = binding.layout.y + binding.layout.height
            binding.flyView.setTarget(
                targetX, targetY
            )
            binding.flyView.visibility = View.VISIBLE
            // Bursts from the root's centre, and the flight starts in its completion callback.
            binding.flyView.startBurst(
                binding.root.width / 2f,
                binding.root.height / 2f,
                100f
            ) {
                binding.flyView.setTarget(
                    targetX, targetY
                )
                binding.flyView.startFlight {
                    // 显示增加的金额，一秒后隐藏
                    binding.addTips.text = "+${String.format(StringCrypto.encrypt(""), money)}"
                    binding.addTips.visibility = View.VISIBLE
                    // Posts to the main looper, so both views are hidden on the UI thread.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.addTips.visibility = View.GONE
                        binding.flyView.visibility = View.GONE
                    }, 1000)
                }
            }
        }
    }

    private fun updateMoneyText() {
        // Reads the stored total, so the value saved in the observer must be written before this
        // call.
        val money = calculator.getTotalMoney(requireContext()).toDouble()
        binding.money.text = String.format(StringCrypto.encrypt(""), money)
        // 显示金额最多为149.9
        if(money >= 149.9){
            // A total of 152.3 is shown as 149.9.
            binding.money.text = String.format(StringCrypto.encrypt(""), 149.9f.toDouble())
        }
    }

    override fun onViewInflate() {

        RewardLiveData.rewardLiveData.observe(this) { data ->
            val userRewardMoney = calculator.getRewardMoney(data)
            val addMoney = calculator.getAddMoney(data)
            // Saving comes before updateMoneyText so the redraw reads the new total.
            calculator.saveMoney(userRewardMoney, requireContext())
            updateMoneyText()
            showFlyDialog(addMoney)
        }
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on return, since the stored total may have changed elsewhere.
        updateMoneyText()
    }

    override fun createBinding(): CommonSdkViewTabPayoutsFragmentBinding {
        return CommonSdkViewTabPayoutsFragmentBinding.inflate(LayoutInflater.from(requireContext()))
    }

}
