/*
 * Shows one of two lists in a single RecyclerView: saved error notebooks read as JSON through the
 * view model, or idiom mistakes queried from a local SQLite database. Which one appears depends on
 * whether searchKeyword equals a decrypted constant. The host must call setDataJson before
 * initView; otherwise renderData returns early and no listeners or observers are attached.
 * refreshList loads the chosen data synchronously and hands it to the view model, whose LiveData
 * observers fill the matching adapter. Date-range and keyword taps change state and then refresh,
 * and onDetach unregisters from the event bus and closes the database.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.ErrorNoteBooksAddActivity
import com.torrerix.education.activity.ErrorNoteBooksDetailActivity
import com.torrerix.education.activity.IdiomErrorNoteActivity
import com.torrerix.education.adapter.ErrorNotebooksAdapter
import com.torrerix.education.adapter.IdiomErrorNoteAdapter
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.ErrorNoteBooksEnum
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.data.MistakesData
import com.torrerix.education.database.SkillIdiom.SkillIdiomDao
import com.torrerix.education.database.SkillIdiom.SkillIdiomDataBase
import com.torrerix.education.databinding.EducationViewIdiomErrorNoteBinding
import com.torrerix.education.viewmodel.ErrorNoteBooksViewModel
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringCrypto

class IdiomErrorNoteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    /**
     * Inflated without a parent and attached in init, so the binding root is this view's only
     * child.
     */
    private val binding = EducationViewIdiomErrorNoteBinding.inflate(LayoutInflater.from(context))
    private val viewModel by lazy { ErrorNoteBooksViewModel() }
    private val noteBookAdapter by lazy { ErrorNotebooksAdapter() }
    private val idiomErrorAdapter by lazy { IdiomErrorNoteAdapter() }
    /**
     * Stays null until setDataJson parses it; renderData returns early while it is null.
     */
    private var viewData: KnowledgeParkourViewData? = null
    private var timeFilterText = StringCrypto.decrypt("")
    /**
     * Selects the mode: if it equals the decrypted constant the notebook list is shown, otherwise
     * the idiom-mistake list; refreshList also shows it in tvWay.
     */
    private var searchKeyword = StringCrypto.decrypt("")
    /**
     * Both flags only track the dropdowns' visibility; refreshList resets them to false and hides
     * both containers.
     */
    private var isNoteExpanded = false
    private var isIdiomExpanded = false
    /**
     * Last loaded lists, kept so that delete taps can bounds-check the adapter position before
     * acting.
     */
    private var noteBooks: List<ErrorNoteBooksData> = mutableListOf()
    private var idiomMistakes: List<MistakesData> = mutableListOf()

    init {
        addView(binding.root)
    }

    private var mmkvStore: MMKV = MmkvManager.getInstance(context)
    private val skillIdiomDataBase = SkillIdiomDataBase(context)
    /**
     * Opened at construction and closed in onDetach, so queries after detach would use a closed
     * database.
     */
    private val database: SQLiteDatabase = skillIdiomDataBase.writableDatabase

    override fun setViewJson(viewJson: String) = Unit

    override fun setDataListJson(dataListJson: String) = Unit

    override fun setDataJson(dataJson: String) {
        // Only stores the parsed data; drawing and wiring happen later in renderData, called from
        // initView.
        viewData = Gson().fromJson(dataJson, KnowledgeParkourViewData::class.java)
    }

    private fun renderData() = binding.run {
        val data = viewData ?: return@run
        GlideUtils.loadImg(data.emptyImgUrl, emptyIv)
        // Color.parseColor throws IllegalArgumentException on a malformed themeColor, which would
        // abort the rest of the setup.
        selectDateContainer.setStrokeColor(Color.parseColor(data.themeColor))
        selectWayContainer.setStrokeColor(Color.parseColor(data.themeColor))
        tvAdd.setTextColor(Color.parseColor(data.themeColor))

        tvAdd.setOnClickListener {
            val intent = Intent(context, ErrorNoteBooksAddActivity::class.java)
            intent.putExtra(StringCrypto.decrypt(""), data)
            context.startActivity(intent)
        }

        // Each time-option click stores its label before calling setFilterTime, so this observer
        // shows the matching label and then reloads.
        viewModel.getFilterTime().observe(this@IdiomErrorNoteView) {
            tvDate.text = timeFilterText
            refreshList()
        }

        viewModel.getNoteBooksData().observe(this@IdiomErrorNoteView) {
            // Ignores emissions while in idiom mode, so notebook data never replaces the mistake
            // list; the empty image follows the list's emptiness.
            if (searchKeyword == StringCrypto.decrypt("")) {
                emptyIv.isVisible = it.isEmpty()
                noteBookAdapter.setList(it)
            }
        }

        viewModel.idiomErrorNoteList.observe(this@IdiomErrorNoteView) {
            // Mirror of the notebook observer: applies only in idiom mode.
            if (searchKeyword != StringCrypto.decrypt("")) {
                emptyIv.isVisible = it.isEmpty()
                idiomErrorAdapter.setList(it)
            }
        }

        back.setOnClickListener {
            getActivity().finish()
        }

        // Toggles selectDateContainer's visibility; the next refreshList collapses it again.
        dateContainer.setOnClickListener {
            isIdiomExpanded = !isIdiomExpanded
            selectDateContainer.isGone = !isIdiomExpanded
        }

        recordWayContainer.setOnClickListener {
            isNoteExpanded = !isNoteExpanded
            selectWayContainer.isGone = !isNoteExpanded
        }

        tvAll.setOnClickListener {
            timeFilterText = tvAll.text.toString()
            viewModel.setFilterTime(ErrorNoteBooksViewModel.FilterTimeMill.All)
        }

        tvToday.setOnClickListener {
            timeFilterText = tvToday.text.toString()
            viewModel.setFilterTime(ErrorNoteBooksViewModel.FilterTimeMill.Today)
        }

        tvThreeAgo.setOnClickListener {
            timeFilterText = tvThreeAgo.text.toString()
            viewModel.setFilterTime(ErrorNoteBooksViewModel.FilterTimeMill.Day3)
        }

        tvWeekAgo.setOnClickListener {
            timeFilterText = tvWeekAgo.text.toString()
            viewModel.setFilterTime(ErrorNoteBooksViewModel.FilterTimeMill.Week)
        }

        tvMonthAgo.setOnClickListener {
            timeFilterText = tvMonthAgo.text.toString()
            viewModel.setFilterTime(ErrorNoteBooksViewModel.FilterTimeMill.Mouth)
        }

        // The tapped label's text becomes the keyword, so whether refreshList picks notebook or
        // idiom mode depends on whether that text equals the decrypted constant.
        tvNative.setOnClickListener {
            searchKeyword = tvNative.text.toString()
            refreshList()
        }

        tongshenView.setOnClickListener {
            searchKeyword = tongshenView.text.toString()
            refreshList()
        }

        xiucaiView.setOnClickListener {
            searchKeyword = xiucaiView.text.toString()
            refreshList()
        }

        jurenView.setOnClickListener {
            searchKeyword = jurenView.text.toString()
            refreshList()
        }

        jinshiView.setOnClickListener {
            searchKeyword = jinshiView.text.toString()
            refreshList()
        }

        zhuangyuanView.setOnClickListener {
            searchKeyword = zhuangyuanView.text.toString()
            refreshList()
        }

        // Adapters get their layout manager and listeners before the first refresh binds one of
        // them.
        initAdapters()
        refreshList()
    }


    private fun initAdapters() = binding.run {
        // One RecyclerView hosts both adapters; refreshList swaps them according to the mode.
        rvNoteBooks.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        noteBookAdapter.addChildClickViewIds(R.id.tvDelete)
        noteBookAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (searchKeyword == StringCrypto.decrypt("")) {
                // The position is checked against the cached noteBooks; after removeNote,
                // refreshList reloads from storage so the list reflects the removal.
                if (position < noteBooks.size) {
                    viewModel.removeNote(context, viewModel.getNativeNotesKey(), position)
                    refreshList()
                }
            }
        }

        // Only NATIVE_LOAD notebooks open the detail screen, carrying both the theme data and the
        // tapped notebook; other record ways do nothing.
        noteBookAdapter.setOnItemClickListener { adapter, view, position ->
            val noteBookData = adapter.getItem(position) as ErrorNoteBooksData
            when (noteBookData.recordWay) {
                ErrorNoteBooksEnum.NATIVE_LOAD -> {
                    val intent = Intent(context, ErrorNoteBooksDetailActivity::class.java)
                    intent.putExtra(StringCrypto.decrypt(""), viewData)
                    intent.putExtra(StringCrypto.decrypt(""), noteBookData)
                    context.startActivity(intent)
                }

                else -> Unit
            }
        }

        idiomErrorAdapter.addChildClickViewIds(R.id.tvDelete)
        idiomErrorAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (searchKeyword != StringCrypto.decrypt("")) {
                // Rows are deleted by binding the mistake's question as the selection argument.
                // The list is not refreshed here; the posted event reaches onMessageEvent, which
                // refreshes when the event name matches.
                if (position < idiomMistakes.size) {
                    val idiomData = idiomMistakes[position]
                    database.delete(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        arrayOf(idiomData.question)
                    )
                    // Notify subscribers that a mistake was removed
                    EventBus3.getDefault().post(BaseEventData(StringCrypto.decrypt("")))
                }
            }
        }

        idiomErrorAdapter.setOnItemClickListener { adapter, view, position ->
            val mistakesData = adapter.getItem(position) as MistakesData
            // Opens the mistake screen with the theme data and the tapped MistakesData.
            val intent = Intent(context, IdiomErrorNoteActivity::class.java)
            intent.putExtra(StringCrypto.decrypt(""), viewData)
            intent.putExtra(StringCrypto.decrypt(""), mistakesData)
            context.startActivity(intent)
        }
    }

    /**
     * Runs on the caller's thread, including the SQLite query and JSON parsing. Each call
     * collapses both dropdowns, rebinds the adapter for the current mode and pushes the freshly
     * loaded list into the view model for the observers above.
     */
    private fun refreshList() = binding.run {
        tvWay.text = searchKeyword
        isNoteExpanded = false
        isIdiomExpanded = false
        selectWayContainer.isGone = true
        selectDateContainer.isGone = true
        if (searchKeyword == StringCrypto.decrypt("")) {
            rvNoteBooks.adapter = noteBookAdapter
            loadNoteBooks()
            viewModel.updateNotes(noteBooks)
        } else {
            rvNoteBooks.adapter = idiomErrorAdapter
            queryMistakes()
            viewModel.setIdiomErrorNotesData(idiomMistakes)
        }
    }

    private fun loadNoteBooks() {
        val noteBooksStr = viewModel.getNotesJson(context, viewModel.getNativeNotesKey())
        // An empty stored string yields an empty list; otherwise the JSON is parsed as an
        // ArrayList of ErrorNoteBooksData.
        noteBooks = if (noteBooksStr.isNotEmpty()) {
            Gson().fromJson(
                noteBooksStr,
                object : TypeToken<ArrayList<ErrorNoteBooksData>>() {}.type
            )
        } else {
            mutableListOf()
        }
    }

    private fun queryMistakes() {
        // Removes every occurrence of the decrypted constant and trims surrounding whitespace, so
        // the DAO receives only the bare keyword; for example, a label " X " with no such
        // occurrence becomes "X".
        val keyword = searchKeyword.replace(StringCrypto.decrypt(""), "").trim()
        idiomMistakes = SkillIdiomDao.selectMisTakes(database, keyword)
    }

    /**
     * Reloads on resume, so changes made in the add, detail or mistake screens show on return.
     */
    override fun onResume() {
        refreshList()
    }

    override fun initView() {
        // Registers before renderData, so refresh events can arrive as soon as the list is set up.
        EventBus3.getDefault().register(this)
        renderData()
    }

    override fun onPause() {

    }

    override fun onDetach() {
        // Unregisters first so no event can trigger a query on the database being closed; the
        // helper is then closed after its database.
        EventBus3.getDefault().unregister(this)
        database.close()
        skillIdiomDataBase.close()
    }

    /**
     * Delivered on the main thread, so refreshList can touch views; a null event is ignored
     * through the safe call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEventData?) {
        if (event?.event == StringCrypto.decrypt("")) {
            refreshList()
        }
    }

}
