/*
 * Shows a non-cancelable, full-width dialog whose progress bar and percentage text count from 0 to
 * 100 over ten seconds. onCreate binds the views before starting the animator, because the update
 * listener writes to the lateinit views. The close icon and any outside call to dismiss cancel the
 * animator. show and dismiss skip the framework call when the activity is finishing or destroyed.
 */
package com.ju.lang.web.page.dialog

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.view.TorreRixPacketLuckDrawProgress
import unnamed.StringCrypto

class TorreRixPacketLoadingDialog(
    private val activity: Activity,
) : AppCompatDialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jl_dialog_loading)
        configureDialog()
        bindViews()
        startProgressAnimation()
    }

    private fun configureDialog() {
        setupWindow()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Assigned in bindViews; reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var progressView: TorreRixPacketLuckDrawProgress
    private var animator: ValueAnimator? = null
    private lateinit var progressText: AppCompatTextView

    private fun bindViews() {
        findViewById<AppCompatTextView>(R.id.tv_desc)?.text = StringCrypto.decode("")
        findViewById<AppCompatImageView>(R.id.iv_close)?.setOnClickListener { dismiss() }
        // The !! throws if the layout lacks these ids, so onCreate fails instead of the later
        // animation.
        progressView = findViewById(R.id.pb_progress)!!
        progressText = findViewById(R.id.tv_progress)!!
    }

    private fun setupWindow() {
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    override fun show() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.show()
        }
    }
    private fun startProgressAnimation() {
        animator = ValueAnimator.ofInt(0, 100).apply {
            duration = 10000  // 动画持续10秒
            addUpdateListener { animation ->
                val progress = animation.animatedValue as Int
                // Each tick passes the current value out of 100, so an animated value of 37 sets
                // 37 of 100 and shows 37%.
                progressView.setProgress(progress, 100)
                progressText.text = "$progress%"
            }
            start()
        }
    }

    override fun dismiss() {
        // Cancel runs before the activity check, so the animator stops updating the views even
        // when the framework dismiss is skipped.
        animator?.cancel()
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.dismiss()
        }
    }
}
