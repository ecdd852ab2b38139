/*
 * Lets the user add a guest to an event, or edit one already stored, and then saves it. initData
 * loads every event from GuestsSeatedViewModel and reads the intent extras. In edit mode it also
 * fills the form and the gender radio from the chosen guest. The gender field is kept up to date
 * by the radio group. saveGuest checks the form, builds a People, changes the selected event's
 * peopleList, writes the whole list back through the view model and closes the screen.
 */
package com.torrerix.education.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.RadioButton
import android.widget.Toast

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.Event
import com.torrerix.education.data.People
import com.torrerix.education.databinding.EducationActivityGuestsSeatedAddGuestsBinding
import com.torrerix.education.viewmodel.GuestsSeatedViewModel

import unnamed.StringCrypto

/**
 * @description : 宾客 --添加宾客信息
 */
class GuestsSeatedGuestAddActivity :
    BaseActivity<EducationActivityGuestsSeatedAddGuestsBinding>() {

    private lateinit var viewData:BaseJsonViewData
    /**
     * When this is 1, the screen edits the guest at peopleIndex. Any other value, including the -1
     * default, adds a new guest.
     */
    private var mode = -1
    private var eventIndex = 0
    /**
     * Read from the intent only in edit mode. Otherwise it stays 0 and is not used.
     */
    private var peopleIndex = 0
    /**
     * An empty value means no gender is chosen, and validateInput rejects it. It is filled from
     * the prefilled guest or from the text of the checked radio button.
     */
    private var gender = ""
    private val viewModel = GuestsSeatedViewModel()
    private lateinit var events: List<Event>

    private fun setListeners() {
        getBinding().backButton.setOnClickListener { onBackClick() }
        getBinding().radioGroup.setOnCheckedChangeListener { _, checkedId -> onGenderChanged(checkedId) }
        getBinding().doneEdit.setOnClickListener { onSaveClick() }
    }

    /**
     * Matches the stored gender string against the radio buttons. A null or unmatched value clears
     * the group.
     */
    private fun checkGender(gender: String?) {
        when (gender) {
            StringCrypto.encrypt("") -> getBinding().maleRadio.isChecked = true
            StringCrypto.encrypt("") -> getBinding().femaleRadio.isChecked = true
            else -> getBinding().radioGroup.clearCheck()
        }
    }

    private fun saveGuest() {
        val name = getBinding().nameEdit.text.toString().trim()
        val relation = getBinding().relationEdit.text.toString().trim()
        val phone = getBinding().phNumberEdit.text.toString().trim()
        val quantity = getBinding().numberEdit.text.toString().trim()
        val extra = getBinding().extraEdit.text.toString().trim()
        // Checks run in order (name, phone, gender, extra length), so only the first failure shows
        // a toast.
        if(!validateInput(name, phone,gender))return

        // The phone text is stored as a Long and the quantity as an Int, so both are converted
        // here rather than kept as text.
        val people = People(
            name = name,
            gender = gender,
            relation = relation,
            phNumber = phone.toLong(),
            number = quantity.toInt(),
            extra = extra
        )
        if(mode==1){
            // Replaces the guest in place, so its position in the list stays the same.
            events[eventIndex].peopleList[peopleIndex] = people
        }else{
            events[eventIndex].peopleList.add(people)
        }
        // The whole event list is written back, so the change to the selected event is saved with
        // it.
        viewModel.saveEventList(this, events)

        val toastMessage  = if (mode == 1) StringCrypto.encrypt("") else StringCrypto.encrypt("")
        Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun validateInput(name: String, phone: String,gender:String): Boolean {
        return when {
            name.isEmpty() -> {
                Toast.makeText(this, StringCrypto.encrypt(""), Toast.LENGTH_SHORT)
                    .show()
                false
            }
            phone.isEmpty() -> {
                Toast.makeText(this, StringCrypto.encrypt(""), Toast.LENGTH_SHORT)
                    .show()
                false
            }
            gender.isEmpty() -> {
                Toast.makeText(this, StringCrypto.encrypt(""), Toast.LENGTH_SHORT)
                    .show()
                false
            }
            // Uses the untrimmed length of the field. For example, 201 characters fails even if
            // some are spaces.
            getBinding().extraEdit.length() > 200 -> {
                Toast.makeText(this, StringCrypto.encrypt(""), Toast.LENGTH_SHORT)
                    .show()
                false
            }
            else -> true
        }
    }

    override fun inflateBinding() = EducationActivityGuestsSeatedAddGuestsBinding.inflate(layoutInflater)

    override fun initData() {
        events = viewModel.getEventList(this)
        viewData = intent.getSerializableExtra(StringCrypto.encrypt("")) as BaseJsonViewData
        GlideUtils.loadBackground(viewData.bgImgUrl, getBinding().root)
        mode = intent.getIntExtra(StringCrypto.encrypt(""), -1)
        eventIndex = intent.getIntExtra(StringCrypto.encrypt(""), 0)

        // The watcher is added before the edit-mode setText calls, so the counter also shows the
        // length of prefilled text.
        getBinding().extraEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val size = getBinding().extraEdit.length()
                getBinding().extraSizeText.text = size.toString() + StringCrypto.encrypt("")
            }
        })

        if (mode == 1) {
            peopleIndex = intent.getIntExtra(StringCrypto.encrypt(""), 0)
            val people = events[eventIndex].peopleList[peopleIndex]
            getBinding().nameEdit.setText(people.name)
            getBinding().relationEdit.setText(people.relation)
            getBinding().phNumberEdit.setText(people.phNumber.toString())
            getBinding().numberEdit.setText(people.number.toString())
            getBinding().extraEdit.setText(people.extra)
            // Set directly because the radio listener is not attached until setListeners runs
            // below.
            gender = people.gender ?: ""
            checkGender(people.gender)
        }
        // Listeners are attached after prefilling, so checkGender does not trigger
        // onGenderChanged.
        setListeners()
    }

    private fun onBackClick() {
        finish()
    }

    private fun onGenderChanged(checkedId: Int) {
        // clearCheck reports -1. That case is ignored, and the last chosen gender is kept.
        if (checkedId != -1) {
            val radio = findViewById<RadioButton>(checkedId)
            gender = radio.text.toString()
        }
    }

    private fun onSaveClick() {
        saveGuest()
    }
}
