/*
 * Shows a fixed, centered WeChat login prompt that requires ticking an agreement checkbox and
 * reports the outcome through callback. onCreate inflates the layout, applies window and cancel
 * settings, then wires the views. The close button reports false. The login button, once the
 * checkbox is checked, hands off to the view model and forwards its Boolean result after
 * dismissing. show and dismiss skip the framework call when the activity is finishing or
 * destroyed, but callback still runs.
 */
package com.ju.lang.web.page.dialog

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.viewmodel.TorreRixPacketWechatViewModel
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.relax.game.business.api.GameBusinessSdk
import unnamed.AgreementNavigator
import unnamed.StringCrypto

class TorreRixPacketBindWechatDialog(
    private val activity: Activity,
    private val callback: (Boolean) -> Unit,
) : AppCompatDialog(activity) {
    /**
     * Created with each dialog; its loginWithWechat result is the only value here that can report
     * true to callback.
     */
    private val wechatViewModel = TorreRixPacketWechatViewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jl_dialog_wechat_login)
        configureDialog()
        bindViews()
    }

    private fun configureDialog() {
        setupWindow()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun bindViews() {
        findViewById<TextView>(R.id.tv_name)?.text = GameBusinessSdk.getAppName()
        findViewById<QMUIRadiusImageView>(R.id.iv_icon)?.setImageDrawable(activity.packageManager.getApplicationIcon(activity.packageName))
        val receivePrivacyBtnTv = findViewById<TextView>(R.id.tv_privacy)
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans set
        // below.
        receivePrivacyBtnTv?.movementMethod = LinkMovementMethod.getInstance()
        val spannableString = SpannableString(StringCrypto.decode(""))
        val privacyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementNavigator.openUserAgreement(context)
            }
        }
        val userDeclarationClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementNavigator.openPrivacyPolicy(context)
            }
        }
        // Spans index into the decoded text: characters 12 to 15 open the user agreement and 17 to
        // 20 the privacy policy. Decoded text shorter than 21 characters makes setSpan throw.
        spannableString.setSpan(privacyClickableSpan, 12, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(userDeclarationClickableSpan, 17, 21, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        receivePrivacyBtnTv?.text = spannableString
        findViewById<View>(R.id.btn_close)?.setOnClickListener {
            // Closing always reports false, whether or not the guarded dismiss actually closed the
            // window.
            dismiss()
            callback(false)
        }
        val torreRixPacketCheckBox = findViewById<CheckBox>(R.id.checkbox)
        findViewById<View>(R.id.btn_login)?.setOnClickListener {
            // A null checkbox counts as unchecked, so a layout without it always shows the toast.
            if (torreRixPacketCheckBox?.isChecked == true){
                bindWechat()
            } else {
                Toast.makeText(context, StringCrypto.decode(""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupWindow() {
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            attributes.apply {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    /**
     * Dismisses only when the dialog is showing and its activity is neither finishing nor
     * destroyed.
     */
    override fun dismiss() {
        if (!activity.isFinishing && !activity.isDestroyed && isShowing) {
            super.dismiss()
        }
    }

    override fun show() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.show()
        }
    }

    /**
     * Public, so a caller can start login directly without the checkbox check done by the login
     * button. The view model's result is forwarded after dismiss.
     */
    fun bindWechat() {
        wechatViewModel.loginWithWechat(activity){
            dismiss()
            callback(it)
        }
    }
}
