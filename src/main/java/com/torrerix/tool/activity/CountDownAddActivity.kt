/*
 * Builds a screen for adding a countdown entry. It reads the stored countdown list from MMKV as
 * JSON, themes the screen from a CountDownViewData passed in the intent, and collects a title, a
 * date and a remark. The confirm button hands these inputs and the loaded list to
 * CountDownViewModel.addCountDown. The view model's addResultLive then delivers a string that is
 * written back to MMKV, a BaseEventData is posted on EventBus3, and the screen closes. initView
 * reads storage before it wires the listeners, so the list is already loaded by the time confirm
 * can be pressed.
 */
package com.torrerix.tool.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.KeyEvent
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.data.DateInfo
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.CountDownData
import com.torrerix.tool.data.CountDownViewData
import com.torrerix.tool.databinding.ToolActivityCountdownAddBinding
import com.torrerix.tool.viewmodel.CountDownViewModel
import com.tencent.mmkv.MMKV
import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringCrypto

class CountDownAddActivity : BaseActivity<ToolActivityCountdownAddBinding>() {
    private val viewModel by lazy {
        CountDownViewModel()
    }
    /**
     * Starts empty and stays empty when nothing is stored. initView replaces it wholesale with the
     * deserialized list, and the confirm handler passes it to the view model.
     */
    private var countDowns = mutableListOf<CountDownData>()
    private lateinit var mmkvStore: MMKV
    private var viewData: CountDownViewData? = null

    @SuppressLint("")
    private fun initView() {
        mmkvStore = MmkvManager.getMmkv(this)
        // MMKV's getString is typed nullable even with a default, so the check below treats null
        // and empty alike; in both cases countDowns keeps its empty list.
        mmkvStore.getString(StringCrypto.decrypt(""), "").let {
            if (it != null && it.isNotEmpty()) {
                countDowns = Gson().fromJson(it, object : TypeToken<List<CountDownData>>() {}.type)
            }

        }

        // A missing extra stops the screen with a NullPointerException, and an extra of another
        // type fails at the cast with a ClassCastException.
        val viewDataExtra = this.intent?.getSerializableExtra(StringCrypto.decrypt(""))
        if (viewDataExtra == null) {
            throw NullPointerException(StringCrypto.decrypt(""))
        } else {
            viewData = viewDataExtra as CountDownViewData
        }

        viewData?.let {
            // A non-blank image URL takes priority over the gradient. Otherwise bgColorStart and
            // bgColorEnd must be strings that Color.parseColor accepts, or it throws
            // IllegalArgumentException; the same holds for themeColor below.
            if (it.bgImgUrl.isNotBlank()) {
                GlideUtils.loadBgImage(it.bgImgUrl,binding.root)
            } else {
                val firstColor = Color.parseColor(it.bgColorStart)
                val secondColor = Color.parseColor(it.bgColorEnd)
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(firstColor, secondColor)
                )
                binding.root.background = gradientDrawable
            }
            binding.addBackButton.setTextColor(Color.parseColor(it.themeColor))
            binding.backCircle.setStrokeColor(Color.parseColor(it.themeColor))
            binding.addSureButton.setBackgroundColor(Color.parseColor(it.themeColor))
        }

        binding.titleEdit.getEditText().setHint(StringCrypto.decrypt(""))
        binding.remarkEdit.getEditText().setHint(StringCrypto.decrypt(""))
        binding.remarkEdit.getEditText().setHint(StringCrypto.decrypt(""))
        binding.remarkEdit.setGravity(Gravity.START)

        binding.run {

            backImage.setOnClickListener {
                this@CountDownAddActivity.finish()
            }

            addBackButton.setOnClickListener {
                finish()
            }

            dateButton.setOnClickListener {
                // The callback adds 1 to monthOfYear before joining it between year and day, so a
                // month value of 2 is shown as 3.
                val datePickerDialog = DatePickerDialog(
                    this@CountDownAddActivity, { info: DateInfo ->
                        binding.dateButton.text =
                            info.year.toString() + "" + (info.monthOfYear + 1) + "" + info.dayOfMonth + ""
                    }
                )
                datePickerDialog.show()
                datePickerDialog.setCancelable(true)
                datePickerDialog.setCanceledOnTouchOutside(true)
            }

            addSureButton.setOnClickListener {

                // Saving needs a non-empty title and date-button text that differs from a
                // decrypted default text. Otherwise only a short toast is shown and nothing is
                // passed to the view model.
                if (binding.titleEdit.getEditText().text.isNotEmpty() && binding.dateButton
                    .getText() != StringCrypto.decrypt("")
                ) {
                    viewModel.addCountDown(
                        binding.titleEdit.getEditText().text.toString(),
                        binding.dateButton.getText().toString(),
                        binding.remarkEdit.getEditText().text.toString(),
                        countDowns
                    )
                } else {
                    ToastUtils.showShort(StringCrypto.decrypt(""))
                }

            }
            backImage.setOnClickListener {
                finish()
            }
            // Returning true consumes hardware Enter presses in the title field. A null event, as
            // sent for soft-keyboard editor actions, returns false and leaves default handling in
            // place.
            binding.titleEdit.getEditText().setOnEditorActionListener { _, actionId, event ->
                isEnterKeyEvent(event)
            }
        }

        // Runs for each result the view model posts. The string is stored under a decrypted key, a
        // toast is shown, and a BaseEventData carrying a decrypted tag is posted before the
        // activity finishes.
        viewModel.addResultLive.observe(this) {
            mmkvStore.putString(StringCrypto.decrypt(""), it)
            ToastUtils.showShort(StringCrypto.decrypt(""))
            EventBus3.getDefault().post(BaseEventData(StringCrypto.decrypt("")))
            this@CountDownAddActivity.finish()
        }
    }

    override fun inflateBinding(): ToolActivityCountdownAddBinding {
        return ToolActivityCountdownAddBinding.inflate(layoutInflater)
    }

    override fun initData() {
        initView()
    }

    /**
     * Checks only the key code, so both key-down and key-up Enter events return true.
     */
    private fun isEnterKeyEvent(event: KeyEvent?): Boolean {
        // 检查事件是否不为 null
        event?.let {
            if (it.keyCode == KeyEvent.KEYCODE_ENTER) {
                return true
            }
        }
        return false
    }
}
