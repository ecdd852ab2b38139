/*
 * Builds a view that shows a pager of text entries and a themed button, each of which opens a
 * red-bag activity carrying the parsed main data. Callers pass JSON through setDataJson and
 * setDataListJson first, then call onBind, which runs initView to load the header images, colour
 * the button and attach the adapter. The adapter reads the same mlist that setDataListJson appends
 * to, so the list must be filled before onBind.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.ChouQianBaseData
import com.torrerix.component.data.SingleStringData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.RedBagNowActivity
import com.torrerix.tool.activity.RedBagTheLast
import com.torrerix.tool.adapter.RedBagChooseAdapter
import com.torrerix.tool.databinding.ToolRedBagChooseViewBinding
import unnamed.StringCrypto

class RedBagChoosView(context: Context) : JsonBaseView(context) {

    /**
     * Inflated without a parent, so init has to add the root to this view for it to appear.
     */
    private val binding= ToolRedBagChooseViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    /**
     * 列表数据
     */
    var mlist: MutableList<String> = mutableListOf()

    /**
     * 主数据
     */
    var data:ChouQianBaseData ?= null

    private lateinit var adapter:RedBagChooseAdapter
    /**
     * 设置主数据
     */
    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous data, which stays null if no JSON ever arrived.
        if (dataJson.isBlank())return
        data= Gson().fromJson(dataJson,ChouQianBaseData::class.java)
    }
    /**
     * 红包数据集合
     */
    override fun setDataListJson(dataListJson: String) {
        val singleStringType = object : TypeToken<MutableList<SingleStringData>>(){}.type
        val list:List<SingleStringData> = Gson().fromJson(dataListJson, singleStringType)
        // Entries are appended to what mlist already holds, so two calls with the same JSON leave
        // every string in the list twice.
        if (list.isNotEmpty()){
            list.forEach {
                mlist.add(it.string)
            }
        }
    }

    override fun setViewJson(viewJson: String) {

    }

    /**
     * 开始显示
     */
    fun onBind(){
        initView()
    }

    fun onStart() {

    }

    override fun onPause() {

    }

    fun onDestroy() {

    }

    override fun initView() {
        //设置头部主图
        GlideUtils.loadImage(context,binding.img1, StringCrypto.decrypt(""))
        GlideUtils.loadImage(context,binding.img2, StringCrypto.decrypt(""))

        //设置按钮主题色
        data?.let {
            // The !! means themeColor must be non-null whenever data is set, and a non-blank value
            // must be a colour string that Color.parseColor accepts, such as "#FF0000".
            if (it.themeColor!!.isNotBlank()){
                binding.btn.setBackgroundColor(Color.parseColor(it.themeColor))
            }
        }
        binding.btn.setOnClickListener {
            val intent=Intent(context, RedBagTheLast::class.java)
            // data is passed as it stands, so it can be null if setDataJson only ever received
            // blank input.
            intent.putExtra(StringCrypto.decrypt(""),data)
            context.startActivity(intent)
        }
        // The click callback receives the chosen list string, which is sent as a second extra next
        // to data.
        adapter= RedBagChooseAdapter(mlist,context){
            val intent=Intent(context, RedBagNowActivity::class.java)
            intent.putExtra(StringCrypto.decrypt(""),data)
            intent.putExtra(StringCrypto.decrypt(""),it)
            context.startActivity(intent)
        }
        // Each initView call builds a new adapter over mlist and replaces the pager's adapter.
        binding.viewPager22.adapter=adapter
    }


}
