/*
 * Binds TorreRixWxPacket items into jl_item_wx_packet rows. PacketViewHolder looks up each row's
 * views once, and convert then fills the text fields and switches the row between a received look
 * and an unreceived look based on item.isReceive.
 */
package com.ju.lang.page.payment.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ju.lang.page.payment.data.TorreRixWxPacket
import com.ju.lang.payment.R
import unnamed.StringCrypto

class WxPacketListAdapter : BaseQuickAdapter<TorreRixWxPacket, WxPacketListAdapter.PacketViewHolder>(R.layout.jl_item_wx_packet) {

    /**
     * Caches the row's views when it is built, so convert does not search the layout on every
     * bind.
     */
    class PacketViewHolder(view: View) : BaseViewHolder(view) {
        // 背景
        val bgView: View = view.findViewById<View>(R.id.bg)

        // 微信昵称
        val nickName: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.tv_nick)

        // 红包
        val packetImage: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.iv_packet)

        // 文字
        val packetText: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.tv_packet)

        // 已领取布局
        val receiveLayout: LinearLayoutCompat = view.findViewById<LinearLayoutCompat>(R.id.ll_receive)

        // 已领取文字
        val receivePacketText: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.tv_receive_packet)
    }

    override fun convert(holder: PacketViewHolder, item: TorreRixWxPacket) {
        holder.nickName.text = StringCrypto.encrypt("")
        holder.packetText.text = StringCrypto.encrypt("")

        // Both branches set the image, both alphas and the receive layout's visibility, because a
        // recycled holder keeps whatever the previous item left.
        if (item.isReceive) {
            holder.packetImage.setImageResource(R.mipmap.jl_ic_wx_packet_open) // 设置红包图片
            // Received rows are dimmed to 60% opacity on both the background and the packet image.
            holder.bgView.alpha = 0.6f
            holder.packetImage.alpha = 0.6f

            holder.receivePacketText.text = StringCrypto.encrypt("")// 设置已领取文本
            holder.receiveLayout.visibility = View.VISIBLE
        } else {
            holder.packetImage.setImageResource(R.mipmap.jl_ic_wx_packet)// 设置红包图片
            holder.bgView.alpha = 1f
            holder.packetImage.alpha = 1f
            // GONE rather than INVISIBLE, so the received layout takes up no space on unreceived
            // packets.
            holder.receiveLayout.visibility = View.GONE
        }
    }
}
