/*
 * Shows the wrong notes of one subject as a single-column list and switches it between browsing
 * and a drag-enabled edit mode. initData runs initView before observeData, and initView must
 * assign viewData and subject before the lazy adapter is first read, because the adapter is built
 * from both. The DAO, view model and adapter are created lazily in a chain: the DAO feeds the
 * view-model factory, and the view model feeds the adapter. Emissions of the notes list refill the
 * adapter and the empty placeholder, while edit-mode emissions restyle the edit button and turn
 * dragging on or off.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.WrongNotesListAdapter
import com.torrerix.education.data.WrongNoteWithPicturesAndSubject
import com.torrerix.education.data.WrongNotesSubjectEntity
import com.torrerix.education.data.WrongNotesViewData
import com.torrerix.education.databinding.EducationActivityWrongNotesListBinding
import com.torrerix.education.db.notes.WrongNotesDao
import com.torrerix.education.db.notes.WrongNotesDatabase
import com.torrerix.education.view.WrongNotesView
import com.torrerix.education.viewmodel.WrongNotesViewModel
import com.torrerix.education.viewmodel.WrongNotesViewModelFactory
import unnamed.StringCrypto

class WrongNotesListActivity : BaseActivity<EducationActivityWrongNotesListBinding>() {

    private lateinit var viewData: WrongNotesViewData

    private lateinit var subject: WrongNotesSubjectEntity

    override fun initData() {
        initView()
        observeData()
    }

    /**
     * The database lookup waits until first use, which is when the view-model factory below asks
     * for the DAO.
     */
    private val daoLazy = lazy {
        WrongNotesDatabase.getDatabase(this).notesDao()
    }

    private val dao: WrongNotesDao by daoLazy

    private val viewModelLazy = viewModels<WrongNotesViewModel> {
        WrongNotesViewModelFactory(dao)
    }

    private val viewModel by viewModelLazy

    /**
     * The first read must come after initView has set viewData and subject, or the lateinit reads
     * throw. The list starts empty and is filled through setNotes.
     */
    private val adapterLazy = lazy {
        WrongNotesListAdapter(viewData, listOf(), viewModel, subject)
    }

    private val noteListAdapter by adapterLazy

    private fun initView() {
        // A missing extra, or one of another type, makes these casts throw because there is no
        // fallback.
        viewData = intent.getSerializableExtra(StringCrypto.encrypt("")) as WrongNotesViewData
        subject = intent.getSerializableExtra(StringCrypto.encrypt("")) as WrongNotesSubjectEntity
        binding.back.setOnClickListener(this::onBackClick)
        binding.edit.setOnClickListener(this::onManageClick)
        // Loading starts before observeData registers its observers, so an early result reaches
        // them through LiveData's latest value.
        viewModel.loadNotes(subject.id)
        // A staggered grid with one span lays rows out as a plain vertical list.
        binding.noteList.layoutManager = StaggeredGridLayoutManager(1, LinearLayout.VERTICAL)
        binding.noteList.adapter = noteListAdapter
        binding.add.setOnClickListener(this::onAddClick)
    }

    private fun observeData() {
        viewModel.notes.observe(this, this::onNotesChanged)
        viewModel.editMode.observe(this, this::onEditModeChanged)
    }

    override fun inflateBinding() = lazy {
        EducationActivityWrongNotesListBinding.inflate(LayoutInflater.from(this))
    }.value

    /**
     * Only the note part of each entry goes to the adapter. With zero notes the empty placeholder
     * shows, and with one or more it hides.
     */
    private fun onNotesChanged(notes: List<WrongNoteWithPicturesAndSubject>) {
        noteListAdapter.setNotes(notes.map {
            it.note
        })
        binding.emptyContainer.isVisible = notes.isEmpty()
    }

    /**
     * This only flips the mode, and the restyle follows when editMode emits.
     */
    private fun onManageClick(view: View) {
        viewModel.toggleEditMode()
    }

    // The edit button's look follows the current mode; the adapter is told whether editing is on.
    private fun onEditModeChanged(editMode: Boolean) {
        if (!editMode) {
            binding.edit.text = StringCrypto.encrypt("")
            binding.edit.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
            binding.edit.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
        } else {
            binding.edit.text = StringCrypto.encrypt("")
            // In edit mode the button shows white text on the theme colour from viewData.
            binding.edit.setTextColor(Color.WHITE)
            binding.edit.setBackgroundColor(
                Color.parseColor(viewData.themeColor)
            )
        }
        noteListAdapter.setAllowDrag(editMode)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onAddClick(view: View) {
        WrongNotesView.startAddNoteActivity(
            this,
            viewData,
            subject,
            WrongNotesViewModel.ActionMode.Add,
            null
        )
    }
}
