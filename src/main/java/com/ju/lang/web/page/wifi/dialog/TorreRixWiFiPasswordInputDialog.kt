/*
 * A modal dialog asks for the password of the Wi-Fi network named by wifiName. Its title is a
 * decrypted prefix followed by that name. The eye icon switches the field between masked and plain
 * text and swaps its own image. OK with non-empty text dismisses the dialog and hands the text to
 * resultCallback. Empty text shows a toast and keeps the dialog open, and close dismisses without
 * a callback. onCreate sets the layout before binding the views.
 */
package com.ju.lang.web.page.wifi.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ju.lang.wifi.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringCrypto

/**
 * resultCallback is called at most once per dialog, and only with non-empty password text.
 */
class TorreRixWiFiPasswordInputDialog(
    activity: Activity,
    private val wifiName: String,
    private val resultCallback: (String) -> Unit
) : AppCompatDialog(activity), View.OnClickListener {

    private lateinit var okButton: AppCompatTextView  //ok 按钮

    private lateinit var closeButton: AppCompatImageView  //关闭按钮

    private lateinit var passwordToggle: AppCompatImageView //显示密码

    private lateinit var passwordEdit: AppCompatEditText

    private lateinit var titleText: AppCompatTextView

    private fun setupDialog() {
        configureWindow()
        // Back key and outside taps are ignored, so only the close icon or a valid OK ends the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun configureWindow() {
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    @SuppressLint("")
    private fun bindViews() {
        okButton = findViewById(R.id.tv_ok)!!
        passwordToggle = findViewById(R.id.iv_look)!!
        closeButton = findViewById(R.id.iv_close)!!
        titleText = findViewById(R.id.tv_title)!!
        // Each lookup uses !!, so a missing id in dialog_wifi_password_input throws at creation.
        passwordEdit = this.findViewById(R.id.et_content)!!
        okButton.setOnClickListener(this)
        passwordToggle.setOnClickListener(this)
        closeButton.setOnClickListener(this)
        // The title is the decrypted text with the network name appended, for example the prefix
        // plus "HomeNet".
        titleText.text = StringCrypto.decrypt("") + wifiName
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        when (view) {
            passwordToggle -> {
                // A PasswordTransformationMethod means the text is masked; setting null shows it
                // as plain text.
                if (passwordEdit.transformationMethod is PasswordTransformationMethod) {
                    passwordEdit.transformationMethod = null
                    passwordToggle.setImageResource(R.mipmap.ic_wifi_password_encode)
                } else {
                    passwordEdit.transformationMethod = PasswordTransformationMethod.getInstance()
                    passwordToggle.setImageResource(R.mipmap.ic_wifi_password_decode)
                }
            }

            // Closing never calls resultCallback.
            closeButton -> dismiss()
            else -> {
                // Only null or zero-length text is rejected; a password of just spaces, such as "
                // ", is accepted.
                if (passwordEdit.text.isNullOrEmpty()) {
                    Toast.makeText(context, StringCrypto.decrypt(""), Toast.LENGTH_LONG).show()
                } else {
                    // The dialog is dismissed before the callback runs with the text as a plain
                    // String.
                    dismiss()
                    resultCallback(passwordEdit.text.toString())
                }
            }
        }
        // Tracking runs after handling for every click, including toggles and rejected empty
        // input.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_wifi_password_input)
        setupDialog()
        bindViews()
    }
}
