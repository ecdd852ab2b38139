/*
 * Edits one note picked out of a stored list of notebooks, with the notebook and note positions
 * taken from the launching intent. The note's ordered content list (text, table and image entries)
 * is drawn into a container as views, and each view writes its edits straight back into its entry,
 * either through a captured reference or by matching the id kept in the view's tag. Adding text
 * appends one field in place, while adding a table, row, column or image appends to the model and
 * rebuilds every view through refreshContents. editingText remembers the field last made by
 * addTextNote, so saveEditingText can copy its text into the list before views are torn down.
 * saveNote writes the title, date and note back through the view model on pause and on back press.
 */
package com.torrerix.education.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider

import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.R
import com.torrerix.education.data.NoteContent
import com.torrerix.education.data.NoteContentType
import com.torrerix.education.data.PlanNoteData
import com.torrerix.education.data.PlanningNoteViewData
import com.torrerix.education.databinding.EducationActivityPlaningNote2Binding
import com.torrerix.education.viewmodel.PlanningNoteViewModel
import com.torrerix.component.util.GlideUtils

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import unnamed.DateUtils3
import com.bumptech.glide.Glide
import unnamed.PermissionHelper
import unnamed.StringCrypto
import unnamed.limitMaxLength

class PlanningNote2Activity : BaseActivity<EducationActivityPlaningNote2Binding>() {
    override fun inflateBinding(): EducationActivityPlaningNote2Binding {
        return EducationActivityPlaningNote2Binding.inflate(layoutInflater)
    }

    /**
     * Holds the background and button image URLs; it is read from the intent in initData before
     * initImages uses it.
     */
    private lateinit var noteViewData: PlanningNoteViewData
    /**
     * Positions into the notebook list and into that notebook's noteList. They default to 0 when
     * the extra is absent, and saveNote uses the same pair to write the note back.
     */
    private var noteIndex = 0
    private var bookIndex = 0
    /**
     * The note being edited. Every view mutates its contents list directly, so this object is what
     * saveNote persists.
     */
    private lateinit var noteData: PlanNoteData

    /**
     * These request codes also act as the type switch in checkPermissionAndOpen and
     * onActivityResult.
     */
    private val galleryRequestCode = 1001
    private val cameraRequestCode = 1002
    /**
     * These caps are checked only by the add-row and add-col buttons. Since addTable starts at
     * 2x2, a table can gain three more rows and one more column.
     */
    private val maxTableRows = 5
    private val maxTableCols = 3

    private var editingContent: NoteContent? = null
    /**
     * Only addTextNote assigns this; fields rebuilt by addTextView are never tracked here.
     */
    private var editingText: EditText? = null

    /**
     * Absolute path of the file created just before the camera is launched. onActivityResult adds
     * it as an image entry on RESULT_OK without reading the result intent.
     */
    private var cameraImagePath: String? = null

    /**
     * Lazy, so the view model is created on first use in initData, once the activity exists.
     */
    private val _viewModel by lazy { ViewModelProvider(this).get(PlanningNoteViewModel::class.java) }

    private fun initImages() {
        GlideUtils.loadBackground(noteViewData.bgImgUrl, binding.root)
        Glide.with(this).load(noteViewData.gridBtnImgUrl).into(binding.gridBtn)
        Glide.with(this).load(noteViewData.imgBtnImgUrl).into(binding.imgBtn)
        Glide.with(this).load(StringCrypto.encrypt("")).into(binding.img1)
        Glide.with(this).load(StringCrypto.encrypt("")).into(binding.img2)
    }

    override fun initData() {
        // A missing extra or one of another type makes this non-null cast throw, so callers must
        // always supply it.
        noteViewData = intent.getSerializableExtra(StringCrypto.encrypt("")) as PlanningNoteViewData

        bookIndex = intent.getIntExtra(StringCrypto.encrypt(""), 0)
        noteIndex = intent.getIntExtra(StringCrypto.encrypt(""), 0)

        // Indices outside either list throw here. Edits go to this object, and saveNote puts it
        // back at the same indices.
        noteData = _viewModel.getNoteBooks(this)[bookIndex].noteList[noteIndex]
        binding.edit.setText(noteData.title)

        // The order matters: images need noteViewData, and refreshContents builds the views before
        // the posted updateEmptyHint measures the scroll view.
        initImages()
        bindClickListeners()
        refreshContents()
        scrollToBottom()
    }

    private fun bindClickListeners() {
        // saveNote is not called directly here; finishing the activity runs onPause, which calls
        // it.
        binding.back.setOnClickListener {
            saveEditingText()
            finish()
        }
        // Tapping the container appends a new empty text entry and its field.
        binding.container.setOnClickListener {
            addTextNote()
        }
        binding.gridBtn.setOnClickListener {
            // The field must be flushed first because addTable rebuilds the container and discards
            // the focused field.
            saveEditingText()
            addTable(2, 2)
            scrollToBottom()
        }
        binding.imgBtn.setOnClickListener {
            saveEditingText()
            // This shows the picker panel, and both choices hide it again before asking for
            // permissions.
            binding.imgContainer.visibility = View.VISIBLE
        }
        binding.selectImg.setOnClickListener {
            binding.imgContainer.visibility = View.INVISIBLE
            checkPermissionAndOpen(galleryRequestCode)
        }
        binding.takeImg.setOnClickListener {
            binding.imgContainer.visibility = View.INVISIBLE
            checkPermissionAndOpen(cameraRequestCode)
        }
    }

    /**
     * Appends an empty TEXT entry and one bound field without rebuilding the other views, then
     * makes that field the tracked one.
     */
    private fun addTextNote() {
        // 先固化上一个输入框内容
        saveEditingText()

        val content = NoteContent(type = NoteContentType.TEXT, text = "")
        noteData.contents.add(content)

        val editText = EditText(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setHint(StringCrypto.encrypt(""))
            textSize = 16f
            setTextColor(Color.parseColor(StringCrypto.encrypt("")))
            setPadding(10, 15, 10, 15)
            setBackground(null)
            setBackgroundColor(Color.TRANSPARENT)
            imeOptions = EditorInfo.IME_ACTION_NEXT
            // The tag links the field to its entry; afterTextChanged and saveEditingText find the
            // entry by comparing ids against it.
            tag = content.id
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Stored text is trimmed, so typing " a " stores "a" while the field still
                    // shows the spaces.
                    val text = s.toString().trim()
                    val found = noteData.contents.find { it.id == tag }
                    found?.text = text
                }
            })
            setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    // This flushes editingText, the latest field made by addTextNote, which is not
                    // necessarily this field.
                    saveEditingText()
                }
            }
            // The Next action only drops focus, which fires the focus listener above instead of
            // moving to another field.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    clearFocus()
                    true
                } else false
            }
        }

        binding.container.addView(editText)
        editingText = editText
        editingContent = content

        // Posted so the scroll runs after the new field has been laid out.
        binding.scroll.post {
            binding.scroll.fullScroll(View.FOCUS_DOWN)
        }

        editText.requestFocus()
    }

    /**
     * Rebuilds the whole container in list order, so old views, their listeners and any hint view
     * are discarded. Any unsaved tracked text must be flushed before calling this.
     */
    private fun refreshContents() {
        binding.container.removeAllViews()
        for (content in noteData.contents) {
            when (content.type) {
                NoteContentType.TEXT -> addTextView(content)
                NoteContentType.TABLE -> addTableView(content)
                // Image entries must carry a path; a null imagePath throws here.
                NoteContentType.IMAGE -> addImageView(content.imagePath!!)
            }
        }
    }

    /**
     * When the note has no content, the container is stretched to the scroll view's inner height
     * so the centred hint fills the visible area. For example, a 1000px scroll view with 20px top
     * and bottom padding gives a minimum of 960px.
     */
    private fun updateEmptyHint() {
        val scrollHeight = binding.scroll.height

        if (noteData.contents.isEmpty()) {
            binding.container.minimumHeight =
                (scrollHeight -
                        binding.container.paddingTop -
                        binding.container.paddingBottom)

            // The hint is added only when the container holds no views, so it is never stacked
            // twice.
            if (binding.container.childCount == 0) {
                val tv = TextView(this).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    text = StringCrypto.encrypt("")
                    textSize = 16f
                    setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                    gravity = Gravity.CENTER
                    setPadding(20, 20, 20, 20)
                }
                binding.container.addView(tv)
            }
        } else {
            // With content present, the stretch is undone and the hint is removed if it is the
            // first child. It is recognised by the same text value set on it above.
            binding.container.minimumHeight = 0
            // 如果有内容，确保移除空提示
            if (binding.container.childCount > 0) {
                val firstChild = binding.container.getChildAt(0)
                if (firstChild is TextView && firstChild.text == StringCrypto.encrypt("")) {
                    binding.container.removeView(firstChild)
                }
            }
        }
    }

    /**
     * Renders an existing text entry. Unlike addTextNote, it writes to the captured entry object
     * directly and is not tracked in editingText.
     */
    private fun addTextView(content: NoteContent) {
        val editText = EditText(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setText(content.text)
            setHint(StringCrypto.encrypt(""))
            textSize = 16f
            setTextColor(Color.parseColor(StringCrypto.encrypt("")))
            setPadding(10, 15, 10, 15)
            setBackground(null)
            setBackgroundColor(Color.TRANSPARENT)
            imeOptions = EditorInfo.IME_ACTION_NEXT
            tag = content.id  // 用tag绑定内容id
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    content.text = s.toString().trim()
                }
            })
            setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    saveEditingText()
                }
            }
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    clearFocus()
                    true
                } else false
            }
        }
        binding.container.addView(editText)
    }

    /**
     * Copies the trimmed text of the tracked field into the entry whose id equals the field's tag,
     * then clears both trackers. A second call, or a call with nothing tracked, only clears them.
     */
    private fun saveEditingText() {
        editingText?.let {
            val text = it.text.toString().trim()
            // If the tag is not a String, the cast yields null and the write is skipped.
            val tag = it.tag as? String
            if (tag != null) {
                val content = noteData.contents.find { c -> c.id == tag }
                content?.text = text
            }
        }
        editingText = null
        editingContent = null
    }

    /**
     * Builds a rows-by-cols grid of empty strings; addTable(2, 2) gives [["",""],["",""]]. It then
     * appends the entry and rebuilds the views.
     */
    private fun addTable(rows: Int, cols: Int) {
        val cells = ArrayList<MutableList<String>>(rows).apply {
            repeat(rows) {
                add(ArrayList<String>(cols).apply {
                    repeat(cols) { add("") }
                })
            }
        }
        val content = NoteContent(
            type = NoteContentType.TABLE,
            tableRows = rows,
            tableCols = cols,
            tableCells = cells
        )

        noteData.contents.add(content)
        refreshContents()
    }

    /**
     * Draws a table entry as rows of cell fields separated by 2px dividers, followed by a control
     * bar with the add-row and add-col buttons. The loops are 1-based, so cells are read at [row -
     * 1][col - 1].
     */
    private fun addTableView(content: NoteContent) {
        val tableLayout = TableLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(10, 10, 10, 10)
            setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
            // This replaces the colour set on the line above, so the grey drawable is the
            // background that shows.
            setBackground(ColorDrawable(0xFFCCCCCC.toInt()))
        }

        for (row in 1..content.tableRows) {
            val tableRow = TableRow(this).apply {
                layoutParams = TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(1, 1, 1, 1)
            }

            for (col in 1..content.tableCols) {
                val editText = EditText(this).apply {
                    // Zero width with weight 1 gives every column the same share of the row.
                    layoutParams = TableRow.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                    // The hint ends with the 1-based position, so row 2, column 3 ends in "2,3)".
                    hint = StringCrypto.encrypt("") + row + "," + col + ")"
                    this.limitMaxLength(100)
                    setBackgroundColor(Color.WHITE)
                    setPadding(10, 10, 10, 10)
                    setText(content.tableCells[row - 1][col - 1])
                    textSize = 14f
                    // This clears the white set earlier, so the cells end up with no background.
                    background = null  // 保持透明背景
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            // Cell text is stored untrimmed, unlike text entries. The captured
                            // indices stay valid only while the grid keeps tableRows by tableCols
                            // cells.
                            content.tableCells[row - 1][col - 1] = s.toString()
                        }
                    })
                }
                tableRow.addView(editText)
                // Dividers go only between neighbours, so n columns get n - 1 dividers; rows
                // follow the same rule below.
                if (col != content.tableCols) {
                    val colDiv = View(this).apply {
                        layoutParams = TableRow.LayoutParams(
                            2,  // 2px 宽度
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        setBackgroundColor(Color.LTGRAY)
                    }
                    tableRow.addView(colDiv)
                }
            }

            tableLayout.addView(tableRow)
            if (row != content.tableRows) {
                val rowDiv = View(this).apply {
                    layoutParams = TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        2  // 2px 高度
                    )
                    setBackgroundColor(Color.LTGRAY)
                }
                tableLayout.addView(rowDiv)
            }
        }

        val controlLayout = LinearLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
            setPadding(5, 5, 5, 5)
            setBackgroundColor(Color.WHITE)
        }

        val addRowBtn = ImageButton(this).apply {
            setImageResource(R.mipmap.ic_add_col_row)
            setOnClickListener {
                saveEditingText()
                // Under the cap, one more row of tableCols empty strings keeps the grid
                // rectangular, for example 2x2 becomes 3x2. The rebuild then draws it; at the cap,
                // a toast is shown instead.
                if (content.tableRows < maxTableRows) {
                    content.tableRows += 1
                    val newCells = ArrayList<String>(content.tableCols).apply {
                        repeat(content.tableCols) { add("") }
                    }
                    content.tableCells.add(newCells)
                    refreshContents()
                } else {
                    Toast.makeText(this@PlanningNote2Activity, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                }
            }
        }
        val addColBtn = ImageButton(this).apply {
            setImageResource(R.mipmap.ic_add_col_row)
            setOnClickListener {
                saveEditingText()
                // Appending one empty string to every row keeps each row's length equal to the new
                // tableCols.
                if (content.tableCols < maxTableCols) {
                    content.tableCols += 1
                    for (rowCells in content.tableCells) {
                        rowCells.add("")
                    }
                    refreshContents()
                } else {
                    Toast.makeText(this@PlanningNote2Activity, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                }
            }
        }

        controlLayout.addView(addRowBtn)
        // This weighted spacer pushes the add-col button to the far end of the bar.
        controlLayout.addView(View(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                0,
                0,
                1f
            )
        })
        controlLayout.addView(addColBtn)

        // The control bar sits inside the table layout, below the last row.
        tableLayout.addView(controlLayout)
        binding.container.addView(tableLayout)
    }

    // Refreshes the empty hint once the scroll view has been laid out
    private fun scrollToBottom() {
        binding.scroll.post {
            updateEmptyHint()
        }
    }

    /**
     * Adds an image at full width, with Glide loading the stored path into the view.
     */
    private fun addImageView(imagePath: String) {
        val imageView = ImageView(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
            setPadding(10, 10, 10, 10)
        }
        Glide.with(this).load(imagePath).into(imageView)
        binding.container.addView(imageView)
    }

    private fun checkPermissionAndOpen(type: Int) {
        // The gallery path asks for one permission and the camera path asks for two.
        val permissions = if (type == galleryRequestCode) {
            mutableListOf(StringCrypto.encrypt(""))
        } else {
            mutableListOf(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
        }

        PermissionHelper.requestPermissionsOptional(this,
            permissions,
            StringCrypto.encrypt("")
        ) {
            // Any type other than galleryRequestCode opens the camera.
            when (type) {
                galleryRequestCode -> {
                    openGallery()
                }
                else -> {
                    openCamera()
                }
            }
        }
    }

    private fun openGallery() {
        // Picks from the MediaStore external images collection; the result arrives in
        // onActivityResult under galleryRequestCode.
        val intent = Intent(StringCrypto.encrypt(""), MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, galleryRequestCode)
    }

    private fun openCamera() {
        val intent = Intent(StringCrypto.encrypt(""))
        // The camera flow runs only if some activity can handle the intent; otherwise nothing
        // happens.
        if (intent.resolveActivity(packageManager) != null) {
            val photoFile: File? = try {
                createImageFile()
            } catch (ex: IOException) {
                Toast.makeText(this, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                null
            }
            photoFile?.also {
                cameraImagePath = it.absolutePath
                val photoURI: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                        this,
                        packageName + StringCrypto.encrypt(""),
                        it
                    )
                } else {
                    Uri.fromFile(it)
                }
                intent.putExtra(StringCrypto.encrypt(""), photoURI)
                startActivityForResult(intent, cameraRequestCode)
            }
        }
    }

    /**
     * Creates a uniquely named file in the app's external Pictures folder, named from a prefix, a
     * timestamp, "_", random characters and a suffix. If that folder is null, createTempFile falls
     * back to the default temp directory.
     */
    private fun createImageFile(): File {
        val timeStamp =
            SimpleDateFormat(StringCrypto.encrypt(""), Locale.CHINA).format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            StringCrypto.encrypt("") + timeStamp + "_",
            StringCrypto.encrypt(""),
            storageDir
        )
    }

    /**
     * Reads one column from the first row of the query. It returns null if the query gives no
     * cursor or no rows, and `use` closes the cursor even on the early return.
     */
    private fun getPathFromUri(uri: Uri): String? {
        val projection = arrayOf(StringCrypto.encrypt(""))
        contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(StringCrypto.encrypt(""))
                return cursor.getString(columnIndex)
            }
        }
        return null
    }

    private fun addImageContent(imagePath: String) {
        val content = NoteContent(type = NoteContentType.IMAGE, imagePath = imagePath)
        noteData.contents.add(content)
        refreshContents()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored. Gallery results need both a URI and a resolved
        // path before an entry is added.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == galleryRequestCode) {
                if (data != null) {
                    val selectedImage = data.data
                    if (selectedImage != null) {
                        val imagePath = getPathFromUri(selectedImage)
                        if (imagePath != null) {
                            addImageContent(imagePath)
                            scrollToBottom()
                        }
                    }
                }
            } else if (requestCode == cameraRequestCode) {
                cameraImagePath?.let {
                    addImageContent(it)
                    scrollToBottom()
                }
            }
        }
    }

    override fun onBackPressed() {
        // onPause runs saveNote again after this, so a back press saves twice.
        saveNote()
        super.onBackPressed()
    }

    /**
     * Flushes the tracked field, falls back to a fixed title when the field is empty, and stamps
     * today's date. It then re-fetches the notebooks, puts noteData back at its indices and saves
     * the whole list, so the note persists even if getNoteBooks returns a fresh list each time.
     */
    private fun saveNote() {
        saveEditingText()  // 确保当前正在编辑的内容被保存
        noteData.title = binding.edit.text.toString().ifEmpty { StringCrypto.encrypt("") }
        noteData.date = DateUtils3.getTodayDotted()

        val bookList = _viewModel.getNoteBooks(this)
        bookList[bookIndex].noteList[noteIndex] = noteData
        _viewModel.saveNoteBooks(this, bookList)
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, including when the activity finishes.
        saveNote()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Losing window focus, for example to a dialog or permission prompt, flushes the tracked
        // field.
        if (!hasFocus) {
            saveEditingText()
        }
    }
}
