/*
 * Lets the user create or edit a to-do (title, place, description, a day, and start and end times)
 * and then save or delete it through ExtraTodoViewModel. initData first runs initView, which reads
 * colours, mode, date and an optional existing entity from the intent and wires up the buttons and
 * pickers. It then runs observeData, which copies the view model's day, start and end values into
 * the text views. Start and end are held as offsets from the start of the selected day; saving
 * adds that day start back to get the absolute startMillis and endMillis.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.dialog.TimePickerDialog
import com.torrerix.education.data.ExtraTodoEntity
import com.torrerix.education.data.ExtraTodoViewData
import com.torrerix.education.databinding.EducationActivityExtraTodoAddBinding
import com.torrerix.education.db.todo.ExtraTodoDatabase
import com.torrerix.education.view.RoundSwitch
import com.torrerix.education.viewmodel.ExtraTodoViewModel
import com.torrerix.education.viewmodel.ExtraTodoViewModelFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.Dimens
import unnamed.ExtraTodoDao2
import unnamed.StringCrypto

/**
 * 新增待办页面
 */
@SuppressLint("","DefaultLocale")
class ExtraTodoAddActivity : BaseActivity<EducationActivityExtraTodoAddBinding>() {

    /**
     * Set once in initView from the intent and read again when colouring the save button.
     */
    private lateinit var viewData: ExtraTodoViewData
    /**
     * Non-null only when editing. It decides whether saving copies this entity, which keeps its
     * other fields, or builds a new one, and whether the remove button is shown.
     */
    private var editingEntity: ExtraTodoEntity? = null
    /**
     * Replaced in initView by the intent value, which defaults to now. It is passed to selectDate
     * and formatted into dateText.
     */
    private var dateMillis: Long = System.currentTimeMillis()
    /**
     * Lazy, so the database is opened only when the view model factory first needs the DAO.
     */
    private val dao: ExtraTodoDao2 by lazy {
        ExtraTodoDatabase.getDatabase(this).getTodoDao()
    }
    private val viewModel: ExtraTodoViewModel by viewModels {
        ExtraTodoViewModelFactory(dao)
    }

    /**
     * Shared by the date picker for parsing and by initView for the first date text.
     */
    private val dateFormat = SimpleDateFormat(StringCrypto.decrypt(""), Locale.getDefault())
    /**
     * The picked hour and minute become an offset via parseTime. The start must be strictly
     * earlier than the current end, and a missing end counts as 0. On rejection a toast is shown
     * and the view model is left unchanged.
     */
    private val startTimePicker: TimePickerDialog by lazy {
        TimePickerDialog(this) { info ->
            val hourOfDay = info.hour
            val minute = info.minute
            val timeString = String.format(StringCrypto.decrypt(""), hourOfDay, minute)
            val absoluteTime = viewModel.parseTime(timeString)
            val reminderTime = viewModel.reminderTimeData.value?:0L
            if (absoluteTime >= reminderTime) {
                Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                return@TimePickerDialog
            }
            viewModel.setTime(absoluteTime)
        }
    }

    /**
     * Mirrors the start picker: the end offset must be strictly later than the current start, and
     * a missing start counts as 0.
     */
    private val endTimePicker: TimePickerDialog by lazy {
        TimePickerDialog(this) { info ->
            val hourOfDay = info.hour
            val minute = info.minute
            val timeString = String.format(StringCrypto.decrypt(""), hourOfDay, minute)
            val absoluteTime = viewModel.parseTime(timeString)
            val startTime = viewModel.timeData.value?:0L
            if (absoluteTime <= startTime) {
                Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                return@TimePickerDialog
            }
            viewModel.setReminderTime(absoluteTime)
        }
    }

    /**
     * The month is formatted as monthOfYear + 1, so the picker's month is treated as zero-based.
     * If parsing fails, the pick is silently dropped.
     */
    private val datePicker: DatePickerDialog by lazy {
        DatePickerDialog(this) { info ->
            val year = info.year
            val month = info.monthOfYear
            val day = info.dayOfMonth
            val dateString = String.format(StringCrypto.decrypt(""), year, month + 1, day)
            // This local shadows the field, so only the view model's day changes here, not the
            // field's value.
            val dateMillis = dateFormat.parse(dateString)?.time ?: return@DatePickerDialog
            viewModel.setToday(dateMillis)
        }
    }

    /**
     * Reused by the todayData observer, which truncates it to midnight.
     */
    private val calendar = Calendar.getInstance()

    private fun initView() {
        // The caller must supply this extra; the unchecked cast throws if it is missing or of
        // another type.
        val viewData = intent.getSerializableExtra(StringCrypto.decrypt("")) as ExtraTodoViewData
        this.viewData = viewData
        val themeColor = Color.parseColor(viewData.themeColor)
        val surfaceColor = Color.parseColor(viewData.surfaceColor)
        val containerColor = Color.parseColor(viewData.containerColor)

        binding.titleEdit.setBackgroundColor(containerColor)
        binding.dateChooser.setBackgroundColor(containerColor)
        binding.startTimeChooser.setBackgroundColor(containerColor)
        binding.endTimeChooser.setBackgroundColor(containerColor)
        binding.placeEdit.setBackgroundColor(containerColor)
        binding.descriptionEdit.setBackgroundColor(containerColor)

        binding.checkBox.apply {
            checkedThumbColor = themeColor
            // An alpha of 50 out of 255 gives a faint tint of the theme colour for the checked
            // track.
            checkedContainerColor = ColorUtils.setAlphaComponent(themeColor, 50)
        }

        dateMillis = intent.getLongExtra(StringCrypto.decrypt(""), System.currentTimeMillis())
        val mode = intent.getIntExtra(StringCrypto.decrypt(""), 0)
        viewModel.setMode(mode)
        // The safe cast leaves editingEntity null when the extra is absent, which puts the screen
        // into create mode.
        editingEntity = intent.getSerializableExtra(StringCrypto.decrypt("")) as? ExtraTodoEntity
        editingEntity?.let {
            binding.titleEdit.setText(it.title)
            binding.placeEdit.setText(it.place)
            binding.descriptionEdit.setText(it.description)
            // Example: an entity running from D+9h to D+10h, where D is its day start, gives
            // offsets of 9h and 10h.
            val todayMillis = viewModel.dayRange(it.startMillis).first
            viewModel.setToday(todayMillis)
            val timeMillis = it.startMillis - todayMillis
            val reminderMillis = it.endMillis - todayMillis
            viewModel.setTime(timeMillis)
            viewModel.setReminderTime(reminderMillis)
            // switch checked
            binding.checkBox.post {
                // Posted so it runs after the switch has been laid out. The switch counts as
                // checked only when the end offset minus the start offset equals a fixed parsed
                // time.
                binding.checkBox.checked =
                    (reminderMillis - timeMillis) == viewModel.parseTime(StringCrypto.decrypt(""))
            }
        }
        viewModel.setMode(intent.getIntExtra(StringCrypto.decrypt(""), 0))
        viewModel.selectDate(dateMillis)
        val switchView = binding.checkBox

        switchView.switchSize = RoundSwitch.SwitchSize(
            Dimens.dp(66),
            Dimens.dp(32)
        )
        // Checking it sets all-day, a start offset of 0 and a fixed end offset. Unchecking it only
        // clears the flag and leaves both times as they are.
        switchView.setOnCheckedListener {
            viewModel.setAllDay(it)
            if (it){
                viewModel.setTime(0L)
                viewModel.setReminderTime(viewModel.parseTime(StringCrypto.decrypt("")))
            }
        }
        binding.back.setOnClickListener {
            finish()
        }
        val rightButton = binding.topRightButton
        rightButton.text = StringCrypto.decrypt("")
        rightButton.setBackgroundColor(Color.parseColor(this.viewData.themeColor))
        rightButton.setTextColor(Color.WHITE)
        // Validation runs in order: title first, then place. A blank description is allowed and is
        // stored as an empty string.
        rightButton.setOnClickListener {
            val title = binding.titleEdit.text?.toString()
            val place = binding.placeEdit.text?.toString()
            val description = binding.descriptionEdit.text?.toString()
            val today = viewModel.todayData.value?:0L
            // Normalised again through dayRange, so the stored times always count from the start
            // of the selected day. A missing day falls back to 0.
            val dateMillis = viewModel.dayRange(today).first
            val time = viewModel.timeData.value?:0L
            val reminderTime = viewModel.reminderTimeData.value?:0L
            when {
                title.isNullOrBlank() -> {
                    Toast.makeText(this,StringCrypto.decrypt(""),Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                place.isNullOrBlank() -> {
                    Toast.makeText(this,StringCrypto.decrypt(""),Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                else -> {
                    // Example: a day start of D with offsets of 9h and 10h stores startMillis =
                    // D+9h and endMillis = D+10h.
                    val todo = editingEntity?.copy(
                        title = title,
                        place = place,
                        startMillis = dateMillis+time,
                        endMillis = dateMillis+reminderTime,
                        description = description?:""
                    )?:ExtraTodoEntity(
                        title = title,
                        place = place,
                        startMillis = dateMillis+time,
                        endMillis = dateMillis+reminderTime,
                        description = description?:""
                    )
                    // The mode falls back to 0. The callback shows a toast and closes the screen,
                    // so nothing happens here until addTodo calls it.
                    viewModel.addTodo(viewModel.modeData.value?:0,todo){
                        Toast.makeText(this,StringCrypto.decrypt(""),Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
            }
        }
        binding.dateChooser.setOnClickListener {
            datePicker.show()
        }
        binding.dateText.text = dateFormat.format(dateMillis)
        binding.startTimeChooser.setOnClickListener {
            // While the all-day switch is on, neither time picker opens, which keeps the fixed
            // all-day span in place.
            if (switchView.checked){
                return@setOnClickListener
            }
            startTimePicker.show()
        }
        binding.endTimeChooser.setOnClickListener {
            if (switchView.checked){
                return@setOnClickListener
            }
            endTimePicker.show()
        }
        binding.remove.isVisible = editingEntity != null
        // The button is hidden in create mode. If it is clicked, the toast and finish still run
        // even when there is nothing to remove.
        binding.remove.setOnClickListener {
            editingEntity?.let {
                viewModel.removeTodo(it)
            }
            Toast.makeText(this,StringCrypto.decrypt(""),Toast.LENGTH_SHORT).show()
            finish()
        }

    }

    private fun observeData(){
        viewModel.todayData.observe(this){
            // The date is truncated to midnight before formatting. Calendar.MONTH is zero-based,
            // hence the + 1.
            calendar.timeInMillis = it
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val dateString = String.format(
                StringCrypto.decrypt(""),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            binding.dateText.text = dateString
        }
        viewModel.timeData.observe(this){
            binding.startTimeText.text = viewModel.formatTime(it)
        }
        viewModel.reminderTimeData.observe(this){
            binding.endTimeText.text = viewModel.formatTime(it)
        }
    }

    /**
     * initView sets the initial view model values before observeData registers its observers.
     * Those observers then receive the latest values when they start observing.
     */
    override fun initData() {
        initView()
        observeData()
    }

    /**
     * Supplies the layout binding that BaseActivity uses as binding.
     */
    override fun inflateBinding(): EducationActivityExtraTodoAddBinding {
        return EducationActivityExtraTodoAddBinding.inflate(LayoutInflater.from(this))
    }
}
