package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.PlanningNote1Adapter
import com.torrerix.education.data.PlanNoteData
import com.torrerix.education.data.PlanningNoteViewData
import com.torrerix.education.databinding.EducationActivityPlaningNote1Binding
import com.torrerix.education.viewmodel.PlanningNoteViewModel
import unnamed.DateUtils3
import unnamed.StringCrypto

/** The notes of one note book (started by the planning notes view with the view data and the book's position). */
class PlanningNote1Activity : BaseActivity<EducationActivityPlaningNote1Binding>() {

    private lateinit var viewData: PlanningNoteViewData
    private var bookIndex = 0
    private val viewModel by lazy { ViewModelProvider(this).get(PlanningNoteViewModel::class.java) }
    private val adapter = PlanningNote1Adapter()

    override fun inflateBinding(): EducationActivityPlaningNote1Binding =
        EducationActivityPlaningNote1Binding.inflate(layoutInflater)

    override fun initData() {
        viewData = intent.getSerializableExtra(StringCrypto.encrypt("")) as PlanningNoteViewData
        bookIndex = intent.getIntExtra(StringCrypto.encrypt(""), 0)
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        binding.btn.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        binding.back.setOnClickListener { finish() }
        binding.btn.setOnClickListener {
            val books = viewModel.getNoteBooks(this)
            books[bookIndex].noteList.add(PlanNoteData("", DateUtils3.getTodayDotted(), mutableListOf()))
            viewModel.saveNoteBooks(this, books)
            openNote(books[bookIndex].noteList.size - 1)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.fasf -> openNote(position)
                R.id.cancel -> {
                    val books = viewModel.getNoteBooks(this)
                    books[bookIndex].noteList.removeAt(position)
                    viewModel.saveNoteBooks(this, books)
                    showNotes()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showNotes()
    }

    private fun showNotes() {
        val book = viewModel.getNoteBooks(this)[bookIndex]
        binding.title.text = book.name
        adapter.setList(book.noteList)
        binding.tip.visibility = if (book.noteList.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Opens the note at [noteIndex] of this book for editing. */
    private fun openNote(noteIndex: Int) {
        val intent = Intent(this, PlanningNote2Activity::class.java)
        intent.putExtra(StringCrypto.encrypt(""), viewData)
        intent.putExtra(StringCrypto.encrypt(""), bookIndex)
        intent.putExtra(StringCrypto.encrypt(""), noteIndex)
        startActivity(intent)
    }
}
