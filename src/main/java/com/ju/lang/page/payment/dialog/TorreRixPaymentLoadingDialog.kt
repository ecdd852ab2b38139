/*
 * Shows a loading dialog tied to an Activity. onCreate sets the layout, then sizes the window and
 * turns off cancelling, then starts the image animation. show and dismiss do nothing while the
 * activity is finishing or destroyed, so calls made after the activity has gone away are ignored.
 */
package com.ju.lang.page.payment.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import com.ju.lang.payment.R

/**
 * Description:支付 loading
 *
 */
class TorreRixPaymentLoadingDialog(private val activity: Activity) : AppCompatDialog(activity) {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.jl_payment_loading_dialog)
    // This runs after setContentView, so the window already exists here.
    configureDialog()
    startLoadingAnimation()
  }

  override fun show() {
    // If this check fails, the call is silently dropped and the dialog stays hidden.
    if (!activity.isFinishing && !activity.isDestroyed) {
      super.show()
    }
  }

  override fun dismiss() {
    if (!activity.isFinishing && !activity.isDestroyed) {
      super.dismiss()
    }
  }

  private fun configureDialog() {
    applyWindowLayout()
    // With both flags off, neither the back key nor a tap outside closes the dialog; only
    // dismiss() does.
    setCancelable(false)
    setCanceledOnTouchOutside(false)
  }

  private fun applyWindowLayout() {
    window?.apply {
      setBackgroundDrawableResource(R.color.transparent)
      attributes.also { layoutParams ->
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
      }
    }
  }

  private fun startLoadingAnimation() {
    val loadingImageView = findViewById<AppCompatImageView>(R.id.iv_loading)
    val animation = AnimationUtils.loadAnimation(context, R.anim.jl_payment_loading_ani)
    // If iv_loading is missing, the animation is still loaded and started but is attached to no
    // view.
    loadingImageView?.animation = animation
    animation.start()
  }
}
