/*
 * Shows an edit screen for one saved countdown entry, prefilled from intent extras and coloured
 * from a view-data extra. When the screen starts, it reads the stored JSON list from MMKV and
 * parses it with Gson. The intent's index then picks the entry that the view model deletes or
 * updates within that list. The view model sends back the resulting serialized list through
 * LiveData. Each observer writes that string back to MMKV, shows a toast, posts an EventBus event
 * and closes the screen.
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
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.CountDownData
import com.torrerix.tool.data.CountDownViewData
import com.torrerix.tool.databinding.ToolActivityCountdownEditBinding
import com.torrerix.tool.viewmodel.CountDownViewModel
import com.tencent.mmkv.MMKV

import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringCrypto

class CountDownEditActivity : BaseActivity<ToolActivityCountdownEditBinding>() {

    /**
     * Assigned at the start of initView, before the observers that write to it are registered.
     */
    private lateinit var mmkv: MMKV
    /**
     * Position of the edited entry in countDownList; it is 0 when the extra is absent and is
     * passed unchanged to both delete and update.
     */
    private var index = 0
    private var countDownData: CountDownData? = null
    private var viewData: CountDownViewData? = null
    private val viewModel by lazy { CountDownViewModel() }
    /**
     * Stays an empty list when nothing is stored; otherwise it is replaced by the parsed list.
     */
    private var countDownList = mutableListOf<CountDownData>()

    @SuppressLint("")
    private fun initView() {
        mmkv = MmkvManager.getInstance(this)
        val jsonStr = mmkv.getString(StringCrypto.decrypt(""), "")

        // getString may return null, so the safe call treats null like empty text and only
        // non-empty JSON is parsed.
        if (jsonStr?.isNotEmpty() == true) {
            // The TypeToken keeps the generic element type, so Gson builds CountDownData items
            // rather than generic maps.
            val type = object : TypeToken<MutableList<CountDownData>>() {}.type
            countDownList = Gson().fromJson(jsonStr, type)
        }

        countDownData =
            intent.getSerializableExtra(StringCrypto.decrypt("")) as CountDownData
        viewData =
            intent.getSerializableExtra(StringCrypto.decrypt("")) as CountDownViewData
        index = intent.getIntExtra(StringCrypto.decrypt(""), 0)

        viewBinding.run {

            val data = viewData
            if (data != null) {
                // A non-blank image URL takes precedence, and the gradient is built only
                // otherwise; Color.parseColor throws IllegalArgumentException on a malformed
                // colour string.
                if (data.bgImgUrl.isNotBlank()) {
                    GlideUtils.loadImageView(data.bgImgUrl, root)
                } else {
                    val start = Color.parseColor(data.bgColorStart)
                    val end = Color.parseColor(data.bgColorEnd)
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(start, end)
                    )
                    viewBinding.root.background = gradientDrawable
                }

                addDelete.setTextColor(Color.parseColor(data.themeColor))

                deleteCir.setStrokeColor(Color.parseColor(data.themeColor))

                addSure.setBackgroundColor(Color.parseColor(data.themeColor))
            }

            // Fields are prefilled only when an entry was supplied; otherwise they start empty.
            if (countDownData != null) {
                edTitle.editText.setText(countDownData!!.title)
                edDate.text = countDownData!!.tipDate
                edRemark.editText.setText(countDownData!!.remark)
                edRemark.editText.setGravity(Gravity.START)
            }


            edDate.setOnClickListener {
                DatePickerDialog(this@CountDownEditActivity) {
                    val date =
                        "${it.year}${it.monthOfYear + 1}${it.dayOfMonth}"
                    edDate.text = date
                }.apply {
                    show()
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                }
            }

            addDelete.setOnClickListener {
                viewModel.deleteCountDown(index, countDownList)
            }

            addSure.setOnClickListener {
                // The title is checked first, so when both title and date are empty only the title
                // toast appears and nothing is saved.
                if (edTitle.editText.text.isNotEmpty()) {
                    if (edDate.text.isNotEmpty()) {
                        viewModel.updateCountDown(
                            edTitle.editText.text.toString(),
                            edDate.text.toString(),
                            edRemark.editText.text.toString(),
                            countDownList,
                            index
                        )
                    } else {
                        ToastUtils.showShort(StringCrypto.decrypt(""))
                    }
                } else {
                    ToastUtils.showShort(StringCrypto.decrypt(""))
                }
            }

            back.setOnClickListener {
                finish()
            }

            edRemark.setTextSize(16f)

            // Consume the Enter key so the title stays on one line
            edTitle.editText.setOnEditorActionListener { _, _, event ->
                event?.keyCode == KeyEvent.KEYCODE_ENTER
            }

        }

        // The emitted string is stored as is, replacing the whole stored list, before the event
        // tells listeners to refresh and the screen closes.
        viewModel.deleteResultLive.observe(this) { deleteData ->
            mmkv.putString(StringCrypto.decrypt(""), deleteData)

            ToastUtils.showShort(StringCrypto.decrypt(""))

            EventBus3.getInstance()
                .post(BaseEventData(StringCrypto.decrypt("")))

            finish()
        }

        // Follows the same persist, toast, event, finish sequence as delete, with the updated
        // list.
        viewModel.updateResultLive.observe(this) { updateData ->
            mmkv.putString(StringCrypto.decrypt(""), updateData)

            ToastUtils.showShort(StringCrypto.decrypt(""))

            EventBus3.getInstance()
                .post(BaseEventData(StringCrypto.decrypt("")))

            finish()
        }

    }

    override fun inflateBinding(): ToolActivityCountdownEditBinding {
        return ToolActivityCountdownEditBinding.inflate(layoutInflater)
    }

    /**
     * BaseActivity's setup hook; all view wiring and observer registration happen in initView.
     */
    override fun initData() {
        initView()
    }
}
