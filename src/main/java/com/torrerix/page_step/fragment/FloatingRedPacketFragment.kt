/*
 * Shows a floating red-packet image whose visibility follows the reward view model's reload
 * signal, and forwards that view model's reward data to the shared RewardLiveData holder. Tapping
 * the image opens a RedPacketRewardDialog and hands it a callback that plays a rewarded video.
 * Closing that video hides the image and asks the view model to reload. The packet URLs start from
 * built-in defaults, are then replaced by JSON from the fragment arguments, and any field the JSON
 * leaves blank falls back to its default.
 */
package com.torrerix.page_step.fragment

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.page_step.data.FloatingRedPacketData
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.databinding.CommonSdkFunFragmentFloatingRedPacketBinding
import com.torrerix.page_step.dialog.RedPacketRewardDialog
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import com.bumptech.glide.Glide
import unnamed.RewardLiveData
import unnamed.RewardManager
import unnamed.StringCrypto
import unnamed.ToastHelper
import unnamed.TravelLiveData

class FloatingRedPacketFragment : BaseFragment<CommonSdkFunFragmentFloatingRedPacketBinding>() {

    /**
     * Replaced as a whole when argument JSON is present, and read only when the image is tapped,
     * so the dialog always gets the final URLs.
     */
    var packetData: FloatingRedPacketData = FloatingRedPacketData()
    val viewModel = RewardManager()
    private val rewardHolder = RewardLiveData

    override fun onViewInflate() {
        viewModel.rewardData.observe(this, object : Observer<RewardData?> {
            override fun onChanged(rewardData : RewardData?) {
                // postValue hands the reward to the shared holder, so observers outside this
                // fragment receive it on the main thread.
                rewardHolder.rewardLiveData.postValue(rewardData)
            }
        })
        viewModel.isReload.observe(this, object : Observer<Boolean?> {
            override fun onChanged(aBoolean : Boolean?) {
                // A true reload forces the image to show even when canShow refuses. A null or
                // false value leaves the choice to canShow.
                if (aBoolean == true || viewModel.canShow(requireContext())) {
                    viewModel.setShowing(requireContext(),true)
                    binding.root.visibility = View.VISIBLE
                } else {
                    binding.root.visibility = View.GONE
                }
            }
        })
        TravelLiveData.loading.observe(this, object : Observer<Boolean> {
            override fun onChanged(aBoolean : Boolean) {
                Log.d(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("") + StringCrypto.decrypt(if (aBoolean) "" else "")
                )
                // Each change of the loading flag triggers a refresh only while the packet may not
                // be shown.
                if (!viewModel.canShow(requireContext())) {
                    viewModel.refresh()
                }
            }
        })
        binding.redPackIv.setOnClickListener { 
            // Built fresh on each tap and given to the dialog, which decides whether to run it.
            var playVideoAndAddCoins = { 
                VideoUtils.playVideo(requireActivity(),object : BusinessAdLoader.RewardAdListener {
                    override fun onFail() {
                        ToastHelper.showToast(requireContext(), StringCrypto.decrypt(""), 1000L)
                    }

                    override fun onAdClose(
                        ecpm : Int?, sameResource : Boolean?, adType : Int?, adPlaform : String?
                    ) {
                        // Hides the image at once. reload(showNow = false) leaves the next
                        // visibility to the isReload observer.
                        binding.root.visibility = View.GONE
                        viewModel.reload(showNow = false)
                        ToastHelper.showToast(requireContext(), StringCrypto.decrypt(""), 1000L)
                    }

                    override fun onAdLoaded(ecpm : Int?) {
                    }
                })
            }
            RedPacketRewardDialog(requireContext(),
                packetData.redPacketUrl,
                packetData.titleUrl,
                packetData.conUrl,
                playVideoAndAddCoins
            ).show()   
        }

        val jsonStr = arguments?.getString(StringCrypto.decrypt("")) ?: ""
        val imgUrl = StringCrypto.decrypt("")
        val redPacketUrl = StringCrypto.decrypt("")
        val conUrl = StringCrypto.decrypt("")
        packetData.bgImgUrl = imgUrl
        packetData.redPacketUrl = redPacketUrl
        packetData.titleUrl = ""
        packetData.conUrl = conUrl
        if (!jsonStr.isBlank()) {
            // Gson builds a new object, so the defaults set just above are lost, and fields
            // missing from the JSON can be null despite their Kotlin types. Hence the
            // isNullOrBlank checks that follow. For example, JSON that sets only bgImgUrl gets
            // redPacketUrl and conUrl back from the defaults.
            packetData = Gson().fromJson(jsonStr, FloatingRedPacketData::class.java)
            // Fall back to the default urls for anything the arguments leave blank
            if (packetData.redPacketUrl.isNullOrBlank()) {
                packetData.redPacketUrl = redPacketUrl
            }
            if (packetData.titleUrl.isNullOrBlank()) {
                packetData.titleUrl = ""
            }
            if (packetData.conUrl.isNullOrBlank()) {
                packetData.conUrl = conUrl
            }
            if (packetData.bgImgUrl.isBlank()) {
                packetData.bgImgUrl = imgUrl
            }
        }

        // Glide is given the application context, so the load is bound to the application's
        // lifecycle rather than the fragment's.
        Glide.with(requireContext().applicationContext).load(packetData.bgImgUrl)
            .into(binding.redPackIv)
    }

    override fun createBinding() = CommonSdkFunFragmentFloatingRedPacketBinding.inflate(
        LayoutInflater.from(requireContext())
    )

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the setShowing(true) made in the reload observer.
        viewModel.setShowing(requireContext(),false)
    }
}
