package com.torrerix.page_step.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.databinding.CommonSdkStepDialogPayoutsBinding
import com.torrerix.page_step.utils.AliPayUtils
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.requestAd

class PayoutsDialog(context: Context, private var activityViewModel: StepSdkModel) : BaseDialog<CommonSdkStepDialogPayoutsBinding>(context) {
    private var hostActivity: Activity?=null
    val stepNum= com.torrerix.page_step.utils.steps.getStepNum()
    override fun inflateBinding(): CommonSdkStepDialogPayoutsBinding {
        return CommonSdkStepDialogPayoutsBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {

        binding.randomMoney.root.setOnClickListener(RecordClickListener(this))

        activityViewModel.walkLiveData.observe(ownerActivity as LifecycleOwner) {
            refreshProgressOf(this)
        }
        binding.payoutsButton.setOnClickListener(PayoutClickListener(this))

    }

    companion object{

        private fun getLastClaimTimeOf(dialog: PayoutsDialog): Long {
            return com.torrerix.page_step.utils.steps.getlastEnterTime()
        }


        private fun getHostActivity(dialog: PayoutsDialog): Activity {
            if(dialog.hostActivity==null){
                dialog.hostActivity=dialog.ownerActivity
            }
            return dialog.hostActivity!!
        }

        private fun saveLastClaimTimeOf(dialog: PayoutsDialog) {
            com.torrerix.page_step.utils.steps.setLastEnterTime(timeStamp=System.currentTimeMillis())
        }

        private fun getViewModel(dialog: PayoutsDialog): StepSdkModel {
            return dialog.activityViewModel
        }

        private fun refreshProgressOf(dialog: PayoutsDialog) {
            dialog.binding.progress.apply {
                val min=0
                val max=100000
                setMin(min)
                setMax(max)
                setProgress(dialog.stepNum,true)
            }
        }



    }

    class PayoutClickListener(private var dialog: PayoutsDialog): View.OnClickListener {
        override fun onClick(view: View?) {
            if(unnamed.ClickGuard.isFastClick()){
                return
            }
            with(dialog.binding.payoutsButton) {
                when ((text)) {
                    unnamed.StringCrypto.encrypt("") -> {
                    }
                    unnamed.StringCrypto.encrypt("") -> {
                        VideoUtils.playVideo(getHostActivity(dialog),object : BusinessAdLoader.AdListener{
                            override fun onAdFailed() {
                                saveLastClaimTimeOf(dialog)
                                getViewModel(dialog).requestAd(showToast = false)



                                dialog.binding.randomMoney.root.performClick()
                            }

                            override fun onAdClosed(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                                saveLastClaimTimeOf(dialog)
                                getViewModel(dialog).requestAd(showToast = false)


                                dialog.binding.randomMoney.root.performClick()
                            }

                            override fun onAdShow(ecpm: Int?) {
                            }
                        })
                    }
                    unnamed.StringCrypto.encrypt("") -> {
                        VideoUtils.playVideo(getHostActivity(dialog),object : BusinessAdLoader.AdListener{
                            override fun onAdFailed() {
                                refreshProgressOf(dialog)
                                getViewModel(dialog).requestAd(showToast = false)

                            }

                            override fun onAdClosed(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                                refreshProgressOf(dialog)
                                getViewModel(dialog).requestAd(showToast = false)
                            }

                            override fun onAdShow(ecpm: Int?) {
                            }
                        })

                    }
                    unnamed.StringCrypto.encrypt("") -> {
                        AliPayUtils.bindAliPay(
                            getHostActivity(dialog),
                            dialog.context
                        ) { success ->
                            if (success) {
                                Toast.makeText(dialog.context, unnamed.StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(dialog.context, unnamed.StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    unnamed.StringCrypto.encrypt("") -> {
                        Toast.makeText(
                            dialog.context,
                            unnamed.StringCrypto.encrypt(""),
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                }

            }
        }

    }
    class RecordClickListener( var dialog: PayoutsDialog) :View.OnClickListener{
        override fun onClick(view: View?) {
            if(unnamed.ClickGuard.isFastClick()){
                return
            }
            if (getLastClaimTimeOf(dialog) == CalendarUtil.getDayStart(System.currentTimeMillis())) {
                Toast.makeText(dialog.context,  unnamed.StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                return
            }

            if (getLastClaimTimeOf(dialog)!=0L) {
                AliPayUtils.checkAliPayBound { isBind ->
                    if (!isBind){
                        AliPayUtils.bindAliPay(
                            getHostActivity(dialog),
                            dialog.context
                        ) { success ->
                            if (success) {
                                Toast.makeText(dialog.context, unnamed.StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(dialog.context, unnamed.StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                return
            }


            VideoUtils.playVideo(getHostActivity(dialog),object : BusinessAdLoader.AdListener{
                override fun onAdFailed() {


                    getViewModel(dialog).requestAd(showToast = false)

                    dialog.binding.unLock.setText(unnamed.StringCrypto.encrypt(""))

                    saveLastClaimTimeOf(dialog)

                    dialog.binding.randomMoney.root.performClick()

                    refreshProgressOf(dialog)

                }

                override fun onAdClosed(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {


                    getViewModel(dialog).requestAd(showToast = false)

                    dialog.binding.unLock.setText(unnamed.StringCrypto.encrypt(""))

                    saveLastClaimTimeOf(dialog)

                    dialog.binding.randomMoney.root.performClick()

                    refreshProgressOf(dialog)
                }

                override fun onAdShow(ecpm: Int?) {

                }
            })
        }


    }


}
