/*
 * A themed card that shows how many whole days remain until a date saved for the selected label.
 * Colours come from JSON passed to setDataJson, and the label list from setDataListJson, which
 * goes into an activity-scoped view model. Observers in observe fill the dropdown, toggle its
 * visibility and recompute the count whenever the type changes. Dates and the last chosen label
 * persist in an MMKV store opened in setupView, so setDataJson must run before initView, since
 * setupView and the adapter read viewData.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.databinding.DialogDatePickerBinding
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.ExtraTodoCountdownViewData
import com.torrerix.education.data.WrongNotesDefaultData
import com.torrerix.education.databinding.EducationItemDropdownTextBinding
import com.torrerix.education.databinding.EducationViewExtraTodoCountdownBinding
import com.torrerix.education.viewmodel.ExtraTodoCountdownViewModel
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Dimens
import unnamed.MmkvManager
import unnamed.StringCrypto

@SuppressLint("DefaultLocale")
class ExtraTodoCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private val binding by lazy {
        EducationViewExtraTodoCountdownBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Taken from the host activity, so its state is shared with anything else in that activity
     * using the same view model class.
     */
    private val viewModel by getHostActivity().viewModels<ExtraTodoCountdownViewModel>()

    private lateinit var mmkvStore: MMKV

    private lateinit var viewData: ExtraTodoCountdownViewData

    /**
     * Each row shows a note name in the theme colour; tapping stores it as the last label, makes
     * it the current type (which makes the type observer recompute the count) and closes the
     * dropdown.
     */
    private val adapter: BindingAdapter<WrongNotesDefaultData, EducationItemDropdownTextBinding> by lazy {
        BindingAdapter(
            inflate = { inflater ->
                EducationItemDropdownTextBinding.inflate(inflater)
            },
            binder = { adapter, binding, data, position ->
                binding.label.text = data.name
                val themeColor = Color.parseColor(viewData.themeColor)
                binding.label.setTextColor(themeColor)

                binding.root.setOnClickListener {
                    lifecycleScope.launch {
                        putLastedLabel(data.name)
                    }
                    viewModel.setType(data.name)
                    viewModel.setLoading(false)
                }
            }
        )
    }

    /**
     * The dialog formats the picked date with its own decoded pattern and parses it back with this
     * one, so the two patterns must match or parse throws.
     */
    private val dateFormat = SimpleDateFormat(StringCrypto.decode(""), Locale.getDefault())
    private val dateChooseDialog by lazy {
        val dateChooseDialog = DatePickerDialog(
            context
        ) {
            //保存所选日期并刷新天数
            val dateString = String.format(StringCrypto.decode(""), it.year, it.monthOfYear + 1, it.dayOfMonth)
            val date = dateFormat.parse(dateString)
            val timeMillis = date?.time
            // The timestamp is saved only when a type is set; setting the same type again fires
            // the type observer so the new count shows at once.
            timeMillis?.let {
                lifecycleScope.launch {
                    val type = viewModel.getPublicType().value
                    type?.let {
                        putCountdown(type, timeMillis)
                        viewModel.setType(type)
                    }
                }
            }
        }
        // Styling is reapplied on every show: the confirm button gets the theme colour with white
        // text, and the dialog root gets 20dp padding on each side.
        dateChooseDialog.setOnShowListener {

            val dialogDatePickerBinding = dateChooseDialog.getBinding() as DialogDatePickerBinding
            dialogDatePickerBinding.confirmButton.setBackgroundColor(
                Color.parseColor(
                    viewData.themeColor
                )
            )
            (dateChooseDialog.getBinding() as DialogDatePickerBinding).confirmButton.setTextColor(Color.WHITE)

            dateChooseDialog.getBinding().root.setPadding(
                Dimens.dp2px(20f),
                Dimens.dp2px(20f),
                Dimens.dp2px(20f),
                Dimens.dp2px(20f)
            )
        }
        dateChooseDialog
    }

    private suspend fun putCountdown(label: String, count: Long) =
        withContext(Dispatchers.IO) {
            // The key is a decoded prefix plus the label, so each label keeps its own date;
            // getCountdown returns 0 when none was saved, which the observer shows as 0 days.
            mmkvStore.putLong(StringCrypto.decode("") + label, count)
        }

    private suspend fun getCountdown(label: String): Long =
        withContext(Dispatchers.IO) {
            mmkvStore.getLong(
                StringCrypto.decode("") + label,
                0L
            )
        }

    /**
     * abs makes argument order irrelevant, and toDays truncates: 1.5 days (129600000 ms) gives 1.
     */
    private fun daysBetween(countdown: Long, todayZero: Long): Long {
        val diffMillis = abs(countdown - todayZero)
        return TimeUnit.MILLISECONDS.toDays(diffMillis)
    }

    private fun putLastedLabel(label: String) =
        mmkvStore.putString(StringCrypto.decode(""), label)

    /**
     * Null until a label has been stored; setType(null) shows the placeholder text and skips the
     * count.
     */
    private val lastedLabel
        get() = mmkvStore.getString(StringCrypto.decode(""), null)

    private fun observe() {
        viewModel.getPublicWrongNotes().observe(this) { wrongNotes ->
            //将数据源数据更新到UI
            adapter.setItems(wrongNotes)
        }
        // The loading flag serves as the dropdown's open state: true shows the menu and its
        // background, false hides both.
        viewModel.getPublicLoadingState().observe(this) { today ->
            //弹窗可见性控制
            val visibility = if (today) View.VISIBLE else View.GONE
            binding.dropdownMenu.visibility = visibility
            binding.dropdownMenuBg.visibility = visibility
        }
        viewModel.getPublicType().observe(this) { type ->
            //标签文本更新
            binding.type.text = if (type.isNullOrEmpty()) StringCrypto.decode("") else type
            //天数更新
            type?.let {
                lifecycleScope.launch {
                    val countdown = getCountdown(type)
                    val todayZero = todayZeroTimestamp
                    // Dates at or before today's midnight give 0; otherwise the whole days from
                    // today's midnight, so a date three midnights ahead shows 3.
                    val number = if (countdown <= todayZero) { 0L } else daysBetween(todayZero, countdown)

                    withContext(Dispatchers.Main) {
                        binding.dayNumber.setText(number.toString())
                    }
                }
            }

        }
    }

    private fun setupView() {
        // Opened first because the setType(lastedLabel) call and the refresh loop below read from
        // it.
        mmkvStore = MmkvManager.getMmkv(
            context, StringCrypto.decode("")
        )


        val themeColor = Color.parseColor(viewData.themeColor)
        binding.title.setTextColor(themeColor)

        val buttonColor = Color.parseColor(viewData.buttonColor)
        binding.type.setBackgroundColor(buttonColor)
        binding.type.setTextColor(themeColor)


        binding.arrowDown.setColorFilter(Color.parseColor(viewData.themeColor))

        binding.dayNumber.setTextColor(Color.parseColor(viewData.themeColor))
        binding.dayText.setTextColor(Color.parseColor(viewData.themeColor))

        binding.root.setBackgroundColor(Color.parseColor(viewData.surfaceColor))
        binding.root.setStrokeColor( Color.parseColor(viewData.borderColor))

        binding.dropdownMenuBg.setBackgroundColor(buttonColor)

        binding.dropdownMenu.layoutManager = StaggeredGridLayoutManager(1, 1)
        binding.dropdownMenu.adapter = adapter

        // Tapping anywhere on the card closes the dropdown.
        binding.root.setOnClickListener {
            viewModel.setLoading(false)
        }

        binding.type.setOnClickListener {
            // Toggles the dropdown, treating an unset state as closed.
            viewModel.setLoading(!(viewModel.getPublicLoadingState().value ?: false))
        }

        binding.dayNumber.setOnClickListener {
            val type = viewModel.getPublicType().value
            // Without a type there is no key to store a date under, so a toast is shown instead of
            // the picker.
            if (type.isNullOrEmpty()) {
                Toast.makeText(context, StringCrypto.decode(""), Toast.LENGTH_SHORT).show()
            } else {
                dateChooseDialog.show()
            }
        }

        //最新标签/Type
        viewModel.setType(lastedLabel)

        //更新天数
        lifecycleScope.launch(Dispatchers.IO) {
            // Re-posts the stored label every 60 seconds on the main thread, so the count rolls
            // over after midnight while shown; it also resets the type to the last stored label,
            // and stops when lifecycleScope is cancelled.
            while (true) {
                if (!isActive) break
                withContext(Dispatchers.Main) {
                    viewModel.setType(lastedLabel)
                }

                delay(60 * 1000)
            }
        }

    }


    /**
     * The root is added first, then setupView opens the store and wires listeners, then observers
     * are registered.
     */
    override fun initView() {
        addView(binding.root)
        setupView()
        observe()
    }

    override fun setDataJson(dataJson: String) {
        // Colours are read from viewData when setupView runs and each time a dropdown row binds.
        viewData = Gson().fromJson(dataJson, ExtraTodoCountdownViewData::class.java)
    }

    fun onClear() {

    }

    override fun setDataListJson(dataListJson: String) {
        // Lists that do not start with the decoded prefix are ignored and the view model keeps its
        // current notes; malformed JSON makes Gson throw.
        if (!dataListJson.startsWith(StringCrypto.decode(""))) {
            return
        }
        val wrongNotes = Gson().fromJson(
            dataListJson,
            object : TypeToken<List<WrongNotesDefaultData>>() {}.type
        ) as List<WrongNotesDefaultData>
        viewModel.setWrongNotes(wrongNotes)
    }

    fun onAttach() {

    }

    private val todayZeroTimestamp: Long
        get() {
            // Local midnight of the current day in the device's default time zone.
            val cal = Calendar.getInstance()
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            return cal.timeInMillis
        }

    override fun onDetach() {

    }

    override fun setViewJson(viewJson: String) {

    }
}
