/*
 * A modal dialog shown after a Wi-Fi connection fails offers three views: enter the password
 * again, choose another network, or close. onCreate inflates the layout first, then sets the
 * window and cancel rules, then binds the views, because findViewById only works once the layout
 * is set. Every click reports a code to the caller through resultCallback and then dismisses the
 * dialog, except the close icon, which only dismisses.
 */
package com.ju.lang.web.page.wifi.dialog

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ju.lang.wifi.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * resultCallback receives 1 for choosing another network and 2 for entering the password again;
 * closing sends nothing.
 */
class TorreRixWiFiConnectFailDialog(
    activity: Activity,
    private val resultCallback: (Int) -> Unit
) : AppCompatDialog(activity), View.OnClickListener {

    private lateinit var passwordConnectText: AppCompatTextView //再次输入密码

    private lateinit var connectOtherText: AppCompatTextView   //选择其他wifi

    private lateinit var closeButton: AppCompatImageView  //关闭

    private fun setupDialog() {
        configureWindow()
        // With the back key and outside taps disabled, the dialog can only end through one of its
        // three clickable views.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun configureWindow() {
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            attributes.apply {
                // The dialog fills the screen width, its height fits the content, and it sits
                // centered.
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    private fun bindViews() {
        // The !! throws if the inflated layout lacks this id, so this must run after
        // setContentView.
        connectOtherText = findViewById(R.id.tv_connect_other)!!
        passwordConnectText = findViewById(R.id.tv_password_connect)!!
        closeButton = findViewById(R.id.iv_close)!!

        connectOtherText.setOnClickListener(this)
        passwordConnectText.setOnClickListener(this)
        closeButton.setOnClickListener(this)

        // 添加下划线
        passwordConnectText.paintFlags = passwordConnectText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // The close button matches no branch, so it skips the callback and is only dismissed.
        when (view) {
            connectOtherText -> resultCallback(1)
            passwordConnectText -> resultCallback(2)
        }
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_wifi_connect_fail)
        setupDialog()
        bindViews()
    }
}
