/*
 * Shows a form for creating or editing an Event in the list held by GuestsSeatedViewModel. The
 * event list is loaded once when the activity is constructed. initData then reads intent extras to
 * choose between edit mode (flag equal to 1, plus an index) and add mode. In edit mode the fields
 * are prefilled from events[index]. The done button checks each field in turn, then either
 * overwrites that entry in place or inserts a new one at the front, saves the whole list through
 * the view model and finishes. The theme can be typed or picked from a collapsible panel of preset
 * buttons.
 */
package com.torrerix.education.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.Event
import com.torrerix.education.databinding.EducationGuestsSeatedAddEventBinding
import com.torrerix.education.viewmodel.GuestsSeatedViewModel

import unnamed.StringCrypto

class GuestsSeatedAddEventActivity : BaseActivity<EducationGuestsSeatedAddEventBinding>() {
    /**
     * Assigned in initData; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var jsonData: BaseJsonViewData
    private val viewModel:GuestsSeatedViewModel
    /**
     * Tracks whether the theme preset panel is shown; starts false and is flipped by clickIcon.
     */
    private var expanded = false
    /**
     * The same list object is mutated by the done button and then passed to saveEventList, so
     * changes are kept only through that save call.
     */
    private var events:MutableList<Event>

    override fun inflateBinding(): EducationGuestsSeatedAddEventBinding {
        return EducationGuestsSeatedAddEventBinding.inflate(layoutInflater)
    }
    init {
        viewModel=GuestsSeatedViewModel()
        // Loaded during construction, before initData runs; the index extra read later refers to
        // positions in this list.
        events=viewModel.getEventList(this)
    }
    override fun initData() {
        jsonData =
            intent.getSerializableExtra(StringCrypto.encrypt("")) as BaseJsonViewData
        GlideUtils.loadBackground(jsonData.bgImgUrl, binding.root)

        setupClickListeners()

        // Becomes -1 when the extra is absent, so any value other than 1 means add mode.
        var isEdited = intent.getIntExtra(StringCrypto.encrypt(""), -1)
        // Edit mode: prefill the form with the selected event
        if (isEdited == 1) {
            // Defaults to 0 when the extra is missing; an index outside the list throws
            // IndexOutOfBoundsException here.
            var index = intent.getIntExtra(StringCrypto.encrypt(""), 0)
            binding.nameInput.setText(events[index].name)
            binding.themeInput.setText(events[index].theme)
            binding.dateButton.text = events[index].date
            binding.locationInput.setText(events[index].location)
            // invited is an Int and is shown as decimal text, e.g. 30 becomes "30".
            binding.asdInput.setText(events[index].invited.toString())
            binding.extraInput.setText(events[index].extra)
        }
        binding.backIcon.setOnClickListener {
            this.finish()
        }
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the character count followed by a fixed suffix, e.g. typing
                // "Gala" gives 4 and then the suffix.
                binding.nameSizeText.text = s.toString().length.toString()+StringCrypto.encrypt("")

            }
        })
        binding.locationInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                binding.locationSizeText.text = s.toString().length.toString()+StringCrypto.encrypt("")
            }
        })
        binding.extraSizeText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                binding.locationSizeText.text = s.toString().length.toString()+StringCrypto.encrypt("")
            }
        })

        // When expanded, the panel is hidden and the icon turned to 180 degrees; otherwise the
        // panel is shown and the icon turned to 270. INVISIBLE keeps the panel's layout space.
        binding.clickIcon.setOnClickListener {
            if (expanded) {
                binding.linerLayout.visibility = View.INVISIBLE
                binding.clickIcon.rotation = 180f
            } else {
                binding.linerLayout.visibility = View.VISIBLE
                binding.clickIcon.rotation = 270f
            }
            expanded = !expanded
        }

        binding.dateButton.setOnClickListener {
            val dialog = DatePickerDialog(this) { dateTime ->
                binding.dateButton.text = dateTime.year.toString() + "" + (dateTime.monthOfYear+1).toString() + "" + dateTime.dayOfMonth.toString() + ""
            }
            dialog.show()
        }

        // Checking stops at the first failing field, shows a toast and keeps the screen open.
        // extra is the only field that may be left blank.
        binding.doneButton.setOnClickListener {
            var name = binding.nameInput.text.toString().trim()
            var theme = binding.themeInput.text.toString().trim()
            var date = binding.dateButton.text.toString().trim()
            var location = binding.locationInput.text.toString().trim()
            var invited = binding.asdInput.text.toString().trim()
            var extra = binding.extraInput.text.toString().trim()

            if (name.isBlank()) {
                Toast.makeText(this, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (theme.isBlank()) {
                Toast.makeText(this, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (date.isBlank()) {
                Toast.makeText(this, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (location.isBlank()) {
                Toast.makeText(this, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (invited.isBlank()) {
                Toast.makeText(this, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // invited must parse as a positive Int. "0" or "-3" fail the range check, while "abc"
            // or a number beyond Int range throws NumberFormatException; both paths show a toast.
            var invitedNumber:Int
            try {
                invitedNumber = invited.toInt()
                if (invitedNumber <= 0) {
                    Toast.makeText(this, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            catch (e: NumberFormatException) {
                Toast.makeText(this, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (isEdited == 1) {
                // Reads the same index extra as initData. Only these six fields are replaced, so
                // any other state held by the entry stays as it was.
                var index = intent.getIntExtra(StringCrypto.encrypt(""), 0)
                events[index].name = name
                events[index].theme = theme
                events[index].date=date
                events[index].location = location
                events[index].invited = invitedNumber
                events[index].extra = extra
            }
            else{
                var newEvent= Event(name,theme,date,location,invitedNumber,extra, mutableListOf())
                // New events are inserted at position 0, so the newest one comes first in the
                // list.
                events.add(0,newEvent)
            }
            // The whole list is written back before finish returns to the previous screen.
            viewModel.saveEventList(this,events)
            this.finish()
        }
    }

    /**
     * Each preset button copies its own label into themeInput and hides the panel.
     */
    private fun setupClickListeners() {
        binding.marriageButton.setOnClickListener{
            binding.themeInput.setText(binding.marriageButton.text)
            binding.linerLayout.visibility = View.INVISIBLE
        }

        binding.otherButton.setOnClickListener {
            binding.themeInput.setText(binding.otherButton.text)
            binding.linerLayout.visibility = View.INVISIBLE
        }

        binding.eattingButton.setOnClickListener {
            binding.themeInput.setText(binding.eattingButton.text)
            binding.linerLayout.visibility = View.INVISIBLE
        }

        binding.meetingButton.setOnClickListener {
            binding.themeInput.setText(binding.meetingButton.text)
            binding.linerLayout.visibility = View.INVISIBLE
        }

        binding.studyButton.setOnClickListener {
            binding.themeInput.setText(binding.studyButton.text)
            binding.linerLayout.visibility = View.INVISIBLE
        }
    }
}
