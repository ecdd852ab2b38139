/*
 * Builds a guide screen with a back button that closes the hosting activity, a title, and a
 * vertical list of guide entries. The title and entries are chosen by the chessType of
 * StepFiveGuideViewData, which is parsed from JSON. setDataJson has to run before initView, since
 * setupViews reads chessType only once and fills items from it. Tapping an entry makes the adapter
 * invoke the callback, which starts StepFiveGuideActivity with the tapped value and the whole data
 * object as extras.
 */
package com.torrerix.component.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.torrerix.component.activity.StepFiveGuideActivity
import com.torrerix.component.adapter.StepFiveGuideAdapter
import com.torrerix.component.data.StepFiveGuideAdapterData
import com.torrerix.component.data.StepFiveGuideViewData
import com.torrerix.component.databinding.ComponentStepFiveGuideViewBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class StepFiveGuideView : JsonBaseView {

    private val binding = ComponentStepFiveGuideViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Stays null until setDataJson is called. With null data, the when in setupViews matches no
     * branch.
     */
    private var data: StepFiveGuideViewData? = null
    /**
     * The adapter receives this same list instance. The list is only ever added to, inside
     * setupViews, and is not cleared first.
     */
    private val items = ArrayList<StepFiveGuideAdapterData>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun initView() {
        addView(binding.root)

        setupViews()
    }

    private fun setupViews() {
        // The back image and every text below come from StringCrypto.decrypt at the moment
        // setupViews runs.
        Glide.with(context).load(StringCrypto.decrypt("")).into(binding.stepGuideBack)
        binding.stepGuideBack.setOnClickListener {
            // getActivity comes from JsonBaseView. Finishing it closes the whole screen that hosts
            // this view, not just the view.
            getActivity().finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Title and guide entries depend on the chess type
        when (data?.chessType) {
            // Type 1 yields five entries, and types 2, 3 and 4 yield four each. For null or any
            // other chessType, no title is set and items stays empty, so the list shows nothing.
            1 -> {
                binding.stepGuideTitle.text = StringCrypto.decrypt("")
                // Each entry is built from two decrypted strings, in the order the adapter will
                // display them.
                items.add(
                    StepFiveGuideAdapterData(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                    )
                )
                items.add(
                    StepFiveGuideAdapterData(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                    )
                )
                items.add(
                    StepFiveGuideAdapterData(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                    )
                )
                items.add(
                    StepFiveGuideAdapterData(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                    )
                )
                items.add(
                    StepFiveGuideAdapterData(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                    )
                )
            }
            2 -> {
                binding.stepGuideTitle.text = StringCrypto.decrypt("")
                items.add(
                    StepFiveGuideAdapterData(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                    )
                )
                items.add(
                    StepFiveGuideAdapterData(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                    )
                )
                items.add(
                    StepFiveGuideAdapterData(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                    )
                )
                items.add(
                    StepFiveGuideAdapterData(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                    )
                )
            }
            3 -> {
                binding.stepGuideTitle.text = StringCrypto.decrypt("")
                items.add(
                    StepFiveGuideAdapterData(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                    )
                )
                items.add(
                    StepFiveGuideAdapterData(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                    )
                )
                items.add(
                    StepFiveGuideAdapterData(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                    )
                )
                items.add(
                    StepFiveGuideAdapterData(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                    )
                )
            }
            4 -> {
                binding.stepGuideTitle.text = StringCrypto.decrypt("")
                items.add(
                    StepFiveGuideAdapterData(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                    )
                )
                items.add(
                    StepFiveGuideAdapterData(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                    )
                )
                items.add(
                    StepFiveGuideAdapterData(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                    )
                )
                items.add(
                    StepFiveGuideAdapterData(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                    )
                )
            }
        }

        // LinearLayoutManager defaults to vertical orientation, so the entries are laid out one
        // under another.
        val manager = LinearLayoutManager(context)
        binding.stepGuideRecycler.layoutManager = manager
        // The trailing lambda is the adapter's tap callback. `it` is whatever value the adapter
        // passes for the tapped entry, and data is read from the field when the tap happens.
        val adapter = StepFiveGuideAdapter(items, data) {
            val intent = Intent(context, StepFiveGuideActivity::class.java)
            intent.putExtra(StringCrypto.decrypt(""), it)
            // StepFiveGuideActivity receives the tapped value and the full view data under two
            // keys taken from StringCrypto.decrypt.
            intent.putExtra(StringCrypto.decrypt(""), data)
            getActivity().startActivity(intent)
        }
        // Every item is added before the adapter is attached, so no change notification is needed
        // here.
        binding.stepGuideRecycler.adapter = adapter
    }

    override fun setDataJson(dataJson: String) {
        // Gson maps the JSON onto StepFiveGuideViewData. A call after initView changes data for
        // later taps but does not rebuild the title or the list.
        data = Gson().fromJson(dataJson, StepFiveGuideViewData::class.java)
    }

    /**
     * The list JSON, the view JSON and the lifecycle callbacks are accepted but do nothing in this
     * view.
     */
    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onResume() {
    }

    override fun onDetach() {
    }

    override fun onPause() {
    }
}
