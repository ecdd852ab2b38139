/*
 * Bottom-anchored dialog for editing a start delay and a repeat count under two modes, click and
 * move, each saved separately. Every mode's values live as JSON in an MMKV store under a key made
 * of a StringCrypto string followed by the mode number. The two tab listeners switch `mode` and
 * reload that mode's values, and the start button saves the current mode's values and closes. A
 * global layout listener resizes the window so it stays above the soft keyboard.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.data.ClickTestConfigData
import com.torrerix.tool.data.CoolClickViewData
import com.torrerix.tool.databinding.ToolDialogClickSetupBinding
import unnamed.MmkvManager
import unnamed.StringCrypto

class ClickSetupDialog(
    private val context: Context,
    private val viewData: CoolClickViewData
) : BaseDialog<ToolDialogClickSetupBinding>(context) {
    /**
     * Also picks the storage key suffix, so every mode keeps its own saved values.
     */
    private var mode = 0 // 0: Click Mode, 1: Move Mode

    override fun createBinding(): ToolDialogClickSetupBinding =
        ToolDialogClickSetupBinding.inflate(LayoutInflater.from(context))

    /**
     * Set to false the first time adjustWindowHeight sees the keyboard open.
     */
    private var keyboardHidden = true

    override fun initView() {
        with(getBinding()) {
            // Color.parseColor throws IllegalArgumentException if themeColor is not a valid color
            // string, so a bad theme value fails here before any listener is set.
            start.setBackgroundColor(Color.parseColor(viewData.themeColor))
            clickView.setBackgroundColor(Color.parseColor(viewData.themeColor))
            moveView.setBackgroundColor(Color.parseColor(viewData.themeColor))
            millionsEt.setTextColor(Color.parseColor(viewData.themeColor))
            timesEt.setTextColor(Color.parseColor(viewData.themeColor))
            tvMillions.setTextColor(Color.parseColor(viewData.themeColor))
            tvTimes.setTextColor(Color.parseColor(viewData.themeColor))

            // Load saved config
            loadConfig()

            // Set up click listeners
            clickSetup.setOnClickListener {
                // If nothing is saved for the new mode, loadConfig leaves the fields as they are,
                // so the previous mode's numbers stay on screen.
                mode = 0
                loadConfig()
                clickView.visibility = View.VISIBLE
                clickSetup.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                moveSetup.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                moveView.visibility = View.INVISIBLE
            }

            moveSetup.setOnClickListener {
                mode = 1
                loadConfig()
                moveView.visibility = View.VISIBLE
                clickSetup.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                moveSetup.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                clickView.visibility = View.INVISIBLE
            }

            start.setOnClickListener {
                saveConfig()
                dismiss()
            }

            // Add keyboard visibility listener
            root.viewTreeObserver.addOnGlobalLayoutListener  {
                // Runs on every layout pass of the dialog, which includes the keyboard opening and
                // closing.
                adjustWindowHeight()
            }
        }
    }

    private fun adjustWindowHeight() {
        val rect = Rect()
        getBinding().root.getWindowVisibleDisplayFrame(rect)
        val screenHeight = ScreenUtils.getScreenHeight()
        // The part of the screen below the visible frame is taken as the keyboard height. For
        // example, a 2000 px screen with rect.bottom at 1200 gives 800, which is more than 300
        // (15%), so the window height becomes 1200. A rect.bottom of 1900 gives 100, and the
        // window goes back to full width with wrap-content height.
        val heightDiff = screenHeight - rect.bottom

        // 如果键盘弹出
        if (heightDiff > screenHeight * 0.15) {
            // 将dialog的高度设置为可视区域高度(不覆盖键盘)
            window?.setLayout(
                ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight() - heightDiff
            )
            keyboardHidden = false
        } else if (keyboardHidden) {

        // 如果键盘隐藏且是初始状态,恢复原始高度

            window?.setLayout(
                ScreenUtils.getScreenWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            // 如果键盘隐藏但不是初始状态，保持wrap_content

            window?.setLayout(
                ScreenUtils.getScreenWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun loadConfig() {
        val mmkv = MmkvManager.instance.getStore(context)
        // The key ends in "0" or "1" from `mode`. An absent or blank value leaves the inputs
        // unchanged.
        val configJson = mmkv.getString(StringCrypto.encrypt("") + mode, "")
        if (!configJson.isNullOrBlank()) {
            val config = Gson().fromJson(configJson, ClickTestConfigData::class.java)
            with(getBinding()) {
                // Only startDelay and repeatCount are shown. The third field of the stored data is
                // ignored here.
                millionsEt.setText(config.startDelay.toString())
                timesEt.setText(config.repeatCount.toString())
            }
        }
    }

    private fun saveConfig() {
        // Text that is empty or not a number falls back to 200 for the delay and 1 for the count.
        // The third field is always written as 0, replacing whatever was stored before.
        val config = ClickTestConfigData(
            getBinding().millionsEt.text.toString().toLongOrNull() ?: 200,
            getBinding().timesEt.text.toString().toIntOrNull() ?: 1,
            0
        )
        MmkvManager.instance.getStore(context)
            .putString(StringCrypto.encrypt("") + mode, Gson().toJson(config))
    }

    override fun getGravity(): Int = Gravity.BOTTOM
}
