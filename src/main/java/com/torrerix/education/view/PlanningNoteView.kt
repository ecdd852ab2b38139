/*
 * Shows saved notebooks as a two-column grid or a single-column list, and a tap on the type icon
 * switches between them. The grid and line adapters are both built from viewData, so setDataJson
 * must run before initView. Each time the list changes, setList is called on both adapters, so
 * either layout shows the current list. onResume loads the list from the view model and adds three
 * starter notebooks if it is empty, and onPause saves it back. Position 0 is handled as a
 * create-notebook entry. Any other position opens PlanningNote1Activity, and a tap on a name lets
 * the user duplicate or delete that notebook.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.PlanningNote1Activity
import com.torrerix.education.adapter.PlanningNoteGridAdapter
import com.torrerix.education.adapter.PlanningNoteLineAdapter
import com.torrerix.education.data.PlanNoteBookData
import com.torrerix.education.data.PlanningNoteViewData
import com.torrerix.education.databinding.EducationViewPlanningNoteBinding
import com.torrerix.education.dialog.InputStringDialog
import com.torrerix.education.dialog.NoteBookDetailedDialog
import com.torrerix.education.dialog.NoteBookTipDialog
import com.torrerix.education.viewmodel.PlanningNoteViewModel
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class PlanningNoteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
    /**
     * The binding is inflated with no parent and only becomes part of this view when initView
     * calls addView.
     */
    private val binding: EducationViewPlanningNoteBinding = EducationViewPlanningNoteBinding.inflate(LayoutInflater.from(context))
    private val viewModel = PlanningNoteViewModel()

    /**
     * Assigned in setDataJson. initView, toggleLayout and every dialog read it, so using them
     * first throws UninitializedPropertyAccessException.
     */
    private lateinit var viewData: PlanningNoteViewData
    private lateinit var gridAdapter: PlanningNoteGridAdapter
    private lateinit var lineAdapter: PlanningNoteLineAdapter
    /**
     * Replaced with the view model's list on every onResume. All later inserts and removals act on
     * that list.
     */
    private var noteBooks = mutableListOf<PlanNoteBookData>()
    /**
     * True while the line layout is showing and false while the grid is, because toggleLayout
     * flips it after switching.
     */
    private var gridMode = false

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, PlanningNoteViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {}

    override fun setDataListJson(dataListJson: String) {}

    override fun onResume() {
        // 获取保存的数据
        noteBooks = viewModel.getNoteBooks(context)

        // 没有保存的数据时，初始化默认笔记本
        if (noteBooks.size == 0) {
            // Each starter notebook gets an encrypted name and an empty note list. The click
            // handlers treat index 0 as the create entry rather than as a notebook.
            noteBooks.add(PlanNoteBookData(StringCrypto.encrypt(""), mutableListOf()))
            noteBooks.add(PlanNoteBookData(StringCrypto.encrypt(""), mutableListOf()))
            noteBooks.add(PlanNoteBookData(StringCrypto.encrypt(""), mutableListOf()))
        }

        // 设置数据
        gridAdapter.setList(noteBooks)
        lineAdapter.setList(noteBooks)

        // Every resume shows the two-column grid, whatever layout was showing before.
        binding.recycler.layoutManager = GridLayoutManager(context, 2)
        binding.recycler.adapter = gridAdapter
    }

    override fun initView() {
        addView(binding.root)
        // The adapters are created here rather than at declaration because they need viewData.
        // setupListeners must run after this line, since it attaches listeners to these adapters.
        gridAdapter = PlanningNoteGridAdapter(viewData)
        lineAdapter = PlanningNoteLineAdapter(viewData)
        setupListeners()
        loadGridImage()
    }

    /**
     * Writes back the list that onResume loaded, including any inserts and deletions made since
     * then.
     */
    override fun onPause() {
        // 保存数据
        viewModel.saveNoteBooks(context, noteBooks)
    }

    override fun onDetach() {}

    private fun setupListeners() {
        binding.type.setOnClickListener { toggleLayout() }
        gridAdapter.setOnItemClickListener { _, _, position -> onGridItemClick(position) }
        gridAdapter.setOnItemChildClickListener { adapter, view, position -> onGridItemChildClick(adapter, view, position) }
        lineAdapter.setOnItemClickListener { _, _, position -> onLineItemClick(position) }
        lineAdapter.setOnItemChildClickListener { adapter, view, position -> onLineItemChildClick(adapter, view, position) }
    }

    // 切换样式
    private fun toggleLayout() {
        // Starting from false, the first tap takes the else branch to the list layout and sets the
        // flag to true. The next tap goes back to the grid.
        if (gridMode) {
            // 表格展示
            binding.recycler.layoutManager = GridLayoutManager(context, 2)
            binding.recycler.adapter = gridAdapter
            // The icon shows the image for the layout that is now in view.
            Glide.with(context).load(viewData.gridImgUrl).into(binding.type)
        } else {
            // 线性展示
            binding.recycler.layoutManager = LinearLayoutManager(context)
            binding.recycler.adapter = lineAdapter
            Glide.with(context).load(viewData.lineImgUrl).into(binding.type)
        }

        gridMode = !gridMode
    }

    // 加载表格样式图标
    private fun loadGridImage() {
        Glide.with(context).load(viewData.gridImgUrl).into(binding.type)
    }

    // 表格样式，点击笔记本
    private fun onGridItemClick(position: Int){
        // Index 0 opens a name-input dialog. Every other index opens the notebook.
        when (position) {
            0 -> {
                // The new notebook is inserted at index 1, right after the create entry. For
                // example, [entry, A, B] becomes [entry, new, A, B].
                InputStringDialog(context, viewData, StringCrypto.encrypt(""), { name: String ->
                    noteBooks.add(1, PlanNoteBookData(name, mutableListOf()))

                    gridAdapter.setList(noteBooks)
                    lineAdapter.setList(noteBooks)
                }).show()
            }

            else -> {
                val intent = Intent(context, PlanningNote1Activity::class.java)
                intent.putExtra(StringCrypto.encrypt(""), viewData)
                // The adapter position is passed as-is, so the activity receives the same index
                // that noteBooks uses.
                intent.putExtra(StringCrypto.encrypt(""), position)

                context.startActivity(intent)
            }
        }
    }

    // 表格样式，点击笔记本子控件
    private fun onGridItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 第一个笔记本不在这里判断
        if (position == 0) return

        // The item is taken before any dialog opens. Deletion then removes this object rather than
        // whatever sits at position at that later time.
        val noteBook = adapter.getItem(position) as PlanNoteBookData

        when (view.id) {
            // 笔记本名称
            R.id.note_name -> {
                NoteBookDetailedDialog(context, viewData, noteBook.name, object : NoteBookDetailedDialog.NoteBookDetailedCallback {
                    override fun onPrimaryAction() {
                        // 复制一下
                        noteBooks.add(1, PlanNoteBookData(noteBooks[position].name, noteBooks[position].noteList))

                        gridAdapter.setList(noteBooks)
                        lineAdapter.setList(noteBooks)
                    }

                    override fun onSecondaryAction() {
                        // 删除笔记本
                        NoteBookTipDialog(context, viewData, noteBooks[position].name, {
                            // remove drops the first element equal to the captured item and leaves
                            // the list unchanged if no element matches.
                            noteBooks.remove(noteBook)

                            gridAdapter.setList(noteBooks)
                            lineAdapter.setList(noteBooks)
                        }).show()
                    }
                }).show()
            }
        }
    }

    // 线性样式，点击笔记本
    private fun onLineItemClick(position: Int) {
        // This mirrors onGridItemClick. Both adapters hold the same list, so a position means the
        // same notebook in either layout.
        when (position) {
            0 -> {
                InputStringDialog(context, viewData, StringCrypto.encrypt(""), { name: String ->
                    noteBooks.add(1, PlanNoteBookData(name, mutableListOf()))

                    gridAdapter.setList(noteBooks)
                    lineAdapter.setList(noteBooks)
                }).show()
            }

            else -> {
                val intent = Intent(context, PlanningNote1Activity::class.java)
                intent.putExtra(StringCrypto.encrypt(""), viewData)
                intent.putExtra(StringCrypto.encrypt(""), position)

                context.startActivity(intent)
            }
        }
    }

    // 线性样式，点击笔记本子控件
    private fun onLineItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 第一个笔记本不在这里判断
        if (position == 0) return

        // Same cast and capture as the grid handler, for the same reason.
        val noteBook = adapter.getItem(position) as PlanNoteBookData

        when (view.id) {
            // 笔记本名称
            R.id.note_name -> {
                NoteBookDetailedDialog(context, viewData, noteBook.name, object : NoteBookDetailedDialog.NoteBookDetailedCallback {
                    override fun onPrimaryAction() {
                        // 复制一下
                        noteBooks.add(1, PlanNoteBookData(noteBooks[position].name, noteBooks[position].noteList))

                        gridAdapter.setList(noteBooks)
                        lineAdapter.setList(noteBooks)
                    }

                    override fun onSecondaryAction() {
                        // 删除笔记本
                        NoteBookTipDialog(context, viewData, noteBooks[position].name, {
                            // The captured notebook is removed and both adapters are refreshed, so
                            // switching to the grid does not show a stale entry.
                            noteBooks.remove(noteBook)

                            gridAdapter.setList(noteBooks)
                            lineAdapter.setList(noteBooks)
                        }).show()
                    }
                }).show()
            }
        }
    }

}
