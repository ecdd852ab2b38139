/*
 * Shows a list of saved idiom entries read as JSON from MMKV, filters it by three toggle tags and
 * a search box, and opens an add/edit activity or a delete dialog for an entry. The host hands in
 * configuration through setDataJson and then calls initView, which registers with EventBus and
 * builds the UI. A delete goes from the item's delete icon to IdiomDeleteDialog, back through
 * onDelete to the view model, whose deleteResultData is written to MMKV before the list is
 * reloaded. A matching EventBus event clears all tags and reloads the stored list.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.IdiomAccAddActivity
import com.torrerix.education.adapter.IdiomAccAdapter
import com.torrerix.education.data.IdiomAccData
import com.torrerix.education.data.IdiomAccViewData
import com.torrerix.education.databinding.EducationViewIdiomAccBinding
import com.torrerix.education.dialog.IdiomDeleteDialog
import com.torrerix.education.viewmodel.IdiomAccViewModel
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringCrypto
import unnamed.click

class IdiomAccView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs), IdiomDeleteDialog.OnDeleteListener {

    /**
     * Inflated without a parent and attached to this view in init.
     */
    private val binding = EducationViewIdiomAccBinding.inflate(LayoutInflater.from(context))
    /**
     * Stays null until setDataJson runs; the adapter, theme colours and delete dialog all depend
     * on it.
     */
    private var viewData: IdiomAccViewData? = null
    private lateinit var adapter: IdiomAccAdapter
    private lateinit var mmkv: MMKV
    /**
     * Holds the full unfiltered list; edit and delete indexes refer to positions in this list, not
     * in the adapter's possibly filtered list.
     */
    private var idioms: MutableList<IdiomAccData> = mutableListOf()
    private val viewModel by lazy { IdiomAccViewModel() }
    // 标签状态
    private var firstTagSelected = false
    private var secondTagSelected = false
    private var thirdTagSelected = false

    /**
     * Each tag button adds its tag when switched on and removes it when switched off, so its flag
     * keeps the tag in here at most once.
     */
    private val selectedTags = mutableListOf<String>()

    init {
        addView(binding.root)
    }

    /**
     * Reads the stored list into idioms, toggles the empty state, and attaches the adapter and its
     * child click handling; it runs once from initViews.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun loadIdioms() {
        val idiomsJson = mmkv.getString(StringCrypto.encrypt(""), "")
        // The empty-string default from getString means nothing is stored, so idioms keeps its
        // current (initially empty) list.
        if (idiomsJson != "") {
            val idiomsStr: MutableList<IdiomAccData> = Gson().fromJson(idiomsJson, object : TypeToken<MutableList<IdiomAccData>>() {}.type)
            idioms = idiomsStr
        }
        if (idioms.size <= 0) {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.ivEmpty.visibility = View.VISIBLE
            binding.idiomRv.visibility = View.GONE
        } else {
            adapter.setList(idioms)
            binding.ivEmpty.visibility = View.GONE
            binding.tvEmpty.visibility = View.GONE
            binding.idiomRv.visibility = View.VISIBLE
        }
        binding.idiomRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.idiomRv.adapter = adapter
        adapter.addChildClickViewIds(R.id.idiomAccRoot, R.id.ivDelete)
        adapter.setOnItemChildClickListener { a, v, p ->
            if (v.id == R.id.idiomAccRoot) {
                //跳转编辑页
                val idiomAcc = a.getItem(p) as IdiomAccData
                val intent = Intent(this.context, IdiomAccAddActivity::class.java)
                intent.putExtra(StringCrypto.encrypt(""), true)
                intent.putExtra(StringCrypto.encrypt(""), idiomAcc)
                // indexOf returns the first element equal to the tapped item in the full list, so
                // the editor receives the full-list position even while a filter is showing.
                intent.putExtra(StringCrypto.encrypt(""), idioms.indexOf(idiomAcc))
                intent.putExtra(StringCrypto.encrypt(""), viewData)
                context.startActivity(intent)
            } else if (v.id == R.id.ivDelete) {
                //删除
                val idiomAccData = a.getItem(p) as IdiomAccData
                // The dialog needs viewData, so delete taps are ignored until setDataJson has
                // supplied it.
                if (viewData != null) {
                    IdiomDeleteDialog(context, idioms.indexOf(idiomAccData), idiomAccData.idiom, viewData!!, this).show()
                }
            }
        }
    }

    // 根据标签和搜索内容过滤成语列表
    private fun filterIdioms(query: String? = null) {
        // With no tags and a blank query, the full list itself is shown again.
        if (selectedTags.isEmpty() && query.isNullOrBlank()) {
            adapter.setNewInstance(idioms)
        } else {
            val filtered = idioms.filter { idiom ->
                // 检查成语是否包含所有选中的标签
                val hasAllTags = selectedTags.all { tag ->
                    idiom.useType.contains(tag)
                }

                // 检查是否包含关键字
                val hasMatchingQuery = query == null || idiom.idiom.contains(query, ignoreCase = true)

                // For example, with two tags selected and query "山", an idiom is kept only if its
                // useType contains both tags and its text contains "山".
                hasAllTags && hasMatchingQuery
            }
            adapter.setNewInstance(filtered.toMutableList())
        }
    }

    // 结果数据监听
    private fun observeDeleteResult() {
        // Each delete result is stored as the new list JSON, a short toast is shown, and the list
        // is reloaded from MMKV.
        viewModel.deleteResultData.observe(this) { deleteResult ->
            mmkv.putString(StringCrypto.encrypt(""), deleteResult)
            ToastUtils.showShort(StringCrypto.encrypt(""))
            refreshIdioms()
        }
    }

    // 初始化
    private fun initViews() {
        // The adapter is created only when viewData is set, so setDataJson must run before
        // initView or the adapter is never initialised.
        mmkv = MmkvManager.getMmkv(context)
        if (viewData != null) {
            // Color.parseColor throws IllegalArgumentException for a malformed themeColor, so that
            // value must be a valid colour string.
            binding.idiomAccIvAdd.setBgColor(Color.parseColor(viewData!!.themeColor))
            binding.tvSearch.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
            binding.viewLike.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
            binding.viewUse.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
            binding.viewRaw.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
            adapter = IdiomAccAdapter(viewData!!)
        }
        binding.edSearch.setHint(StringCrypto.encrypt(""))
        binding.edSearch.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        binding.edSearch.setTextSize(14F)
        //添加成语
        binding.idiomAccIvAdd.click {
            val intent = Intent(this.context, IdiomAccAddActivity::class.java)
            intent.putExtra(StringCrypto.encrypt(""), viewData)
            intent.putExtra(StringCrypto.encrypt(""), false)
            context.startActivity(intent)
        }
        // tab
        binding.tvLike.setOnClickListener {
            firstTagSelected = !firstTagSelected
            if (firstTagSelected) {
                selectedTags.add(StringCrypto.encrypt(""))
                binding.tvLike.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                binding.viewLike.visibility = View.VISIBLE
            } else {
                selectedTags.remove(StringCrypto.encrypt(""))
                binding.tvLike.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                binding.viewLike.visibility = View.GONE
            }
            // Re-filters with the current search text, so tags and search always combine.
            filterIdioms(binding.edSearch.editText.text.toString())
        }
        binding.tvUse.setOnClickListener {
            thirdTagSelected = !thirdTagSelected
            if (thirdTagSelected) {
                selectedTags.add(StringCrypto.encrypt(""))
                binding.tvUse.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                binding.viewUse.visibility = View.VISIBLE
            } else {
                selectedTags.remove(StringCrypto.encrypt(""))
                binding.tvUse.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                binding.viewUse.visibility = View.GONE
            }
            filterIdioms(binding.edSearch.editText.text.toString())
        }
        binding.tvRaw.setOnClickListener {
            secondTagSelected = !secondTagSelected
            if (secondTagSelected) {
                selectedTags.add(StringCrypto.encrypt(""))
                binding.tvRaw.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                binding.viewRaw.visibility = View.VISIBLE
            } else {
                selectedTags.remove(StringCrypto.encrypt(""))
                binding.tvRaw.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                binding.viewRaw.visibility = View.GONE
            }
            filterIdioms(binding.edSearch.editText.text.toString())
        }
        // 搜索
        binding.tvSearch.setOnClickListener {
            filterIdioms(binding.edSearch.editText.text.toString())
        }
        // 拦截软键盘回车键
        binding.edSearch.editText.setOnEditorActionListener { _, _, event ->
            event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
        }
        // 观察数据
        observeDeleteResult()
        // 初始化第一次展示
        loadIdioms()
    }

    // 刷新成语列表
    private fun refreshIdioms() {
        val idiomsJson = mmkv.getString(StringCrypto.encrypt(""), "")
        val idiomsStr: MutableList<IdiomAccData> = Gson().fromJson(idiomsJson, object : TypeToken<MutableList<IdiomAccData>>() {}.type)
        idioms = idiomsStr
        if (idioms.size <= 0) {
            binding.ivEmpty.visibility = View.VISIBLE
            binding.tvEmpty.visibility = View.VISIBLE
            binding.idiomRv.visibility = View.GONE
        } else {
            adapter.setList(idioms)
            binding.ivEmpty.visibility = View.GONE
            binding.tvEmpty.visibility = View.GONE
            binding.idiomRv.visibility = View.VISIBLE
        }
    }

    /**
     * 删除回调
     */
    override fun onDelete(position: Int) {
        // The position comes from the dialog and was taken from the full idioms list, which is
        // passed along with it.
        viewModel.deleteIdiom(position, idioms)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Must run before initView so the theme colours and adapter setup see the parsed data.
        viewData = Gson().fromJson(dataJson, IdiomAccViewData::class.java)
    }

    /**
     * Runs on the main thread, since it updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEventData?) {
        // Clears both the tag flags and selectedTags together so the buttons and the filter stay
        // in step, then reloads the full list.
        if (event?.event == StringCrypto.encrypt("")) {
            selectedTags.clear()
            firstTagSelected = false
            secondTagSelected = false
            thirdTagSelected = false
            binding.tvLike.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
            binding.viewLike.visibility = View.GONE
            binding.tvRaw.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
            binding.viewRaw.visibility = View.GONE
            binding.tvUse.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
            binding.viewUse.visibility = View.GONE
            refreshIdioms()
        }
    }

    override fun initView() {
        // Registration here is matched by unregistration in onDetach.
        EventBus3.getInstance().register(this)
        initViews()
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDetach() {
        EventBus3.getInstance().unregister(this)
    }
}
