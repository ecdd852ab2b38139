/*
 * Shows four unopened packets in a vertical list and opens one, either the packet the user taps
 * or, after three seconds without a tap, the first packet. Opening a packet marks its item as
 * received and refreshes its row. One second later, it renders the fragment's view into a bitmap
 * and passes that bitmap, or null, to callback. The opened flag lets only the first open take
 * effect, and countDownJob is cancelled on any open attempt and in onDestroyView. setupList must
 * run before startCountDown, because openPacket uses adapter and packetList.
 */
package com.ju.lang.page.payment.dialog

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ju.lang.page.payment.adapter.WxPacketListAdapter
import com.ju.lang.page.payment.data.TorreRixWxPacket
import com.ju.lang.payment.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TorreRixWxPacketListDialog(private val callback: (Bitmap?) -> Unit) : Fragment(), OnItemClickListener  {

    /**
     * Set by the first openPacket call; later taps or the timer are ignored.
     */
    private var opened = false;
    /**
     * Kept so a tap or onDestroyView can stop the automatic open.
     */
    private var countDownJob: Job? = null
    private lateinit var packetList: RecyclerView
    private lateinit var adapter: WxPacketListAdapter

    /**
     * Builds count fresh unopened packets; a count of 0 gives an empty list.
     */
    private fun createPackets(count: Int): List<TorreRixWxPacket> {
        val result = mutableListOf<TorreRixWxPacket>()

        for (i in 0 until count) {
            result.add(TorreRixWxPacket(false))
        }

        return result
    }

    private fun openPacket(position: Int) {
        // Cancels before the opened check, so any tap stops the timer from later opening packet 0.
        countDownJob?.cancel()
        if (opened) {
            return;
        }
        opened = true
        val item = adapter.getItem(position)!!
        // The item is changed in place, and notifyItemChanged redraws only that row so the opened
        // state is visible before capture.
        item.isReceive = true
        adapter.notifyItemChanged(position)
        // The one-second delay gives the refreshed row time to draw before the snapshot is taken.
        packetList.postDelayed({
            callback(captureView());
        }, 1000L)
    }

    // Opens the first packet automatically if the user does not pick one in time
    private fun startCountDown() {
        // Runs on the main dispatcher so openPacket touches views on the UI thread; GlobalScope is
        // not tied to the fragment, so the job is cancelled explicitly.
        countDownJob = GlobalScope.launch(Dispatchers.Main) {
            delay(3000L)
            openPacket(0)
        }
    }

    private fun setupList(view: View) {
        adapter = WxPacketListAdapter()
        adapter.setOnItemClickListener(this)
        packetList = view.findViewById<RecyclerView>(R.id.rv_packet)
        packetList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        packetList.adapter = adapter
        adapter.setList(createPackets(4))
    }

    // Renders the fragment's view into a bitmap, or null if it has no size yet
    private fun captureView(): Bitmap? {
        var result: Bitmap? = null
        val view = view

        if (view != null) {
            // Bitmap.createBitmap throws on a zero width or height, so an unmeasured view gives
            // null instead.
            if (view.width > 0 && view.height > 0) {
                // A full-size ARGB_8888 bitmap uses 4 bytes per pixel, so a 1080x1920 view takes
                // about 8.3 MB.
                result = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(result)
                view.draw(canvas);
            }
        }

        return result
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.jl_wx_packet_list_dialog, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending automatic open from touching views after they are destroyed.
        countDownJob?.cancel()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupList(view)
        startCountDown()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps use the same path as the timer, so the opened flag covers both.
        openPacket(position)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
