/*
 * Confirmation dialog that deletes stored records from a JSON list kept in MMKV: click-test
 * records matched by title, or one screen record matched by id. The base dialog supplies the
 * layout through createBinding and calls initView to wire the buttons. Confirming reads the list
 * with Gson, removes the match, writes it back, posts a refresh event and closes.
 */
package com.torrerix.tool.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.data.ClickTestRecordData
import com.torrerix.tool.data.ScreenRecordData
import com.torrerix.tool.databinding.ToolDialogDeleteRecordBinding

import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringCrypto

/*
* 删除记录弹窗
* */
class DeleteRecordDialog(
    private val context: Context,
    private val themeColor : String,
    private val titleStr : String,
    private val isClick : Boolean,
    private val screenId : String,
    private val clickTitle : String
): BaseDialog<ToolDialogDeleteRecordBinding>(context) {
    @SuppressLint("")
    private fun initViews(){
        // Color.parseColor throws IllegalArgumentException unless themeColor is a parseable color
        // string such as #RRGGBB.
        getBinding().addSureText.setBackgroundColor(Color.parseColor(themeColor))
        getBinding().contentText.text = "${StringCrypto.encrypt("")}$titleStr${StringCrypto.encrypt("")}"
        getBinding().addBackText.setOnClickListener {
            dismiss()
        }
        getBinding().closeIcon.setOnClickListener {
            dismiss()
        }
        getBinding().addSureText.setOnClickListener {
            // isClick picks the store: true matches on clickTitle, false on screenId, and the
            // other identifier is ignored.
            if (isClick){
                val clickList = MmkvManager.getInstance(context).getString(StringCrypto.encrypt(""),"")
                val old : MutableList<ClickTestRecordData> = Gson().fromJson(clickList,object : TypeToken<MutableList<ClickTestRecordData>>(){}.type)
                // Removing through the iterator drops every record with that title in one pass
                // without a ConcurrentModificationException.
                val iterator = old.iterator()
                while (iterator.hasNext()){
                    val item = iterator.next()
                    if (item.title == clickTitle){
                        iterator.remove()
                    }
                }
                MmkvManager.getInstance(context).putString(StringCrypto.encrypt("") , Gson().toJson(old))
            }else{
                val screenList = MmkvManager.getInstance(context).getString(StringCrypto.encrypt(""),"")
                val old : MutableList<ScreenRecordData> = Gson().fromJson(screenList,object : TypeToken<MutableList<ScreenRecordData>>(){}.type)
                // An empty list is not written back, but the event below is still posted.
                if (old.size > 0){
                    var index = -1
                    // The loop never stops early, so index ends at the last matching record; ids
                    // [a, b, a] with screenId a remove position 2 only.
                    old.forEachIndexed { i, screenRecordData ->
                        if (screenRecordData.id == screenId) index = i
                    }
                    if (index != -1) old.removeAt(index)
                    MmkvManager.getInstance(context).putString(StringCrypto.encrypt("") , Gson().toJson(old))
                }
            }
            // Posted on both branches after the write, so receivers reading the store see the
            // updated list.
            EventBus3.getDefault().post(BaseEventData(StringCrypto.encrypt("")))
            dismiss()
        }
    }
    override fun createBinding(): ToolDialogDeleteRecordBinding {
        return ToolDialogDeleteRecordBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        initViews()
    }
}
