/*
 * Shows an idiom picture quiz with four tappable tiles over an ink-style background, driven by
 * JSON config parsed in setDataJson. initView attaches the layout, restores the saved question
 * index, starts loading questions through JsonEducationViewModel and wires taps, then applies
 * colors and images from the config. Each load of the question list, and each dialog action, calls
 * showQuestion, which fills the tiles with the current answer plus three other answers. A tap
 * locks further taps, checks the tile's text against the current answer, shows InkIdiomDialog and
 * records a daily flag, while onPause saves the index so the quiz resumes where it stopped.
 */
package com.torrerix.education.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.InkImgIdiomQueData
import com.torrerix.education.data.InkImgIdiomViewData
import com.torrerix.education.databinding.EducationInkImgIdiomItemBinding
import com.torrerix.education.databinding.EducationInkImgViewBinding
import com.torrerix.education.dialog.InkIdiomDialog
import com.torrerix.education.viewmodel.InkIdiomViewModel
import com.torrerix.education.viewmodel.JsonEducationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DateUtils3
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringDecoder

/**
 * 水墨背景成语拼图组件
 */
class InkImgIdiomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private val viewBinding = EducationInkImgViewBinding.inflate(LayoutInflater.from(context))
    /**
     * The four tile bindings in the same order as options, so tile i always shows and is checked
     * against options[i].
     */
    private lateinit var itemBindings: List<EducationInkImgIdiomItemBinding>
    private var idiomData: InkImgIdiomViewData? = null
    /**
     * Set on a tap and cleared by either dialog action or by dismissal, so only one answer is
     * handled at a time.
     */
    private var clickLocked = false

    /**
     * Index into questions, restored in initViews and saved again in onPause.
     */
    private var currentIndex = 0
    private var questions = mutableListOf<InkImgIdiomQueData>()
    private var options = mutableListOf<String>()

    /**
     * Uses the main dispatcher so the Glide loads, the delay and the dialog all run on the UI
     * thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun onResume() { }

    /**
     * Needs to run before initView, because applyTheme reads colors and image URLs from idiomData.
     */
    override fun setDataJson(dataJson: String) {
        idiomData = Gson().fromJson(dataJson, InkImgIdiomViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) { }

    override fun setViewJson(viewJson: String) { }

    override fun initView() {
        initViews()
        applyTheme()
    }

    override fun onDetach() { }

    override fun onPause() {
        // An index equal to the list size means the last question was passed, so it wraps to the
        // first before it is saved.
        if (currentIndex == questions.size) {
            currentIndex = 0
        }
        val ins = MmkvManager
        ins.getInstance(context).apply {
            putInt(StringDecoder.decode(""), currentIndex)
        }
    }

    private fun initViews() {
        addView(viewBinding.root)

        // 当前组件渲染到第几题
        val ins = MmkvManager
        // Falls back to 0 when no index has been stored yet.
        currentIndex = ins.getInstance(context).getInt(StringDecoder.decode(""), 0)

        // 获取成语题库
        getHttpData()

        itemBindings = listOf(
            viewBinding.inkImgFirst,
            viewBinding.inkImgSecond,
            viewBinding.inkImgThird,
            viewBinding.inkImgForth
        )

        // 点击事件
        initClick()
    }

    private fun getHttpData() {
        val viewModel = JsonEducationViewModel()
        // Each emission replaces the whole question list and redraws the current question.
        viewModel.inkImgIdiomQueLiveData.observe(this) { questions ->
            this.questions = questions.orEmpty().toMutableList()
            showQuestion()
        }
        lifecycleScope.launch {
            viewModel.requestSplitData(
                StringDecoder.decode(""),
                1,
                100,
                InkImgIdiomQueData::class.java,
                viewModel.inkImgIdiomQueLiveData
            )
        }
    }

    private fun initClick() {
        itemBindings.forEachIndexed {  index, bindings ->
            bindings.root.setOnClickListener {
                // Ignores taps while a dialog is pending or before the first question has been
                // drawn.
                if (clickLocked || options.isEmpty()) {
                    return@setOnClickListener
                }
                clickLocked = true

                coroutineScope.launch {
                    Glide.with(context)
                        .load(idiomData?.itemPickedImgUrl).into(bindings.itemContainer)
                    // Leaves the picked-tile image on screen for 600 ms before the result dialog
                    // appears.
                    delay(600)

                    val result =
                        if (options[index] == questions[currentIndex].answer) {
                        1
                    } else {
                        2
                    } // 1-回答正确，2-回答错误

                    InkIdiomDialog(context, result, object:
                        InkIdiomDialog.ActionListener {
                        // Moves to the next question, wrapping to 0 after the last one, restores
                        // the tile background and redraws.
                        override fun onPrimaryAction() {
                            clickLocked = false
                            currentIndex++
                            if (currentIndex == questions.size) currentIndex = 0
                            Glide.with(context)
                                .load(idiomData?.itemImgUrl)
                                .into(bindings.itemContainer)
                            showQuestion()
                        }

                        // Stays on the same question but redraws it, so the three other options
                        // and their order are picked again.
                        override fun onSecondaryAction() {
                            clickLocked = false
                            showQuestion()
                            Glide.with(context)
                                .load(idiomData?.itemImgUrl)
                                .into(bindings.itemContainer)
                        }

                    }).apply {
                        // Also unlocks taps when the dialog is closed without either action.
                        setOnDismissListener{
                            clickLocked = false
                        }
                    }.show()

                    // 创建 ViewModel
                    val viewModel = InkIdiomViewModel()

                    // 加载标记数据
                    val flags = viewModel.loadFlags(context)

                    // 没有该键时保存标记 1
                    if (!flags.containsKey(DateUtils3.getTodayCompact())) {
                        // Saves flag 1 when today's date has no entry yet.
                        viewModel.saveFlag(context, 1)
                    }
                    // Read from the map loaded before the save above, so with no entry for today
                    // status is null and only flag 1 is saved, while an existing 0 entry leads to
                    // saving flag 3.
                    val status = flags[DateUtils3.getTodayCompact()]

                    // 该键的值为 0 时保存标记 3
                    if (status == 0) {
                        viewModel.saveFlag(context, 3)
                    }
                }
            }
        }
        // Closes the hosting Activity, so the view's context has to be an Activity.
        viewBinding.inkImgBack.setOnClickListener {
            (context as Activity).finish()
        }
    }

    private fun applyTheme() {
        viewBinding.inkImgTitle.apply { // 标题
            setTextColor(Color.parseColor(idiomData?.titleColor))
        }
        Glide.with(context)
            .load(StringDecoder.decode(""))
            .into(viewBinding.inkImgBack)
        Glide.with(context)
            .load(idiomData?.containerImgUrl)
            .into(viewBinding.inkImgContainer) // 画布

        // The range 0..3 matches the four bindings in itemBindings.
        for (i in 0..3) {
            Glide.with(context)
                .load(idiomData?.itemImgUrl)
                .into(itemBindings[i].itemContainer) // 四个拼图元素背景
            itemBindings[i].itemText.setTextColor(Color.parseColor(idiomData?.themeColor))
        }
    }

    private fun showQuestion() {
        // There is nothing to draw until the question list has loaded.
        if (questions.isEmpty()) return
        // 题干
        Glide.with(context)
            .load(questions[currentIndex].src)
            .into(viewBinding.inkImgQue)

        // 选项
        options.clear()
        // The current answer always goes in first, then distinct answers from other questions are
        // added and the list is shuffled.
        options.add(questions[currentIndex].answer)
        while (true) {
            if (options.size == 4) {
                options.shuffle()
                for (i in 0..3) {
                    itemBindings[i].itemText.text = options[i]
                }
                break
            } else {
                // Example: answers A, B, C, D and E with current C; options start as [C], a random
                // pick of C is skipped as a duplicate, picks of B, E and A fill it to four, and
                // the shuffle may give [E, C, A, B] on tiles 0 to 3.
                questions[(0..<questions.size).random()].answer.also { anw ->
                    if (!options.contains(anw)) {
                        options.add(anw)
                    }
                }
            }
        }
    }
}
