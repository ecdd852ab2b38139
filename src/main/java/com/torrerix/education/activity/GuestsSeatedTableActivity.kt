/*
 * A seating screen that reads a position and view data from its intent. It also loads the event
 * list through GuestsSeatedViewModel. Its only action is the back button, which closes it.
 */
package com.torrerix.education.activity

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.data.Event
import com.torrerix.education.databinding.EducationActivityGuestsSeatedSeatsBinding
import com.torrerix.education.viewmodel.GuestsSeatedViewModel

import unnamed.StringCrypto

/**
 * @description : 座位化
 */
class GuestsSeatedTableActivity :
    BaseActivity<EducationActivityGuestsSeatedSeatsBinding>() {

    private var position = 0
    private var events: List<Event> = ArrayList()
    private lateinit var viewData:BaseJsonViewData

    private val viewModel = GuestsSeatedViewModel()

    private fun setListeners() {
        getBinding().backButton.setOnClickListener { onBackClick() }
    }

    override fun inflateBinding()= EducationActivityGuestsSeatedSeatsBinding.inflate(layoutInflater)

    override fun initData() {
        // Defaults to 0 if the extra is missing.
        position = intent.getIntExtra(StringCrypto.encrypt(""),0)
        events = viewModel.getEventList(this)
        viewData = intent.getSerializableExtra(StringCrypto.encrypt("")) as BaseJsonViewData

        // Called after the fields are loaded, once the binding's views are set up.
        setListeners()
    }

    private fun onBackClick() {
        finish()
    }
}
