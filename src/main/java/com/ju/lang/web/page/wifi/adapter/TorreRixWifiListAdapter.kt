/*
 * Binds each Wi-Fi entry into an item_wifi row and marks the row whose name matches the network
 * stored by setConnectedInfo. For rows that are not connected, convert stores the entry in the
 * connect button's tag, and the holder's click listener passes any tagged entry to the constructor
 * callback. Calling setConnectedInfo does not rebind rows that are already drawn.
 */
package com.ju.lang.web.page.wifi.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ju.lang.web.page.wifi.data.TorreRixWifiInfo
import com.ju.lang.wifi.R
import unnamed.StringCrypto

class TorreRixWifiListAdapter(private val callback: (TorreRixWifiInfo) -> Unit) : BaseQuickAdapter<TorreRixWifiInfo, TorreRixWifiListAdapter.WifiInfoHolder>(R.layout.item_wifi) {

    /**
     * Null means no row is shown as connected.
     */
    private var connectedInfo: TorreRixWifiInfo? = null

    @SuppressLint("")
    override fun convert(holder: WifiInfoHolder, item: TorreRixWifiInfo) {
        holder.nameView.text = item.name
        // The connected row is matched by name alone, not by BSSID.
        if (connectedInfo != null && connectedInfo!!.name.trimText() == item.name.trimText()) {
            holder.wifiIcon.setImageResource(R.mipmap.ic_wifi_connect)
            holder.connectButton.setImageResource(R.mipmap.ic_wifi_btn_is_connect)
            holder.stateView.text = StringCrypto.encrypt("")
            // Holders are recycled, so the tag has to be cleared here, or an entry left from an
            // earlier row would still fire the callback.
            holder.connectButton.tag = null
        } else {
            // A locked network gets the unconnect icon and an open one gets the connect icon.
            holder.wifiIcon.setImageResource(
                if (item.isLocked) R.mipmap.ic_wifi_unconnect
                else R.mipmap.ic_wifi_connect
            )
            holder.connectButton.setImageResource(R.mipmap.ic_wifi_btn_connect)
            // A signal level of 75 is shown as "75%".
            holder.stateView.text = "${item.signalLevel}%"
            holder.connectButton.tag = item
        }
    }

    inner class WifiInfoHolder(view: View) : BaseViewHolder(view), View.OnClickListener {
        var nameView: AppCompatTextView = view.findViewById(R.id.tv_name)
        var wifiIcon: AppCompatImageView = view.findViewById(R.id.iv_wifi)
        var connectButton: AppCompatImageView = view.findViewById(R.id.iv_connect)
        var stateView: AppCompatTextView = view.findViewById(R.id.tv_state)

        init {
            connectButton.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // A null tag marks the connected row, so clicks on its button are ignored.
            if (v.tag != null && v.tag is TorreRixWifiInfo) {
                callback.invoke(v.tag as TorreRixWifiInfo)
            }
        }
    }

    private fun String.trimText(): String {
        return this.trim(*charArrayOf())
    }

    fun setConnectedInfo(wifiInfo: TorreRixWifiInfo?) {
        connectedInfo = wifiInfo
    }

}
