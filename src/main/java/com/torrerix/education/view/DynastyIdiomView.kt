/*
 * Shows a seven-tab dynasty idiom browser. The constructor inflates the layout and loads the idiom
 * data from a JSON asset, setDataJson parses the theme settings with Gson, and initView paints a
 * vertical gradient background and wires up the list and the tab clicks. Each tab click stores a
 * 1-based index in selectedIndex and calls updateTabs. updateTabs resets every tab, highlights the
 * chosen one with the theme color, swaps the adapter's list, and fills the image, time and
 * introduction from the matching dynasty entry. setDataJson must run before initView, because
 * initViews returns early while viewData is null and later code reads its themeColor.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.adapter.DynastyIdiomAdapter
import com.torrerix.education.data.DynastyIdiomData
import com.torrerix.education.data.DynastyIdiomViewData
import com.torrerix.education.databinding.EducationViewDynastyIdiomBinding

import com.torrerix.education.dialog.DragIdiomDialog

import unnamed.AssetJsonLoader
import unnamed.StringCrypto

class DynastyIdiomView: JsonBaseView {

    private val binding: EducationViewDynastyIdiomBinding =
        EducationViewDynastyIdiomBinding.inflate(LayoutInflater.from(context))
    private var viewData: DynastyIdiomViewData? = null
    /**
     * Starts empty and is replaced in the constructor; initViews builds the list only when it
     * holds at least one entry, and updateTabs indexes it by selectedIndex - 1.
     */
    private var idiomData = DynastyIdiomData()
    /**
     * 1-based tab index: 1 selects dynastyText1 and idiomData[0], and 7 selects dynastyText7 and
     * idiomData[6].
     */
    private var selectedIndex = 1
    /**
     * Created on first use in setupRecyclerView and reused by updateTabs, so each tab switch only
     * replaces the data of the same adapter.
     */
    private val idiomAdapter by lazy { DynastyIdiomAdapter() }

    override fun onPause() {

    }

    override fun setDataJson(dataJson: String) {
        // Only stores the parsed object; nothing is drawn until initView runs.
        viewData = Gson().fromJson(dataJson, DynastyIdiomViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun initView() {
        initViews()
    }

    override fun onResume() {

    }

    override fun onDetach() {

    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null): super(context, attrs) {
        // The binding was inflated without a parent, so its root is attached here to become this
        // view's content.
        addView(binding.root)
        // Loaded once per instance from an asset whose name comes from StringCrypto.encrypt,
        // replacing the empty default.
        idiomData = AssetJsonLoader.loadJsonAsset(context, StringCrypto.encrypt(""), DynastyIdiomData::class.java)
    }


    private fun setupRecyclerView() {
        binding.idiomList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // 设置适配器
        binding.idiomList.adapter = idiomAdapter
        // Registers R.id.idiomRoot as a clickable child id; the dialog itself is opened from the
        // item click listener below.
        idiomAdapter.addChildClickViewIds(R.id.idiomRoot)
        idiomAdapter.setOnItemClickListener { adapter1, view, position ->
            val item = adapter1.getItem(position) as IdiomStoreData
            // Opens a DragIdiomDialog for the tapped idiom and passes it the theme color from
            // viewData.
            DragIdiomDialog(context, item, viewData!!.themeColor).show()
        }
    }

    private fun initViews() {

        val binding = binding
        // Without parsed view data nothing is set up, including the tab click listeners.
        if (viewData == null) return
        val startColor = Color.parseColor(StringCrypto.encrypt(""))
        val endColor = Color.parseColor(StringCrypto.encrypt(""))

        // 创建GradientDrawable
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, // 设置渐变方向
            intArrayOf(startColor, endColor) // 设置颜色数组
        )

        // 设置背景
        this.binding.idiomContainer.background = gradientDrawable

        // With no dynasty entries the list and the first tab are skipped, though the tab listeners
        // below are still attached.
        if (idiomData.size > 0) {
            setupRecyclerView()
            // Shows the default tab, selectedIndex 1, right after the adapter is attached.
            updateTabs()
        }

        // 设置点击事件
        binding.dynastyText1.setOnClickListener {
            selectedIndex = 1
            updateTabs()
        }

        binding.dynastyText2.setOnClickListener {
            selectedIndex = 2
            updateTabs()
        }

        binding.dynastyText3.setOnClickListener {
            selectedIndex = 3
            updateTabs()
        }

        binding.dynastyText4.setOnClickListener {
            selectedIndex = 4
            updateTabs()
        }

        binding.dynastyText5.setOnClickListener {
            selectedIndex = 5
            updateTabs()
        }

        binding.dynastyText6.setOnClickListener {
            selectedIndex = 6
            updateTabs()
        }

        binding.dynastyText7.setOnClickListener {
            selectedIndex = 7
            updateTabs()
        }
    }

    private fun updateTabs() {
        // 重置所有选项卡的状态
        binding.dynastyText1.setTextColor(Color.BLACK)
        binding.dynastyText2.setTextColor(Color.BLACK)
        binding.dynastyText3.setTextColor(Color.BLACK)
        binding.dynastyText4.setTextColor(Color.BLACK)
        binding.dynastyText5.setTextColor(Color.BLACK)
        binding.dynastyText6.setTextColor(Color.BLACK)
        binding.dynastyText7.setTextColor(Color.BLACK)

        // 重置所有选项卡的背景
        binding.dynastyText1.setBackgroundColor(Color.TRANSPARENT)
        binding.dynastyText2.setBackgroundColor(Color.TRANSPARENT)
        binding.dynastyText3.setBackgroundColor(Color.TRANSPARENT)
        binding.dynastyText4.setBackgroundColor(Color.TRANSPARENT)
        binding.dynastyText5.setBackgroundColor(Color.TRANSPARENT)
        binding.dynastyText6.setBackgroundColor(Color.TRANSPARENT)
        binding.dynastyText7.setBackgroundColor(Color.TRANSPARENT)

        binding.idiomContainer.visibility = View.VISIBLE
        // The selected dynasty entry; for example, selectedIndex 3 gives idiomData[2], which
        // supplies the image, time and introduction at the end.
        val get = idiomData[selectedIndex - 1]

        // 设置选中的选项卡样式
        when (selectedIndex) {
            // Case 1 styles dynastyText1 and shows idiomData[0]; cases 2 to 7 follow the same
            // pattern, so only the chosen tab gets the theme background and white text while the
            // others keep the reset from above.
            1 -> {
                binding.dynastyText1.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                binding.dynastyText1.setTextColor(Color.WHITE)
                idiomAdapter.setNewData(idiomData[0].idioms)
            }

            2 -> {
                binding.dynastyText2.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                binding.dynastyText2.setTextColor(Color.WHITE)
                idiomAdapter.setNewData(idiomData[1].idioms)
            }

            3 -> {
                binding.dynastyText3.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                binding.dynastyText3.setTextColor(Color.WHITE)
                idiomAdapter.setNewData(idiomData[2].idioms)
            }

            4 -> {
                binding.dynastyText4.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                binding.dynastyText4.setTextColor(Color.WHITE)
                idiomAdapter.setNewData(idiomData[3].idioms)
            }

            5 -> {
                binding.dynastyText5.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                binding.dynastyText5.setTextColor(Color.WHITE)
                idiomAdapter.setNewData(idiomData[4].idioms)
            }

            6 -> {
                binding.dynastyText6.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                binding.dynastyText6.setTextColor(Color.WHITE)
                idiomAdapter.setNewData(idiomData[5].idioms)
            }
            7 -> {
                binding.dynastyText7.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                binding.dynastyText7.setTextColor(Color.WHITE)
                idiomAdapter.setNewData(idiomData[6].idioms)
            }

        }
        // The image, time and introduction all come from the same entry that supplied the list.
        GlideUtils.loadImage(get.photo, binding.dynastyImage)
        binding.timeText.setText(get.time)

        binding.introduceText.setText(get.introduce)
    }
}
