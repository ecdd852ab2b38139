package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.GuestsSeatedGuestAdapter
import com.torrerix.education.data.Event
import com.torrerix.education.databinding.EducationActivityGuestsSeatedGuestBinding
import com.torrerix.education.view.YesOrNoDialog
import com.torrerix.education.viewmodel.GuestsSeatedViewModel
import com.d.lib.slidelayout.SlideLayout
import unnamed.StringCrypto

/**
 * Screen listing the guests of one event, chosen by index, with delete, state toggle, edit and add
 * actions on that event's people list.
 */
class GuestsSeatedGuestActivity : BaseActivity<EducationActivityGuestsSeatedGuestBinding>(){

    private lateinit var adapter: GuestsSeatedGuestAdapter
    private val viewModel = GuestsSeatedViewModel()
    private var events: List<Event> = ArrayList()
    /**
     * Holds -1 only until initData reads the index extra, which falls back to 0 when absent.
     */
    private var eventIndex = -1
    private lateinit var viewData: BaseJsonViewData

    override fun inflateBinding() = EducationActivityGuestsSeatedGuestBinding.inflate(
            layoutInflater
    )

    override fun initData() {
        // The background data extra is required, because casting a missing extra to this non-null
        // type throws.
        viewData = intent.getSerializableExtra(StringCrypto.decrypt("")) as BaseJsonViewData
        eventIndex = intent.getIntExtra(StringCrypto.decrypt(""), 0)
        GlideUtils.loadBackground(viewData.bgImgUrl, getBinding().root)
        // The adapter is created here, before onResume runs, so the lateinit adapter is set when
        // the list is first filled.
        getBinding().recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = GuestsSeatedGuestAdapter()
        getBinding().recyclerView.adapter = adapter

        setListeners()
        bindData()
    }

    private fun bindData() {
        getBinding().addButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume replaces the in-memory events, so guests added or edited in
        // the add screen show up on return.
        events = viewModel.getEventList(this)
        // eventIndex must fall inside the loaded list; an index past its end throws here.
        if (events[eventIndex].peopleList.isEmpty()) {
            getBinding().emptyImage.visibility = View.VISIBLE
        } else {
            getBinding().emptyImage.visibility = View.INVISIBLE
        }
        adapter.setList(events[eventIndex].peopleList)
    }

    override fun onPause() {
        super.onPause()
        // Deletions and state toggles only change the in-memory list, so saving here on pause is
        // what keeps them.
        viewModel.saveEventList(this, events)
    }

    private fun setListeners() {
        getBinding().backButton.setOnClickListener {
            finish()
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.cancle -> {
                    YesOrNoDialog(this, viewData, StringCrypto.decrypt("")) {
                        // position comes from the adapter's click callback; the list is re-set
                        // straight after, so later positions match the shortened list.
                        events[eventIndex].peopleList.removeAt(position)
                        if (events[eventIndex].peopleList.isEmpty()) {
                            getBinding().emptyImage.visibility = View.VISIBLE
                        } else {
                            getBinding().emptyImage.visibility = View.INVISIBLE
                        }
                        adapter.setList(events[eventIndex].peopleList)
                        // Closes the first SlideLayout found in the view hierarchy without
                        // animation, so the swiped row does not stay open.
                        findViewById<SlideLayout>(R.id.slideLayout).setOpen(false, false)
                    }.show()
                }
                R.id.box -> {
                    // Toggle the guest's state and refresh the list
                    events[eventIndex].peopleList[position].state = !events[eventIndex].peopleList[position].state
                    adapter.setList(events[eventIndex].peopleList)
                }
            }
        }
        // Editing an existing guest passes the row position and an extra value 1, which the add
        // button's intent does not carry.
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, GuestsSeatedGuestAddActivity::class.java)
            intent.putExtra(StringCrypto.decrypt(""), viewData)
            intent.putExtra(StringCrypto.decrypt(""), eventIndex)
            intent.putExtra(StringCrypto.decrypt(""), position)
            intent.putExtra(StringCrypto.decrypt(""), 1)
            startActivity(intent)
        }
        getBinding().addButton.setOnClickListener {
            val intent = Intent(this, GuestsSeatedGuestAddActivity::class.java)
            intent.putExtra(StringCrypto.decrypt(""), viewData)
            intent.putExtra(StringCrypto.decrypt(""), eventIndex)
            startActivity(intent)
        }
    }
}
