/*
 * Shows a grid of subject tiles for wrong-answer notes, themed from JSON and backed by a database
 * DAO through an activity-scoped WrongNotesViewModel. The host must call setDataJson before
 * initView, because theming, the dialogs and the adapter all read viewData. initView inflates the
 * layout and wires clicks, dialogs and drag-sorting, then observes subjects and edit mode to
 * refresh the grid. setDataListJson publishes default subjects to mutableSubjects, whose observer
 * stores them once under a stored flag; if parsing fails, nine built-in subjects are stored
 * instead. The companion starts the add-note screen with its arguments packed as intent extras.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.viewmodel.JsonViewModel
import com.torrerix.education.activity.WrongNotesAddNoteActivity
import com.torrerix.education.adapter.DragSortCallback
import com.torrerix.education.adapter.WrongNotesSubjectAdapter
import com.torrerix.education.data.SubjectWithNoteCount
import com.torrerix.education.data.WrongNoteSubjectIconType
import com.torrerix.education.data.WrongNotesDefaultData
import com.torrerix.education.data.WrongNotesSubjectEntity
import com.torrerix.education.data.WrongNotesViewData
import com.torrerix.education.databinding.EducationViewWrongNotesBinding
import com.torrerix.education.db.notes.WrongNotesDao
import com.torrerix.education.db.notes.WrongNotesDatabase
import com.torrerix.education.dialog.WrongNotesAddIconDialog
import com.torrerix.education.dialog.WrongNotesAddSubjectDialog
import com.torrerix.education.viewmodel.WrongNotesViewModel
import com.torrerix.education.viewmodel.WrongNotesViewModelFactory
import unnamed.MmkvManager
import unnamed.StringCrypto

class WrongNotesView : JsonBaseView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val shared by lazy { MmkvManager.getInstance(context) }

    private val binding by lazy { EducationViewWrongNotesBinding.inflate(LayoutInflater.from(context)) }

    private val dao: WrongNotesDao by lazy { WrongNotesDatabase.getDatabase(context).notesDao() }

    /**
     * Scoped to the host activity, so other views in that activity get the same view model; the
     * factory hands it the DAO.
     */
    private val viewModel by activity.viewModels<WrongNotesViewModel> {
        WrongNotesViewModelFactory(dao)
    }

    /**
     * Both dialogs capture viewData when first touched, so it must already be set by then.
     */
    private val addSubjectDialog by lazy { WrongNotesAddSubjectDialog(context, viewData) }

    private val selectIconDialog by lazy { WrongNotesAddIconDialog(context, viewData) }

    private val subjectAdapter by lazy {
        WrongNotesSubjectAdapter(viewData, addSubjectDialog, viewModel)
    }

    /**
     * The callback hands reordered items to updateOrder so the new order is saved; dragging
     * follows allowDrag, which only the edit-mode observer sets.
     */
    private val dragSortCallback by lazy {
        DragSortCallback(subjectAdapter) { items ->
            viewModel.updateOrder(items)
        }
    }

    private val jsonViewModel by activity.viewModels<JsonViewModel>()

    /**
     * Set only by setDataJson; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewData: WrongNotesViewData


    private fun applyTheme() {
        // Color.parseColor throws IllegalArgumentException on a malformed colour string, which
        // would abort initView.
        binding.addNote.setBackgroundColor(Color.parseColor(viewData.themeColor))

        binding.addNoteContainer.setBackgroundColor(Color.parseColor(viewData.addNoteContainerColor))
        GlideUtils.loadImage(context, binding.addNoteIcon, viewData.addNoteBookIconUrl)

        // Three columns: the add tile plus five subjects gives six tiles, which fill two rows.
        binding.subjectList.layoutManager = StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
        binding.subjectList.adapter = subjectAdapter

        ItemTouchHelper(dragSortCallback).attachToRecyclerView(binding.subjectList)

        binding.addNote.setOnClickListener {
            // Taps are ignored while subjects are being managed.
            if (viewModel.editMode.value == true) {
                return@setOnClickListener
            }
            // When no subjects exist yet, only a toast is shown and the add-note screen is not
            // opened.
            if (viewModel.subjects.value.isNullOrEmpty()) {
                Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Opens in Add mode with no preselected subject and no note id.
            startAddNoteActivity(
                context,
                viewData,
                null,
                actionModel = WrongNotesViewModel.ActionMode.Add,
                noteId = null
            )
        }
        binding.manageSubject.setOnClickListener {
            viewModel.toggleEditMode()
        }

        // The add-subject dialog opens the icon picker, the picked icon is written back into it,
        // and submitting stores a new subject with that icon and name.
        addSubjectDialog.setOnIconClickListener {
            selectIconDialog.show()
        }
        addSubjectDialog.setOnSubmitListener { icon, name ->
            viewModel.addSubject(WrongNotesSubjectEntity(name = name, iconType = icon))
        }
        selectIconDialog.setOnIconSelected {
            addSubjectDialog.setSelectedIcon(it)
        }
    }

    private fun observeViewModel() {
        viewModel.subjects.observe(hostFragment) {
            // The first tile of the grid is the "add subject" entry
            subjectAdapter.setCurrentList(it.toMutableList().apply {
                // The add tile goes at index 0 with position and note count of -1, so three stored
                // subjects become four adapter items; the list is copied first, so the observed
                // value itself is not modified.
                add(
                    0,
                    SubjectWithNoteCount(
                        WrongNotesSubjectEntity(
                            name = StringCrypto.encrypt(""),
                            iconType = WrongNoteSubjectIconType.IconAdd,
                            position = -1
                        ),
                        noteCount = -1
                    )
                )
            })
        }
        viewModel.editMode.observe(hostFragment) {
            // Drag-sorting in the callback and in the adapter both follow edit mode, and the
            // button label switches between two texts.
            dragSortCallback.allowDrag = it
            subjectAdapter.setDragEnabled(it)
            if (it) {
                binding.manageSubject.text = StringCrypto.encrypt("")
            } else {
                binding.manageSubject.text = StringCrypto.encrypt("")
            }
        }
        // Observed with this view as lifecycle owner, while the other observers use hostFragment.
        viewModel.mutableSubjects.observe(this) { subjects ->
            // Default subjects are inserted only once, guarded by a stored flag
            if (subjects.isNotEmpty() && shared.getBoolean(StringCrypto.encrypt(""), true)) {
                shared.putBoolean(StringCrypto.encrypt(""), false)

                subjects.map {
                    WrongNotesSubjectEntity(name = it.name, iconType = it.icon)
                }.reversed().forEach {
                    viewModel.addSubject(it)
                }
            }
        }
    }

    override fun initView() {
        // The layout is attached and the adapter and listeners are wired before the observers
        // start pushing lists into the adapter.
        addView(binding.root)
        applyTheme()
        observeViewModel()
    }


    /**
     * Expects a JSON array of default subjects; a successful parse only publishes it to
     * mutableSubjects, and the observer there does the storing.
     */
    override fun setDataListJson(dataListJson: String) {
        try {
            val subjects: List<WrongNotesDefaultData> =
                Gson().fromJson(
                    dataListJson,
                    object : TypeToken<List<WrongNotesDefaultData>>() {}.type
                )
            viewModel.mutableSubjects.value = subjects.toMutableList()
        } catch (e: Exception) {
            // Any parse failure falls back to nine built-in subjects with icons one through nine,
            // also guarded by a stored flag that defaults to true and is cleared before inserting.
            if (shared.getBoolean(StringCrypto.encrypt(""), true)) {
                shared.putBoolean(StringCrypto.encrypt(""), false)

                listOf(
                    WrongNotesSubjectEntity(name = StringCrypto.encrypt(""), iconType = WrongNoteSubjectIconType.Icon1),
                    WrongNotesSubjectEntity(name = StringCrypto.encrypt(""), iconType = WrongNoteSubjectIconType.Icon2),
                    WrongNotesSubjectEntity(name = StringCrypto.encrypt(""), iconType = WrongNoteSubjectIconType.Icon3),
                    WrongNotesSubjectEntity(name = StringCrypto.encrypt(""), iconType = WrongNoteSubjectIconType.Icon4),
                    WrongNotesSubjectEntity(name = StringCrypto.encrypt(""), iconType = WrongNoteSubjectIconType.Icon5),
                    WrongNotesSubjectEntity(name = StringCrypto.encrypt(""), iconType = WrongNoteSubjectIconType.Icon6),
                    WrongNotesSubjectEntity(name = StringCrypto.encrypt(""), iconType = WrongNoteSubjectIconType.Icon7),
                    WrongNotesSubjectEntity(name = StringCrypto.encrypt(""), iconType = WrongNoteSubjectIconType.Icon8),
                    WrongNotesSubjectEntity(name = StringCrypto.encrypt(""), iconType = WrongNoteSubjectIconType.Icon9),
                ).reversed().forEach {
                    viewModel.addSubject(it)
                }
            }
        }
    }

    override fun setViewJson(viewJson: String) {
    }


    override fun onResume() {
    }

    override fun onDetach() {
    }

    override fun onPause() {
    }

    override fun setDataJson(dataJson: String) {
        // Must run before initView, since applyTheme and the lazily built dialogs and adapter read
        // viewData.
        viewData = Gson().fromJson(dataJson, WrongNotesViewData::class.java)
    }

    companion object {
        /**
         * Packs viewData, subject, mode and note id as extras; the mode travels as its ordinal, so
         * the receiving activity must map it back by enum order.
         */
        fun startAddNoteActivity(
            context: Context,
            viewData: WrongNotesViewData?,
            subject: WrongNotesSubjectEntity?,
            actionModel: WrongNotesViewModel.ActionMode = WrongNotesViewModel.ActionMode.Add,
            noteId: Long? = null,
        ) {
            val intent = Intent(context, WrongNotesAddNoteActivity::class.java)
            intent.putExtra(StringCrypto.encrypt(""), viewData)
            intent.putExtra(StringCrypto.encrypt(""), subject)
            intent.putExtra(StringCrypto.encrypt(""), actionModel.ordinal)
            intent.putExtra(StringCrypto.encrypt(""), noteId)
            context.startActivity(intent)
        }
    }
}
