/*
 * Shows one saying at a time, made of an idiom, its origin, an explanation and an introduction.
 * The sayings come from a list fetched through a view model, and a control button steps to the
 * next entry and wraps back to the first. setDataJson supplies theme colors and image URLs, and
 * initView applies them, which also starts the fetch. The observer redraws the view when the list
 * arrives. The current position is saved to key-value storage in onPause and read back in
 * onResume.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.data.CleverSmartSayingShowData
import com.torrerix.component.data.CleverSmartSayingViewData
import com.torrerix.component.databinding.ComponentCleverSmartSayingViewBinding
import com.torrerix.component.viewmodel.JsonViewModel
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto

class CleverSmartSayingView: JsonBaseView {
    private val binding: ComponentCleverSmartSayingViewBinding = ComponentCleverSmartSayingViewBinding.inflate(LayoutInflater.from(context))
    private var viewData: CleverSmartSayingViewData? = null
    /**
     * Position in showDataList. It can briefly exceed the list size until showCurrent wraps it
     * back to 0.
     */
    private var currentIndex = 0
    private var showDataList: List<CleverSmartSayingShowData> = ArrayList()

    override fun setDataJson(dataJson: String) {
        // Parsed with no blank check, so Gson returns null for a blank string and viewData stays
        // null.
        viewData = Gson().fromJson(dataJson, CleverSmartSayingViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onPause() {
        // Saved under a fixed key that onResume reads back, with 0 as the default.
        MmkvManager.get(context).putInt(StringCrypto.encrypt(""),currentIndex)
    }

    override fun onResume() {
        currentIndex = MmkvManager.get(context).getInt(StringCrypto.encrypt(""),0)
    }

    override fun initView() {
        Glide.with(context).load(StringCrypto.encrypt("")).into(binding.sayingBtmTitleImg)
        applyTheme()
        showCurrent()
        binding.sayingControl.setOnClickListener {
            // With 50 entries, moving from index 49 gives 50, which showCurrent resets to 0.
            currentIndex++
            showCurrent()
        }
    }
    private fun applyTheme() {
        // Color strings from the data, such as "#RRGGBB", are parsed into ints for the text and
        // background colors.
        val themeColor = Color.parseColor(viewData?.themeColor)
        val contentColor=Color.parseColor(viewData?.docColor)
        Glide.with(context).load(viewData?.docImgUrl).into(binding.sayingTopDecorateImg)
        Glide.with(context).load(viewData?.docImgUrl).into(binding.sayingBtmDecorateImg)
        Glide.with(context).load(viewData?.titleImgUrl).into(binding.sayingTopTitleImg)
        binding.sayingTopTitleText.setTextColor(themeColor)
        binding.sayingTopTitleOut.setTextColor(themeColor)
        binding.sayingTopTitleExplain.setTextColor(themeColor)
        binding.sayingBtmTitleText.setTextColor(themeColor)
        binding.sayingControl.setTextColor(themeColor)
        binding.sayingContentContainer.setBackgroundColor(contentColor)
        binding.sayingBtmContentContainer.setBackgroundColor(contentColor)
        // The list fetch starts as the last step of applying the theme.
        getHttpData()
    }
    private fun getHttpData() {
        val jsonVm = JsonViewModel()
        // This view is the lifecycle owner for the observer. Each list it receives replaces
        // showDataList and is redrawn at the saved currentIndex.
        jsonVm.getListLiveData().observe(this) { it ->
            showDataList =it
            showCurrent()
        }
        // Loads the first page of 50 entries
        jsonVm.fetchList(StringCrypto.encrypt(""),1,50,
            CleverSmartSayingShowData::class.java,jsonVm.getListLiveData()
        )
    }
    private fun showCurrent(){
        // Lets a long introduction scroll inside its text view.
        binding.sayingBtmContentText.movementMethod = ScrollingMovementMethod.getInstance()
        if (showDataList.isNotEmpty()){
            // Start over after the last entry
            if (currentIndex >= showDataList.size){
                currentIndex = 0
            }
            binding.sayingTopTitleText.text = showDataList[currentIndex].idiom
            binding.sayingTopTitleOutText.text = showDataList[currentIndex].origin
            binding.sayingTopTitleExplainText.text = showDataList[currentIndex].explanation
            binding.sayingBtmContentText.text = showDataList[currentIndex].introduction
        }else{
            // While the list is empty, showing the current entry starts another fetch instead of
            // updating any text.
            getHttpData()
        }
    }
    override fun onDetach() {
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        addView(binding.root)
    }
}
