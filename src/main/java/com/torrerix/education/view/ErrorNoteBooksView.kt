/*
 * Shows the user's saved error-notebook entries, read as JSON from MMKV-backed storage through
 * ErrorNoteBooksViewModel and filtered by the selected record-way tab. setDataJson parses the page
 * config, and initView then registers for EventBus and calls bindViewData, which wires every
 * listener and observer and does the first load. setDataJson must run before initView, because
 * bindViewData does nothing while knowledgeData is null. Each tab click, delete or matching event
 * goes through refreshNotes, which re-reads storage and pushes the list to both the adapter and
 * the view model. onDetach undoes the EventBus registration.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.ErrorNoteBooksAddActivity
import com.torrerix.education.activity.ErrorNoteBooksDetailActivity
import com.torrerix.education.activity.KnowledgeParkourAnswerActivity
import com.torrerix.education.activity.WordPearActivity
import com.torrerix.education.adapter.ErrorNotebooksAdapter
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.ErrorNoteBooksEnum
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationViewErrorNotebooksBinding
import com.torrerix.education.viewmodel.ErrorNoteBooksViewModel
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringCrypto

class ErrorNoteBooksView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(
    context, attrs
) {
    /**
     * Page configuration parsed in setDataJson; while it is null, bindViewData skips all wiring,
     * so the view stays inert.
     */
    private var knowledgeData: KnowledgeParkourViewData? = null
    /**
     * Mirrors the visibility of the date popup; refreshNotes resets it to false when it hides the
     * popup, so the next toggle reopens it.
     */
    private var timeFilterVisible = false
    private var keywordFilterVisible = false
    /**
     * Inflated without a parent and attached by addView in init.
     */
    private val binding= EducationViewErrorNotebooksBinding.inflate(LayoutInflater.from(context))

    private val viewModel by lazy {
        ErrorNoteBooksViewModel()
    }

    private val noteBookAdapter by lazy {
        ErrorNotebooksAdapter()
    }

    /**
     * Text of the last chosen time option; each click sets it before setFilterTime, so the
     * filter-time observer reads the new label.
     */
    private var timeFilterLabel=StringCrypto.decode("")
    /**
     * Text of the chosen record-way tab; refreshNotes compares it with decoded labels to pick a
     * storage key, and if none matches the list loads empty.
     */
    private var selectedTab=StringCrypto.decode("")
    /**
     * Most recently loaded entries; the adapter starts from this empty list in setupRecyclerView.
     */
    private  var noteBooks: List<ErrorNoteBooksData> = ArrayList()
    private lateinit var kvStore: MMKV
    init {
        addView(binding.root)
        kvStore = MmkvManager.getInstance(context)
    }
    private fun setupRecyclerView() {
        binding.rvNoteBooks.layoutManager = LinearLayoutManager(context)
        binding.rvNoteBooks.adapter = noteBookAdapter
        // Without registering this child id, the child-click listener below would never fire for
        // the delete button.
        noteBookAdapter.addChildClickViewIds(R.id.tvDelete)

        noteBookAdapter.setOnItemChildClickListener { adapter, _, position ->
            onDeleteClick(adapter, position)
        }
        noteBookAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        // Before the first refreshNotes this is the initial empty list.
        noteBookAdapter.setList(noteBooks)
    }

    /**
     * Must run before initView; a malformed string makes Gson throw rather than leave the field
     * null.
     */
    override fun setDataJson(dataJson: String) {
        knowledgeData = Gson().fromJson(dataJson, KnowledgeParkourViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {

    }

    /**
     * Pairs with the register call in initView; skipping it would leave EventBus holding this view
     * after detach.
     */
    override fun onDetach() {
        EventBus3.getDefault().unregister(this)
    }

    override fun onResume() {

    }

    override fun initView() {
        // Registered before binding so that refresh events arriving after this call reach
        // onMessageEvent.
        EventBus3.getDefault().register(this)
        bindViewData()
    }

    override fun onPause() {

    }

    private fun bindViewData() {
        // The data@ label lets the add-button lambda pass the config object itself, since `this`
        // inside binding.apply is the binding.
        knowledgeData?.apply data@{
            binding.apply {
                GlideUtils.loadImage(emptyImgUrl, emptyIv)
                // Color.parseColor throws IllegalArgumentException if themeColor is not a
                // parseable color string.
                selectDateContainer.setStrokeColor(Color.parseColor(themeColor))
                selectWayContainer.setStrokeColor(Color.parseColor(themeColor))
                tvAdd.setTextColor(Color.parseColor(themeColor))
                tvAdd.setOnClickListener {
                    val intent = Intent(
                        context,
                        ErrorNoteBooksAddActivity::class.java
                    )
                    intent.putExtra(StringCrypto.decode(""), this@data)
                    this@ErrorNoteBooksView.context.startActivity(intent)
                }
                // The emitted value is not used here: each emission only copies timeFilterLabel
                // into tvDate and reloads the current tab.
                viewModel.getFilterTime().observe(this@ErrorNoteBooksView) { mill ->
                    tvDate.text = timeFilterLabel
                    refreshNotes()
                }
                // An empty list shows the empty-state image and a non-empty one hides it, the same
                // rule refreshNotes applies.
                viewModel.getNoteBooksData().observe(this@ErrorNoteBooksView) { list ->
                    if (list.size > 0) {
                        emptyIv.visibility = View.GONE
                    } else {
                        emptyIv.visibility = View.VISIBLE
                    }
                    noteBookAdapter.setList(list)
                }
                back.setOnClickListener {
                    getHostActivity().finish()
                }
                dateContainer.setOnClickListener {
                    // Each click flips the flag, so a second click on the same container hides the
                    // popup again.
                    timeFilterVisible = !timeFilterVisible
                    selectDateContainer.visibility =
                        if (timeFilterVisible) View.VISIBLE else View.GONE
                }
                recordWayContainer.setOnClickListener {
                    keywordFilterVisible = !keywordFilterVisible
                    selectWayContainer.visibility =
                        if (keywordFilterVisible) View.VISIBLE else View.GONE
                }
                // The time options differ only in the label text and the FilterTimeMill value they
                // send to the view model.
                tvAll.setOnClickListener {
                    timeFilterLabel=tvAll.text.toString()
                    viewModel.setFilterTime(ErrorNoteBooksViewModel.FilterTimeMill.All)
                }
                tvToday.setOnClickListener {
                    timeFilterLabel=tvToday.text.toString()
                    viewModel.setFilterTime(ErrorNoteBooksViewModel.FilterTimeMill.Today)
                }
                tvThreeAgo.setOnClickListener {
                    timeFilterLabel=tvThreeAgo.text.toString()
                    viewModel.setFilterTime(ErrorNoteBooksViewModel.FilterTimeMill.Day3)
                }
                tvWeekAgo.setOnClickListener {
                    timeFilterLabel=tvWeekAgo.text.toString()
                    viewModel.setFilterTime(ErrorNoteBooksViewModel.FilterTimeMill.Week)
                }
                tvMonthAgo.setOnClickListener {
                    timeFilterLabel=tvMonthAgo.text.toString()
                    viewModel.setFilterTime(ErrorNoteBooksViewModel.FilterTimeMill.Mouth)
                }
                // A tab click only records its text; refreshNotes does the loading and closes both
                // popups.
                tvRun.setOnClickListener {
                    selectedTab=tvRun.text.toString()
                    refreshNotes()
                }
                tvIdiom.setOnClickListener {
                    selectedTab=tvIdiom.text.toString()
                    refreshNotes()
                }
                tvNative.setOnClickListener {
                    selectedTab=tvNative.text.toString()
                    refreshNotes()
                }
                // Runs after all listeners are set, and then the first refreshNotes fills the list
                // for the current tab.
                setupRecyclerView()
                refreshNotes()
            }
        }
    }

    /**
     * Reloads the stored notes of the selected record way and closes both filter popups.
     */
    private fun refreshNotes() {
        // Both popups are closed on every reload, whatever triggered it.
        binding.tvWay.text=selectedTab
        keywordFilterVisible = false
        timeFilterVisible = false
        binding.selectWayContainer.visibility = View.GONE
        binding.selectDateContainer.visibility = View.GONE
        // Stays empty when no tab label matches, which yields an empty list below.
        var json = ""
        when (selectedTab) {
            StringCrypto.decode("")->{
                 json=viewModel.getNotesJson(context, viewModel.getNativeNotesKey())
            }
            StringCrypto.decode("")->{
                json=viewModel.getNotesJson(context,viewModel.getIdiomsNotesKey())
            }
            StringCrypto.decode("")->{
                json=viewModel.getNotesJson(context,viewModel.getKnowledgeRunNotesKey())
            }
        }
        noteBooks=if (json.isNotEmpty()){
             // The anonymous TypeToken keeps the generic element type, so Gson builds
             // ErrorNoteBooksData items rather than maps.
             Gson().fromJson(json,object : TypeToken<List<ErrorNoteBooksData>>() {}.type)
        }else{
            ArrayList()
        }
        // For example, a stored array with 3 entries hides the empty image, and an empty string
        // gives 0 entries and shows it.
        if (noteBooks.size > 0) {
            binding.emptyIv.visibility = View.GONE
        } else {
            binding.emptyIv.visibility = View.VISIBLE
        }
        noteBookAdapter.setList(noteBooks)
        // Pushes the same list to the view model, whose notebook LiveData drives the observer set
        // up in bindViewData.
        viewModel.updateNotes(noteBooks)
    }

    /**
     * Picks the storage key that matches the current tab, removes the entry at the clicked
     * position under that key, then reloads from storage so the list reflects the removal.
     */
    private fun onDeleteClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        var json = ""
        when (selectedTab) {
            StringCrypto.decode("")->{
                json=viewModel.getNativeNotesKey()
            }
            StringCrypto.decode("")->{
                json=viewModel.getIdiomsNotesKey()
            }
            StringCrypto.decode("")->{
                json=viewModel.getKnowledgeRunNotesKey()
            }
        }
        viewModel.removeNote(context!!, json, position)
        refreshNotes()
    }

    /**
     * Routes on the entry's recordWay: native entries open the detail screen with the config and
     * the entry, while the two game kinds open their game activity with the config, the constant
     * 1, the list position and the entry's level; any other value does nothing.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast throws ClassCastException if the adapter holds any other item type.
        val data = adapter.getItem(position) as ErrorNoteBooksData
        val recordWay = data.recordWay
        when (recordWay) {
            ErrorNoteBooksEnum.NATIVE_LOAD->{
                val intent = Intent(context, ErrorNoteBooksDetailActivity::class.java)
                intent.putExtra(StringCrypto.decode(""), knowledgeData)
                intent.putExtra(StringCrypto.decode(""), data)
                (context as Context).startActivity(intent)
            }
            ErrorNoteBooksEnum.KNOWLEDGE_RUN_GAME_LOAD->{
                val intent = Intent(context, KnowledgeParkourAnswerActivity::class.java)
                intent.putExtra(StringCrypto.decode(""), knowledgeData)
                intent.putExtra(StringCrypto.decode(""), 1)
                intent.putExtra(StringCrypto.decode(""), position)
                intent.putExtra(StringCrypto.decode(""), data.level)
                context.startActivity(intent)
            }
            ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD->{
                val intent = Intent(context, WordPearActivity::class.java)
                intent.putExtra(StringCrypto.decode(""), knowledgeData)
                intent.putExtra(StringCrypto.decode(""), 1)
                intent.putExtra(StringCrypto.decode(""), position)
                intent.putExtra(StringCrypto.decode(""), data.level)
                context.startActivity(intent)
            }
            else->{
            }
        }
    }

    /**
     * Delivered on the main thread, so refreshNotes can update views directly; only events whose
     * name equals the decoded string trigger a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: BaseEventData?) {
        if (data?.event.equals(StringCrypto.decode(""))) {
            refreshNotes()
        }
    }

}
