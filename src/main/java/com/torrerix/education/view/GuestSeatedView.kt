/*
 * Lists the stored guest-seating events read through GuestsSeatedViewModel and routes each action
 * to its screen. showEvents rereads the list from the store on every onResume and after a delete,
 * so changes made by the other activities appear once this view resumes. Every intent carries
 * viewData, which setDataJson replaces before initView uses its theme color.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.GuestsSeatedActivity
import com.torrerix.education.activity.GuestsSeatedAddEventActivity
import com.torrerix.education.adapter.GuestsSeatedEventView
import com.torrerix.education.databinding.EducationViewGuestSeatedBinding
import com.torrerix.education.viewmodel.GuestsSeatedViewModel
import unnamed.StringCrypto

/**
 * The guest-seating events (the view its layout `education_view_guest_seated` belongs to): the add button opens
 * the event form, an event opens its guests and seats, its edit button the form filled with it, its delete button
 * removes it.
 */
class GuestSeatedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {

    private val binding = EducationViewGuestSeatedBinding.inflate(LayoutInflater.from(context))
    private val viewModel = GuestsSeatedViewModel()
    private val adapter = GuestsSeatedEventView()
    private var viewData = BaseJsonViewData()

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {
        // Blank JSON keeps the default data instead of being parsed.
        if (dataJson.isNotBlank()) viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun initView() {
        addView(binding.root)
        binding.addButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        binding.addButton.setOnClickListener {
            context.startActivity(Intent(context, GuestsSeatedAddEventActivity::class.java).apply {
                putExtra(StringCrypto.encrypt(""), viewData)
            })
        }
        // The item position serves as the event index in the opened screen, which holds only while
        // the shown list matches the store.
        adapter.setOnItemClickListener { _, _, position ->
            context.startActivity(Intent(context, GuestsSeatedActivity::class.java).apply {
                putExtra(StringCrypto.decrypt(""), viewData)
                putExtra(StringCrypto.decrypt(""), position)
            })
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // The form opened for editing gets the extra value 1 and the event's position,
                // besides the data that adding also passes.
                R.id.edit -> context.startActivity(Intent(context, GuestsSeatedAddEventActivity::class.java).apply {
                    putExtra(StringCrypto.encrypt(""), viewData)
                    putExtra(StringCrypto.encrypt(""), 1)
                    putExtra(StringCrypto.encrypt(""), position)
                })
                R.id.delete -> {
                    // The delete reads the current stored list and removes by the adapter
                    // position, so it relies on the store not having changed since the list was
                    // last shown. removeAt throws on a position outside the list.
                    val events = viewModel.getEventList(context)
                    events.removeAt(position)
                    viewModel.saveEventList(context, events)
                    // Reloading from the store refreshes both the adapter and the empty image.
                    showEvents()
                }
            }
        }
    }

    override fun onResume() {
        showEvents()
    }

    private fun showEvents() {
        val events = viewModel.getEventList(context)
        adapter.setList(events)
        // The empty image appears only when no event is stored.
        binding.emptyImage.visibility = if (events.isEmpty()) View.VISIBLE else View.GONE
    }
}
