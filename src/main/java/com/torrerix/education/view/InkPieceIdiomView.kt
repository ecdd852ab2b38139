/*
 * Runs a four-character idiom puzzle. initView inflates the layout, restores the saved question
 * index, requests the questions and loads the images. Each time the questions arrive, bindData
 * shows the question image and its shuffled characters in a five-column grid. Each tap fills the
 * next of four verse slots. The fourth tap compares the picked characters with the answer and
 * opens a dialog that moves to the next question or retries this one. onPause saves the index, and
 * bindImages reads viewData, which setDataJson fills.
 */
package com.torrerix.education.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.InkPieceIdiomAdapter
import com.torrerix.education.data.InkPieceIdiomQueData
import com.torrerix.education.data.InkPieceIdiomViewData
import com.torrerix.education.databinding.EducationPieceIdiomViewBinding
import com.torrerix.education.databinding.EducationPieceIdiomViewVerseBinding
import com.torrerix.education.dialog.InkIdiomDialog
import com.torrerix.education.viewmodel.JsonEducationViewModel
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringDecoder

class InkPieceIdiomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent; initViews attaches the root to this view.
     */
    private val binding = EducationPieceIdiomViewBinding.inflate(LayoutInflater.from(context))

    private var viewData: InkPieceIdiomViewData? = null

    private var questionIndex = 0

    private lateinit var adapter: InkPieceIdiomAdapter

    /**
     * The next verse slot to fill, 0 to 3; it goes back to 0 after the fourth pick.
     */
    private var charIndex = 0

    private var verseBindings: MutableList<EducationPieceIdiomViewVerseBinding> = mutableListOf()

    private var questions: MutableList<InkPieceIdiomQueData> = mutableListOf()

    /**
     * The same list instance is passed to the adapter; bindData clears and refills it for each
     * question.
     */
    private var options: MutableList<OptionItem> = mutableListOf()

    inner class OptionItem(
        val option: String = "",
        var state: Int = 0
    )

    private fun initViews() {
        addView(binding.root)

        // The list order is the slot order, so the first pick goes into firstVerse.
        verseBindings = mutableListOf(
            binding.firstVerse,
            binding.secondVerse,
            binding.thirdVerse,
            binding.forthVerse,
        )

        // restore the question the user stopped at
        questionIndex = MmkvManager.getInstance(context).getInt(StringDecoder.decode(""), 0)

        getHttpData()

        binding.back.setOnClickListener {
            (context as Activity).finish()
        }
    }

    private fun getHttpData() {
        val vm = JsonEducationViewModel()

        // Each emission replaces the questions and rebinds the question at the current
        // questionIndex.
        vm.inkPieceIdiomQueLiveData.observe(this) {
            questions = it.toMutableList()
            bindData()
        }

        lifecycleScope.launch {
            // The result is posted to inkPieceIdiomQueLiveData, which triggers the observer above.
            vm.requestSplitData(
                StringDecoder.decode(""),
                1,
                100,
                InkPieceIdiomQueData::class.java,
                vm.inkPieceIdiomQueLiveData
            )
        }
    }

    private fun bindImages() {
        Glide.with(context)
            .load(viewData?.containerImgUrl)
            .into(binding.container)

        binding.title.setTextColor(Color.parseColor(viewData?.titleColor))

        // Indexes 0 to 3 match the four verse slots.
        for (i in 0..3) {
            Glide.with(context)
                .load(StringDecoder.decode(""))
                .into(verseBindings[i].image)
        }

        Glide.with(context)
            .load(StringDecoder.decode(""))
            .into(binding.back)
    }

    private fun bindData() {
        // Local to this call, so each adapter's click lambda builds into its own builder, and
        // every rebind starts empty.
        val builder = StringBuilder()

        builder.clear()
        options.clear()

        // questionIndex must be below questions.size; the restored value is used as it is.
        Glide.with(context)
            .load(questions[questionIndex].src)
            .into(binding.queImage)

        for (op in questions[questionIndex].options) {
            options.add(OptionItem(op, 0))
        }

        // Shuffled so the options do not show in data order.
        options.shuffle()

        adapter = InkPieceIdiomAdapter(
            context,
            options,
            viewData
        ) {
            // For picks "A", "B", "C", "D", the slots show them in that order and builder ends as
            // "ABCD" for the answer check.
            verseBindings[charIndex].text.setText(it)
            builder.append(it)
            charIndex++

            if (charIndex == 4) {
                charIndex = 0

                // 1 when the four picked characters form the answer, 2 otherwise
                val result = if (builder.toString() != questions[questionIndex].answer) 2 else 1

                InkIdiomDialog(context, result, object : InkIdiomDialog.ActionListener {
                    override fun onPrimaryAction() {
                        // Wraps around: with 5 questions, index 4 becomes 5 and is reset to 0.
                        questionIndex++

                        if (questionIndex == questions.size) {
                            questionIndex = 0
                        }

                        bindData()

                        // Clears the four slots shown for the answered question.
                        for (i in 0..3) {
                            verseBindings[i].text.setText("")
                        }
                    }

                    // Retry keeps questionIndex, reshuffles the same options and starts a new
                    // builder.
                    override fun onSecondaryAction() {
                        bindData()

                        for (i in 0..3) {
                            verseBindings[i].text.setText("")
                        }
                    }

                }).show()
            }
        }

        binding.recycler.adapter = adapter
        // Five options per row.
        binding.recycler.layoutManager = GridLayoutManager(context, 5)
    }


    /**
     * initViews adds the root and starts the request before bindImages loads the images.
     */
    override fun initView() {
        initViews()
        bindImages()
    }

    override fun onDetach() {

    }

    override fun onPause() {
        // Saves the current index so initViews can restore it next time.
        MmkvManager.getInstance(context).putInt(StringDecoder.decode(""), questionIndex)
    }

    override fun setDataJson(dataJson: String) {
        // The parsed config is read by bindImages and passed to each adapter.
        viewData = Gson().fromJson(dataJson, InkPieceIdiomViewData::class.java)
    }

    override fun onResume() {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }
}
