/*
 * Shows a horizontal strip of idiom note types above a vertical list of idioms, and keeps both in
 * MMKV as Gson JSON. The host calls setDataJson and then initView, which gets storage and runs
 * initViews to apply the theme color, wire the observers and clicks, build the type adapter, load
 * stored data and bind both RecyclerViews. Tapping a type filters the idioms shown. Edit mode puts
 * masks on both lists to mark items for deletion. The delete button sends the marks to
 * IdiomAccViewModel, whose LiveData results flow back through onDataChanged, which saves and
 * reloads everything.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.data.BaseMultiItemData
import com.torrerix.component.data.IdiomNoteTypeContent
import com.torrerix.component.data.IdiomNoteTypeTitle
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.IdiomNoteAddActivity
import com.torrerix.education.adapter.IdiomNoteAdapter
import com.torrerix.education.adapter.IdiomTypeAddAdapter
import com.torrerix.education.data.IdiomAccData
import com.torrerix.education.data.IdiomNoteViewData
import com.torrerix.education.databinding.EducationViewIdiomNoteBinding
import com.torrerix.education.dialog.AddIdiomTypeDialog
import com.torrerix.education.viewmodel.IdiomAccViewModel
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringCrypto

/**
 * The host must call setDataJson before initView, because initViews does nothing while viewData is
 * null.
 */
class IdiomNoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    /**
     * Inflated without a parent and attached in init, so the layout is added as a child of this
     * view.
     */
    private val binding = EducationViewIdiomNoteBinding.inflate(LayoutInflater.from(context))
    /**
     * Set in initView; loadData and saveTypes throw UninitializedPropertyAccessException if they
     * run before that.
     */
    private lateinit var storage: MMKV
    private var viewData: IdiomNoteViewData? = null

    private val viewModel by lazy { IdiomAccViewModel() }
    private val idiomNoteAdapter by lazy { IdiomNoteAdapter() }
    private lateinit var typeAddAdapter: IdiomTypeAddAdapter

    /**
     * Holds the type titles followed by one trailing IdiomNoteTypeContent item. loadData replaces
     * the whole list.
     */
    private var typeItems: MutableList<BaseMultiItemData> = ArrayList()

    private var idioms: MutableList<IdiomAccData> = ArrayList()
    /**
     * Pending deletion marks gathered in edit mode. They are cleared after a deletion finishes and
     * on the matching event.
     */
    private var deleteTypePositions = mutableListOf<Int>()
    private var selectedIdiomPositions = mutableListOf<Int>()
    private var deleteTypeTitles = mutableListOf<String>()

    /**
     * Title of the selected type. It is used as the idiom filter and is passed to
     * IdiomNoteAddActivity.
     */
    private var currentType = ""

    init {
        addView(binding.root)
    }


    private fun initViews() {
        viewData?.run {
            // Color.parseColor throws IllegalArgumentException if themeColor is not a color string
            // it can parse.
            binding.tvEdit.setBackgroundColor(Color.parseColor(themeColor))
            binding.idiomIvAdd.setBgColor(Color.parseColor(themeColor))

            // Every filterIdioms call ends here and chooses between the list and the empty
            // placeholder.
            viewModel.filterResultData.observe(this@IdiomNoteView) {
                if (it.isEmpty()) {
                    binding.emptyContainer.visibility = View.VISIBLE
                    binding.idiomRv.visibility = View.INVISIBLE
                } else {
                    binding.emptyContainer.visibility = View.INVISIBLE
                    binding.idiomRv.visibility = View.VISIBLE
                    idiomNoteAdapter.setNewData(it.toMutableList())
                }
            }

            // After the idioms of deleted types are removed, the remaining JSON is stored and both
            // lists are rebuilt from storage.
            viewModel.deleteAllResultData.observe(this@IdiomNoteView) {
                storage.putString(StringCrypto.encrypt(""), it)
                loadData()
            }
            // This result carries either the remaining types or the remaining idioms;
            // onDataChanged tells them apart by the first element.
            viewModel.removeResultData.observe(this@IdiomNoteView) {
                onDataChanged(it)
            }

            // Opens the add screen with the boolean extra set to true, the opposite of the
            // per-idiom click, which passes false.
            binding.idiomIvAdd.setOnClickListener { view ->
                Intent(context, IdiomNoteAddActivity::class.java).apply {
                    putExtra(StringCrypto.encrypt(""), viewData)
                    putExtra(StringCrypto.encrypt(""), true)
                    putExtra(StringCrypto.encrypt(""), currentType)
                }.also(context::startActivity)
            }
            // Enters edit mode by swapping the buttons and showing the masks on both adapters.
            binding.tvEdit.setOnClickListener { view->
                binding.tvDelete.visibility = View.VISIBLE
                binding.tvEdit.visibility = View.INVISIBLE
                idiomNoteAdapter.setMaskVisible(true)
                typeAddAdapter.setMaskVisible(true)
                idiomNoteAdapter.notifyDataSetChanged()
                typeAddAdapter.notifyDataSetChanged()

            }

            // Leaves edit mode and submits both pending deletions. Each result returns separately
            // through removeResultData.
            binding.tvDelete.setOnClickListener { view ->
                binding.tvDelete.visibility = View.INVISIBLE
                binding.tvEdit.visibility = View.VISIBLE
                idiomNoteAdapter.setMaskVisible(false)
                typeAddAdapter.setMaskVisible(false)
                idiomNoteAdapter.notifyDataSetChanged()
                typeAddAdapter.notifyDataSetChanged()
                viewModel.removeByPositions(idioms, selectedIdiomPositions)

                viewModel.removeByPositions(typeItems, deleteTypePositions)
            }
            // Must exist before loadData, which ends by calling setNewData on this adapter.
            typeAddAdapter = IdiomTypeAddAdapter(
                viewData!!
            )
            loadData()

            initRecyclerViews()
        }
    }

    private fun initRecyclerViews() {

        // 绑定适配器
        binding.typeRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.typeRv.adapter = typeAddAdapter


        //绑定ViewAdapter“添加/选中”按钮的点击事件，简单来说就是点击某个类型按钮后，切换到对应的成语列表
        typeAddAdapter.addChildClickViewIds(R.id.typeContainer, R.id.addTypeRoot, R.id.ivMask)
        // The adapter is given typeItems itself, so position indexes typeItems directly.
        typeAddAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.typeContainer -> {
                    // Clears every title first so that only the tapped title stays selected, then
                    // saves the selection.
                    val titles = typeItems.filterIsInstance<IdiomNoteTypeTitle>()
                    titles.forEach {
                        it.isSelect = false
                    }
                    if (typeItems[position] is IdiomNoteTypeTitle) {
                        (typeItems[position] as IdiomNoteTypeTitle).isSelect = true
                        currentType = (typeItems[position] as IdiomNoteTypeTitle).title
                        saveTypes()
                    }
                    //只有默认的选中第一个
                    if (position == 0) {
                        // Position 0 is the default type and shows all idioms unfiltered.
                        if (idioms.isEmpty()) {
                            binding.emptyContainer.visibility = View.VISIBLE
                            binding.idiomRv.visibility = View.INVISIBLE
                        } else {
                            binding.emptyContainer.visibility = View.INVISIBLE
                            binding.idiomRv.visibility = View.VISIBLE
                            idiomNoteAdapter.setNewData(idioms)
                        }
                    } else {
                        if (idioms.isEmpty()) {
                            binding.emptyContainer.visibility = View.VISIBLE
                            binding.idiomRv.visibility = View.INVISIBLE
                        } else {
                            // Any other type shows only the idioms whose useType contains
                            // currentType.
                            val data = idioms.filter {
                                it.useType.contains(currentType)
                            }.toMutableList()
                            if (data.isEmpty()) {
                                binding.emptyContainer.visibility = View.VISIBLE
                                binding.idiomRv.visibility = View.INVISIBLE
                            } else {
                                binding.emptyContainer.visibility = View.INVISIBLE
                                binding.idiomRv.visibility = View.VISIBLE
                                idiomNoteAdapter.setNewData(data)
                            }
                        }
                    }
                    // Re-posts the list so that the selection change is redrawn.
                    typeAddAdapter.setNewData(typeItems)

                }

                R.id.addTypeRoot -> {
                    AddIdiomTypeDialog(context, viewData).show()
                }

                R.id.ivMask -> {
                    //这里是遮罩选择删除
                    //首先拿出当前点击的item
                    val item = typeItems[position] as IdiomNoteTypeTitle

                    //改变是否删除的状态
                    item.isSelectDelete = !item.isSelectDelete


                    //根据状态改变保存位置和将要删除的类型名
                    if (item.isSelectDelete) {
                        // The title is kept so that deleteAllDataByType can later drop the idioms
                        // that use this type.
                        deleteTypePositions.add(position)
                        deleteTypeTitles.add(item.title)
                    } else {
                        deleteTypePositions.remove(position)
                        deleteTypeTitles.remove(item.title)
                    }
                    typeAddAdapter.setNewData(typeItems)
                }
            }

        }

        // First fill of the strip with the items loadData built.
        typeAddAdapter.setNewData(typeItems)

        binding.idiomRv.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.idiomRv.adapter = idiomNoteAdapter

        idiomNoteAdapter.addChildClickViewIds(R.id.idiom_layout1, R.id.ivMask)
        idiomNoteAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            when (view.id) {
                // Opens the same add screen for the tapped idiom, with the boolean extra false and
                // the idiom text included.
                R.id.idiom_layout1 -> {
                    Intent(context, IdiomNoteAddActivity::class.java).apply {
                        putExtra(StringCrypto.encrypt(""), viewData)
                        putExtra(StringCrypto.encrypt(""), false)
                        putExtra(StringCrypto.encrypt(""), currentType)
                        putExtra(
                            StringCrypto.encrypt(""),
                            (baseQuickAdapter.getItem(position) as IdiomAccData).idiom
                        )
                    }.also(context::startActivity)
                }

                // Matches by idiom text across the full idioms list, so the recorded index points
                // into idioms, not into the filtered adapter list. For example, with idioms [A, B,
                // C] and only C shown, tapping it records 2.
                R.id.ivMask -> {
                    //这里是遮罩选择删除

                    //首先拿出当前点击的item
                    val item =
                        baseQuickAdapter.getItem(position) as IdiomAccData

                    //改变是否删除的状态，并根据状态更新保存的位置
                    var positionIdx = 0
                    idioms.forEach {
                        if (it.idiom == item.idiom) {
                            it.isSelect = !it.isSelect
                            if (it.isSelect) {
                                selectedIdiomPositions.add(positionIdx)
                            } else {
                                selectedIdiomPositions.remove(positionIdx)
                            }

                        }
                        positionIdx++
                    }

                    var data = idioms
                    // Re-filters so the adapter redraws with the updated isSelect flags.
                    viewModel.filterIdioms(data, currentType)
                }
            }

        }

        //根据数据状态来决定是否隐藏
        if (idioms.isEmpty()) {
            // Initial visibility; a non-empty list is shown through the filterResultData observer.
            binding.emptyContainer.visibility = View.VISIBLE
            binding.idiomRv.visibility = View.INVISIBLE
        } else {
            binding.emptyContainer.visibility = View.INVISIBLE
            binding.idiomRv.visibility = View.VISIBLE
            viewModel.filterIdioms(idioms, currentType)
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun loadData() {
        // A fresh list on each load keeps reloads from appending the same titles again.
        typeItems = ArrayList()

        val typeData = storage.getString(StringCrypto.encrypt(""), "")
        val currentTypeData = storage.getString(StringCrypto.encrypt(""), "")



        // An empty stored string means nothing was saved, and idioms then keeps its previous
        // contents.
        if (typeData != "") {
            idioms = Gson().fromJson(typeData, object : TypeToken<List<IdiomAccData>>() {}.type)
        }

        if (currentTypeData != "") {
            val typeMap: Map<String, Boolean> =
                Gson().fromJson(currentTypeData, object : TypeToken<Map<String, Boolean>>() {}.type)
            // Rebuilds the titles in stored order. currentType ends up as the last key whose flag
            // is true.
            typeMap.forEach {
                typeItems.add(IdiomNoteTypeTitle(it.key, it.value))
                if (it.value) currentType = it.key

            }

            //因为rv展示过程中需要获取到所选择的是哪一个类型，然后自动筛选展示，所以这里顺带了筛选成语
            viewModel.filterIdioms(idioms, currentType)

            // The trailing content item comes after all the titles.
            typeItems.add(IdiomNoteTypeContent())
        } else {
            // With no stored types, a single selected default title is created.
            typeItems.add(
                IdiomNoteTypeTitle(
                    StringCrypto.encrypt(""),
                    true
                )
            )
            typeItems.add(IdiomNoteTypeContent())
        }
        // Writes the types back, so the default title is stored on the first load.
        saveTypes()


        // Either refills through the filter or shows the empty placeholder.
        if (idioms.isNotEmpty()) {
            binding.idiomRv.visibility = View.VISIBLE
            binding.emptyContainer.visibility = View.GONE
            viewModel.filterIdioms(idioms, currentType)
        } else {
            binding.idiomRv.visibility = View.INVISIBLE
            binding.emptyContainer.visibility = View.VISIBLE
        }

        typeAddAdapter.setNewData(typeItems)


    }


    /**
     * Only titles are saved, and the content item is skipped. The map is keyed by title, so titles
     * that repeat collapse into one entry holding the last flag.
     */
    private fun saveTypes() {
        //保存类型
        val typeSaveMap = LinkedHashMap<String, Boolean>()
        typeItems.forEach {
            if (it is IdiomNoteTypeTitle) {
                typeSaveMap[it.title] = it.isSelect
            }
        }
        storage.putString(StringCrypto.encrypt(""), Gson().toJson(typeSaveMap))
    }

    /**
     * Receives removeResultData. An empty result changes nothing.
     */
    private fun onDataChanged(data: List<Any>) {//只用来处理删除
        if(data.isEmpty()){
            return
        }

        when (data[0]) {
            is BaseMultiItemData -> {
                // Starts removing the idioms of the deleted types; the remainder arrives through
                // deleteAllResultData.
                viewModel.deleteAllDataByType(idioms,deleteTypeTitles)
                typeItems = data as MutableList<BaseMultiItemData>
              // Size 2 or less means one title plus the content item remain, for example [default,
              // add], so that title is selected.
              if(data.size<=2){
                  (typeItems[0] as IdiomNoteTypeTitle).isSelect = true
              }else{
                  val list  = typeItems.filterIsInstance<IdiomNoteTypeTitle>()
                  val contain = list.any {
                      it.title == currentType
                  }
                  // If the selected type was deleted, selection falls back to the first title.
                  if(!contain){
                      (typeItems[0] as IdiomNoteTypeTitle).isSelect = true
                      currentType = StringCrypto.encrypt("")
                  }
              }


                saveTypes()
                loadData()
                // Cleared only after the reload, so the next edit starts with no marks.
                deleteTypeTitles = ArrayList()
                deleteTypePositions = ArrayList()
            }

            is IdiomAccData -> {
                // Idiom deletion path: the remaining idioms are stored, then the view is reloaded.
                idioms = data as MutableList<IdiomAccData>
                storage.putString(StringCrypto.encrypt(""), Gson().toJson(idioms))
                loadData()
                selectedIdiomPositions = ArrayList()
            }
        }

    }

    override fun initView() {
        // Unregistered in onDetach.
        EventBus3.getInstance().register(this)
        //实例化MMKV
        storage = MmkvManager.getMmkv(context)


        // Needs storage, which is assigned on the line above.
        initViews()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEventData?) {

        // On the matching event, drops all pending marks and reloads from storage.
        if (event?.event == StringCrypto.encrypt("")) {
            selectedIdiomPositions = ArrayList()
            deleteTypePositions = ArrayList()
            deleteTypeTitles = ArrayList()
            loadData()
        }
    }

    /**
     * Only fills viewData. The UI is built later, in initView.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(
            dataJson,
            IdiomNoteViewData::class.java
        )
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onDetach() {
        EventBus3.getInstance().unregister(this)
    }

    override fun onResume() {

    }

    override fun onPause() {

    }
}
