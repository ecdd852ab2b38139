/*
 * Collects a note's title, subject, difficulty, description and picked pictures, and saves them
 * through WrongNotesViewModel. Intent extras give the display data, an optional preset subject, a
 * note id and the starting action mode. When an id is given, the view model loads that note and an
 * observer fills the form from it. The actionMode LiveData drives the form: Add and Edit make the
 * fields editable and show Save, while Preview locks them and shows the edit button. Saving in
 * Edit and pressing back in Edit both return to Preview; back in any other mode closes the screen.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.RadioBoxAdapter
import com.torrerix.education.adapter.WrongNotesSelectPicturesAdapter
import com.torrerix.education.data.Difficulty
import com.torrerix.education.data.WrongNotesEntity
import com.torrerix.education.data.WrongNotesPictureEntity
import com.torrerix.education.data.WrongNotesSubjectEntity
import com.torrerix.education.data.WrongNotesViewData
import com.torrerix.education.databinding.EducationActivityWrongNotesAddNoteBinding
import com.torrerix.education.db.notes.WrongNotesDatabase
import com.torrerix.education.viewmodel.WrongNotesViewModel
import com.torrerix.education.viewmodel.WrongNotesViewModelFactory
import unnamed.PermissionHelper
import unnamed.StringCrypto

class WrongNotesAddNoteActivity : BaseActivity<EducationActivityWrongNotesAddNoteBinding>() {

    /**
     * Read from the intent in initView. It must be set before subjectListAdapter or
     * difficultyListAdapter is first touched, because both lazy adapters take it in their
     * constructors.
     */
    private lateinit var viewData: WrongNotesViewData

    /**
     * Comes from the intent or from a tap in the subject list. Save refuses to proceed while it is
     * null.
     */
    private var subjectEntity: WrongNotesSubjectEntity? = null

    /**
     * Stays null until the user picks a difficulty or a loaded note supplies one. Save rejects
     * null.
     */
    private var difficulty: Difficulty? = null

    /**
     * Holds -1 when the intent has no id, because that is the getLongExtra default. Any other
     * value triggers loading and observing the note, and becomes the id passed to updateNote.
     */
    private var noteId: Long? = null

    private val dao by lazy {
        WrongNotesDatabase.getDatabase(this).notesDao()
    }

    private val viewModel: WrongNotesViewModel by viewModels {
        WrongNotesViewModelFactory(dao)
    }

    private val subjectListAdapter by lazy {
        RadioBoxAdapter(viewData)
    }

    /**
     * Labels are built in Difficulty.values() order, so list index i stands for
     * Difficulty.values()[i]. The select listener in initView relies on that mapping.
     */
    private val difficultyListAdapter by lazy {
        RadioBoxAdapter(viewData, Difficulty.values().map {
            when (it) {
                Difficulty.Easy -> StringCrypto.decrypt("")
                Difficulty.Medium -> StringCrypto.decrypt("")
                Difficulty.Hard -> StringCrypto.decrypt("")
            }
        })
    }

    /**
     * Takes the action mode current at first access, or Add if it is null. First access is in
     * initView, after setActionMode has run. Later mode changes reach the adapter through
     * setActionMode in the actionMode observer.
     */
    private val pictureListAdapter by lazy {
        WrongNotesSelectPicturesAdapter(
            viewModel = viewModel,
            actionMode = viewModel.actionMode.value ?: WrongNotesViewModel.ActionMode.Add
        )
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity starts. A cancelled pick gives a null uri, which is ignored. The persistable
     * read grant keeps the stored uri string readable after the app restarts.
     */
    private val pictureLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        uri?.let {
            contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            pictureListAdapter.addPicture(
                WrongNotesPictureEntity(
                    url = it.toString()
                )
            )
        }
    }

    override fun onBackPressed() {
        handleBack()
    }

    /**
     * initView must run first, since the observers read noteId and the adapters need viewData.
     */
    override fun initData() {
        initView()
        observeViewModel()
    }

    override fun inflateBinding(): EducationActivityWrongNotesAddNoteBinding {
        return EducationActivityWrongNotesAddNoteBinding.inflate(LayoutInflater.from(this))
    }

    @Suppress("DEPRECATION")
    private fun initView() {
        // The caller must supply this extra, because the non-null cast fails without it. The
        // subject extra below uses a nullable cast and may be absent.
        viewData = intent.getSerializableExtra(StringCrypto.decrypt("")) as WrongNotesViewData
        subjectEntity = intent.getSerializableExtra(StringCrypto.decrypt("")) as WrongNotesSubjectEntity?
        noteId = intent.getLongExtra(StringCrypto.decrypt(""), -1)
        // The int extra is an ordinal into ActionMode.values(). When it is missing it defaults to
        // 0, the first constant.
        viewModel.setActionMode(
            WrongNotesViewModel.ActionMode.values()[intent.getIntExtra(
                StringCrypto.decrypt(""),
                0
            )]
        )
        // Only a real id starts a load. The ?: 0L never applies here because noteId was just
        // assigned a non-null value.
        if (noteId != -1L) {
            viewModel.loadNote(noteId ?: 0L)
        }

        // themeColor must be a string Color.parseColor accepts, such as "#RRGGBB", or this throws.
        val themeColor = Color.parseColor(viewData.themeColor)
        binding.save.setBackgroundColor(themeColor)
        binding.edit.setBackgroundColor(themeColor)
        binding.edit.setTextColor(Color.WHITE)

        binding.back.setOnClickListener { handleBack() }

        // 如果subjectEntity不为null，隐藏科目选择组件
        if (subjectEntity != null) {
            binding.subjectText.visibility = View.GONE
            binding.subjectList.visibility = View.GONE
        } else {
            binding.subjectText.visibility = View.VISIBLE
            binding.subjectList.visibility = View.VISIBLE
        }

        binding.pictureList.adapter = pictureListAdapter
        // Row direction with wrapping lets the items flow left to right and continue on new lines,
        // like chips. The subject and difficulty lists use the same setup.
        binding.pictureList.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            flexWrap = FlexWrap.WRAP
        }

        // The picture adapter calls this when the user asks to add a picture, which starts the
        // permission request and document picker.
        pictureListAdapter.setPictureCallback { pickPhotoFromAlbum() }

        binding.subjectList.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            flexWrap = FlexWrap.WRAP
        }
        binding.subjectList.adapter = subjectListAdapter

        binding.difficultyList.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            flexWrap = FlexWrap.WRAP
        }
        binding.difficultyList.adapter = difficultyListAdapter
        // Maps the tapped position straight to the enum. For example, index 2 becomes
        // Difficulty.values()[2].
        difficultyListAdapter.setSelectListener(onSelect = { _, index ->
            difficulty = Difficulty.values()[index]
        })

        // Fields are read when the button is clicked. Checks run in order: title, then subject,
        // then difficulty, and only the first failure shows a toast. The local copy of difficulty
        // lets the compiler smart-cast the mutable property to non-null in the branches below.
        binding.save.setOnClickListener {
            val title = binding.titleEditText.text?.toString()
            val difficulty = difficulty
            val pictures = pictureListAdapter.getNonNullPictures()
            val description = binding.descriptionEditText.text?.toString()
            when {
                title.isNullOrBlank() -> Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT)
                    .show()

                subjectEntity == null -> Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT)
                    .show()

                difficulty == null -> Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT)
                    .show()

                else -> when (viewModel.actionMode.value) {
                    // A new note is inserted with its pictures. The callback shows a toast and
                    // closes the screen.
                    WrongNotesViewModel.ActionMode.Add -> {
                        viewModel.insertNote(
                            WrongNotesEntity(
                                title = title,
                                subjectId = subjectEntity?.id ?: 0L,
                                difficulty = difficulty,
                                content = description
                            ), pictures
                        ) {
                            Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    }

                    // Updates the note under the id from the intent. Unlike Add, it stays on
                    // screen and switches back to Preview.
                    WrongNotesViewModel.ActionMode.Edit -> {
                        viewModel.updateNote(
                            WrongNotesEntity(
                                id = noteId ?: 0L,
                                title = title,
                                subjectId = subjectEntity?.id ?: 0L,
                                difficulty = difficulty,
                                content = description
                            ), pictures
                        ) {
                            Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                            viewModel.setActionMode(WrongNotesViewModel.ActionMode.Preview)
                        }
                    }

                    else -> {}
                }
            }
        }
        // Toggles between Preview and Edit. The button is only visible in Preview, so a click
        // normally enters Edit.
        binding.edit.setOnClickListener {
            viewModel.setActionMode(
                if (viewModel.actionMode.value == WrongNotesViewModel.ActionMode.Preview)
                    WrongNotesViewModel.ActionMode.Edit
                else
                    WrongNotesViewModel.ActionMode.Preview
            )
        }

    }

    private fun observeViewModel() {
        // The select listener captures this emission's list, so a tapped index always refers to
        // the names shown now. Each new emission replaces both the names and the listener.
        viewModel.subjects.observe(this) {
            it?.let {
                subjectListAdapter.setDataList(it.map { it.subject.name })
                subjectListAdapter.setSelectListener(onSelect = { _, index ->
                    subjectEntity = it[index].subject
                })
            }
        }
        // Registered only when an id was passed, which matches the load started in initView.
        if (noteId != -1L) {
            viewModel.note.observe(this) {
                // Resets the picture list to a single null entry and then appends the loaded
                // pictures. At save time, getNonNullPictures drops that null.
                pictureListAdapter.setPictures(listOf(null))
                it.pictures.forEach {
                    pictureListAdapter.addPicture(it)
                }
                // Sets the current mode again so the actionMode observer re-runs. The Preview
                // branch reads viewModel.note.value to decide which sections to show, and this
                // re-run lets it see the note that just arrived.
                viewModel.setActionMode(viewModel.actionMode.value ?: WrongNotesViewModel.ActionMode.Add)
                binding.titleEditText.setText(it.note.title)
                // Marks the subject taken from the intent, or the one picked earlier, as selected
                // in the list.
                subjectListAdapter.setSelectedText(subjectEntity?.name)
                difficultyListAdapter.setSelectedText(
                    when (it.note.difficulty) {
                        Difficulty.Easy -> StringCrypto.decrypt("")
                        Difficulty.Medium -> StringCrypto.decrypt("")
                        Difficulty.Hard -> StringCrypto.decrypt("")
                    }
                )
                binding.descriptionEditText.setText(it.note.content)
                // Restores the difficulty so that saving an unchanged note passes the null check.
                difficulty = it.note.difficulty
            }
        }

        // Every mode sets the labels, title, buttons, selectability and input state together. A
        // newly added mode would need all of these set.
        viewModel.actionMode.observe(this) {
            pictureListAdapter.setActionMode(it)
            when (it) {
                WrongNotesViewModel.ActionMode.Add -> {
                    binding.titleText.text = highlightAsterisk(StringCrypto.decrypt(""))
                    binding.subjectText.text = highlightAsterisk(StringCrypto.decrypt(""))
                    binding.difficultyText.text = highlightAsterisk(StringCrypto.decrypt(""))
                    binding.topTitle.text = StringCrypto.decrypt("")
                    binding.edit.visibility = View.GONE
                    binding.save.visibility = View.VISIBLE
                    subjectListAdapter.setSelectable(true)
                    difficultyListAdapter.setSelectable(true)
                    pictureListAdapter.setEditable(true)
                    binding.titleEditText.inputType = InputType.TYPE_CLASS_TEXT
                    binding.descriptionEditText.inputType = InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    binding.descriptionEditText.isEnabled = true
                    binding.pictureText.visibility = View.VISIBLE
                    binding.pictureList.visibility = View.VISIBLE
                    binding.descriptionText.visibility = View.VISIBLE
                    binding.descriptionEditText.visibility = View.VISIBLE
                }

                WrongNotesViewModel.ActionMode.Edit -> {
                    binding.titleText.text = highlightAsterisk(StringCrypto.decrypt(""))
                    binding.subjectText.text = highlightAsterisk(StringCrypto.decrypt(""))
                    binding.difficultyText.text = highlightAsterisk(StringCrypto.decrypt(""))
                    binding.topTitle.text = StringCrypto.decrypt("")
                    binding.edit.visibility = View.GONE
                    binding.save.visibility = View.VISIBLE
                    subjectListAdapter.setSelectable(true)
                    difficultyListAdapter.setSelectable(true)
                    pictureListAdapter.setEditable(true)
                    binding.titleEditText.inputType = InputType.TYPE_CLASS_TEXT
                    binding.descriptionEditText.inputType = InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    binding.descriptionEditText.isEnabled = true
                    binding.pictureText.visibility = View.VISIBLE
                    binding.pictureList.visibility = View.VISIBLE
                    binding.descriptionText.visibility = View.VISIBLE
                    binding.descriptionEditText.visibility = View.VISIBLE
                }

                // Preview locks the form. TYPE_NULL stops the keyboard for the title, and the
                // description field is disabled.
                WrongNotesViewModel.ActionMode.Preview -> {
                    binding.titleText.text = highlightAsterisk(StringCrypto.decrypt(""))
                    binding.subjectText.text = highlightAsterisk(StringCrypto.decrypt(""))
                    binding.difficultyText.text = highlightAsterisk(StringCrypto.decrypt(""))
                    binding.topTitle.text = StringCrypto.decrypt("")
                    binding.edit.visibility = View.VISIBLE
                    binding.save.visibility = View.GONE
                    subjectListAdapter.setSelectable(false)
                    difficultyListAdapter.setSelectable(false)
                    pictureListAdapter.setEditable(false)
                    binding.titleEditText.inputType = InputType.TYPE_NULL
                    binding.descriptionEditText.inputType = InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    binding.descriptionEditText.isEnabled = false
                    // While no note has loaded, note.value is null and the picture section is
                    // hidden. It is also hidden when the loaded note has no pictures.
                    if (viewModel.note.value?.pictures.isNullOrEmpty()) {
                        binding.pictureText.visibility = View.GONE
                        binding.pictureList.visibility = View.GONE
                    } else {
                        binding.pictureText.visibility = View.VISIBLE
                        binding.pictureList.visibility = View.VISIBLE
                    }
                    // Hides the description section when the loaded note's content is null or
                    // blank, so Preview shows no empty box.
                    if (viewModel.note.value?.note?.content.isNullOrBlank()) {
                        binding.descriptionText.visibility = View.GONE
                        binding.descriptionEditText.visibility = View.GONE
                    } else {
                        binding.descriptionText.visibility = View.VISIBLE
                        binding.descriptionEditText.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Both the system back and the toolbar back come here. Edit steps back to Preview without
     * saving, and Add or Preview closes the activity.
     */
    private fun handleBack() {
        if (viewModel.actionMode.value == WrongNotesViewModel.ActionMode.Edit) {
            viewModel.setActionMode(WrongNotesViewModel.ActionMode.Preview)
        } else {
            finish()
        }
    }

    /**
     * Colours only the last '*' red. For example, "Title*" has lastIndexOf 5, so the span covers 5
     * until 6. Text without an asterisk is returned unstyled.
     */
    private fun highlightAsterisk(text: String): SpannableStringBuilder {
        return SpannableStringBuilder(text).apply {
            val index = text.lastIndexOf('*')
            if (index != -1) {
                setSpan(
                    ForegroundColorSpan(Color.RED),
                    index,
                    index + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * The picker launches from inside PermissionHelper's callback rather than directly. The array
     * passed to launch is the MIME type filter for OpenDocument.
     */
    private fun pickPhotoFromAlbum() {
        PermissionHelper.requestPermission(
            this,
            StringCrypto.decrypt(""),
            StringCrypto.decrypt("")
        ) {
            pictureLauncher.launch(
                arrayOf(StringCrypto.decrypt(""))
            )
        }
    }
}
