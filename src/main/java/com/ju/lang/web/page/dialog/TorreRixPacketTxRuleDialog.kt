/*
 * Shows a centered rule dialog whose body text is fetched from the network. onCreate applies the
 * window and cancel settings, binds the title, close icon and content view, and then requests the
 * rules. The request callback writes into contentView, so binding must come first. Back presses
 * and outside touches do not close it; the close icon does.
 */
package com.ju.lang.web.page.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.alibaba.fastjson.JSON
import com.ju.lang.red.packet.R
import com.relax.game.data.net.RequestNetData

import org.json.JSONObject

import unnamed.JsonCallback2
import unnamed.StringCrypto

class TorreRixPacketTxRuleDialog(private val activity: Activity) : AppCompatDialog(activity) {
    private lateinit var contentView: AppCompatTextView

    private fun setupWindow() = window?.apply {
        setBackgroundDrawableResource(R.color.transparent)

        attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            // Height wraps the content rather than filling the screen.
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
    }

    private fun loadRuleText() {
        RequestNetData.request(
            JSONObject().apply {
                put(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
            },
            object : JsonCallback2 {
                override fun callback(jsonObject: JSONObject) {
                    val code = jsonObject.optInt(StringCrypto.encrypt(""))
                    // Only codes 200 to 299 count. For example, 204 passes, while 300 or a missing
                    // code (read as 0) returns early and the content keeps its layout text.
                    val isSuccess = code in 200..299
                    val responseText = jsonObject.optString(StringCrypto.encrypt(""), "")

                    if (!isSuccess || responseText.isBlank()) return

                    // The response text is JSON with a field that holds another JSON string, so it
                    // is parsed twice. An empty inner string leaves the content unchanged.
                    val outerJson = JSON.parseObject(responseText)
                    val jsonString = outerJson?.getString(StringCrypto.encrypt("")) ?: ""

                    if (jsonString.isNotEmpty()) {
                        val contentJson = JSON.parseObject(jsonString)
                        val contentText = contentJson?.getString(StringCrypto.encrypt("")) ?: ""

                        contentView.text = contentText
                    }
                }
            }
        )
    }

    private fun initDialogSettings() {
        setupWindow()
        // Together with the next line, this means only the close icon's dismiss call can close the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun bindViews() {
        findViewById<AppCompatTextView>(R.id.tv_title)?.text = StringCrypto.encrypt("")

        findViewById<AppCompatImageView>(R.id.iv_close)?.setOnClickListener { dismiss() }

        // !! throws if the layout lacks this id; it must be assigned before loadRuleText's
        // callback runs.
        contentView = findViewById<AppCompatTextView>(R.id.tv_content)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jl_dialog_tx_rule)
        initDialogSettings()
        bindViews()
        loadRuleText()
    }

    override fun show() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.show()
        }
    }

    override fun dismiss() {
        // While the activity is finishing or destroyed, dismiss does nothing.
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.dismiss()
        }
    }
}
