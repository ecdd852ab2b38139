/*
 * Runs an idiom-chain puzzle: a train whose head carriage shows one idiom, with the following
 * carriages filled one per round by tapping shuffled characters in a four-column grid. Idiom sets
 * come from the view model's saved state, which is loaded in initView and saved in onDetach; when
 * the first set is empty, they come from a network request whose result starts loadIdiom instead.
 * Each round, loadIdiom or fillNextChar sets correctText and pre-fills its first character, and
 * taps append to currentText until three picks trigger checkAnswer. checkAnswer either advances a
 * carriage and slides the train left, or flashes the wrong overlay and rolls the attempt back.
 * Completing the carriages opens a dialog that moves to the next set or closes the host activity.
 */
package com.torrerix.education.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.adapter.IdiomTrainsAdapter
import com.torrerix.education.data.IdiomTrainsData
import com.torrerix.education.data.IdiomTrainsViewData
import com.torrerix.education.databinding.EducationIncludeIdiomTrainsCarriageBinding
import com.torrerix.education.databinding.EducationViewIdiomTrainsBinding
import com.torrerix.education.dialog.IdiomTrainsDialog
import com.torrerix.education.viewmodel.IdiomTrainsViewmodel
import com.torrerix.education.viewmodel.JsonEducationViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.util.Collections

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class IdiomTrainsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    val binding = EducationViewIdiomTrainsBinding.inflate(LayoutInflater.from(context))
    val adapter = IdiomTrainsAdapter()
    var data = IdiomTrainsViewData()

    private val viewModel = IdiomTrainsViewmodel()
    /**
     * mutableSetOf keeps insertion order, and elementAt(currentTextIndex) relies on it to pick
     * each round's carriage: index 1 is no2, 2 is no3 and 3 is no4. The head no1 is handled
     * separately, and index 0 (no0) is only ever blanked.
     */
    private val carriageBindings: Set<EducationIncludeIdiomTrainsCarriageBinding> = mutableSetOf(
        binding.no0,
        binding.no2,
        binding.no3,
        binding.no4
    )

    private val hideRunnable = Runnable {
        hideOverlay()
    }
    private val handler = Handler(Looper.getMainLooper())

    init {
        addView(binding.root)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * A blank string keeps the previous data rather than replacing it.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, IdiomTrainsViewData::class.java)
        }
    }

    override fun onResume() {}
    override fun onPause() {}

    override fun initView() {
        setupRecycler()
        clearViews()
        viewModel.load(context)
        // 如果没有数据才拉取HTTP
        if (viewModel.idiomList[0].isEmpty()) {
            getHttpData()
        } else {
            // Rebuilds the screen from the restored progress instead of starting a new round.
            updateIdiomView()
        }
    }

    override fun onDetach() {
        // Persists progress so the next initView can resume through updateIdiomView.
        viewModel.save(context)
        // 取消待执行的隐藏任务
        handler.removeCallbacks(hideRunnable)
    }

    private fun getHttpData() {
        val jsonEducationViewModel = JsonEducationViewModel()
        // The view itself is the lifecycle owner. Only the first element of the result is used,
        // and its idiom list replaces whatever the view model held before the first round is
        // drawn.
        jsonEducationViewModel.idiomTrainsLiveData.observe(this) {
            val data = it[0]
            viewModel.idiomList = data.idiomList
            loadIdiom()
        }
        jsonEducationViewModel.requestSplitData(
            this.data.code ?: StringCrypto.decrypt(""),
            1,
            100,
            IdiomTrainsData::class.java,
            jsonEducationViewModel.idiomTrainsLiveData
        )

    }

    private fun setupRecycler() {
        binding.recycler.layoutManager = GridLayoutManager(context, 4)
        binding.recycler.adapter = adapter
        // Each tap appends the cell's character and hides the cell. Positions go into indexList
        // for this attempt and into totalList for every cell used on this idiom, which is what
        // gets re-hidden on restore. Because the first character is pre-filled, three picks
        // complete the word: given A, picks B, C and D make ABCD and trigger the check.
        adapter.setOnItemClickListener { adapter, view, position ->
            val text = view.findViewById<TextView>(R.id.idiom).text
            if (viewModel.currentText.length <= 4) {
                viewModel.currentText += text
                view.visibility = View.GONE
                viewModel.indexList.add(position)
                viewModel.totalList.add(position)
                updateAnswerText()
                if (viewModel.indexList.size == 3) {
                    checkAnswer()
                }
                Log.d(StringCrypto.decrypt(""), viewModel.currentText)
            }
        }
        binding.click.setOnClickListener { trackClick(it) }
    }

    @SensorsDataInstrumented
    private fun trackClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Blanks the head and every carriage text and reloads the carriage images; no0 keeps its
     * image.
     */
    private fun clearViews() {
        binding.no1.trainsTv.text = ""
        Glide.with(context.applicationContext).load(StringCrypto.decrypt(""))
            .into(binding.no1.trainsHead)
        carriageBindings.forEach {
            it.trainsTv.text = ""
            if (it != binding.no0) {
                Glide.with(context.applicationContext).load(StringCrypto.decrypt(""))
                    .into(it.trainsIv)
            }
        }
    }

    /**
     * Starts the set at currentIndex: element 0 goes on the head, element 1 becomes the first
     * answer with its first character shown, and startX becomes one carriage width to the left,
     * the offset slideToNext continues from.
     */
    private fun loadIdiom() {
        resetState()
        val list = viewModel.idiomList
        val i = viewModel.currentIndex
        viewModel.currentTextIndex = 1
        viewModel.correctText = viewModel.idiomList[i][0].trimStart().trimEnd()
        binding.no1.trainsTv.text = viewModel.correctText
        viewModel.correctText = viewModel.idiomList[i][1].trimStart().trimEnd()
        viewModel.currentText = viewModel.correctText.trimStart().trimEnd()[0].toString()
        updateAnswerText()
        viewModel.randomList.clear()
        // Every string in the set is trimmed, joined and split into single characters, so a set of
        // AB and BC gives cells A, B, B, C before shuffling.
        var chars = ""
        list[i].forEach {
            chars += it.trim()
        }
        viewModel.randomList = chars.toCharArray().map { it.toString() }.toMutableList()
        Collections.shuffle(viewModel.randomList)
        adapter.setNewData(viewModel.randomList)
        viewModel.startX = -binding.no2.trainsIv.width.toFloat()
        binding.trainsLayout.animate()
            .translationX(viewModel.startX)
            .setDuration(500L)
    }

    /**
     * Returns the train to its unshifted position and clears the stored offset, so slides start
     * again from zero.
     */
    private fun resetState() {
        clearViews()
        binding.trainsLayout.animate()
            .translationX(0f)
            .setDuration(500L)
            .start()
        viewModel.startX = 0f
    }

    /**
     * Index 0 writes to the head; any other index writes to the carriage at that position in
     * carriageBindings.
     */
    private fun updateAnswerText() {
        if (viewModel.currentTextIndex == 0) {
            binding.no1.trainsTv.text = viewModel.currentText
        } else {
            carriageBindings.elementAt(viewModel.currentTextIndex).trainsTv.text =
                viewModel.currentText
        }
    }

    /**
     * Compares the full attempt with the expected word. On a match, currentTextIndex moves on, and
     * reaching 4 (three carriages after the head) wins the set. On a mismatch, the attempt falls
     * back to its first character, and the picked positions are rebound through the adapter and
     * removed from totalList. indexList is emptied in both cases, so the next attempt counts from
     * zero.
     */
    private fun checkAnswer() {
        Log.d(StringCrypto.decrypt(""), StringCrypto.decrypt("") + viewModel.correctText)
        Log.d(StringCrypto.decrypt(""), StringCrypto.decrypt("") + viewModel.currentText)
        if (viewModel.correctText == viewModel.currentText) {
            Log.d(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
            viewModel.currentTextIndex++
            if (viewModel.currentTextIndex >= 4) {
                showSuccessDialog()
            } else {
                fillNextChar()
            }
        } else {
            Log.d(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
            showFlashOverlay()
            viewModel.currentText = viewModel.correctText[0].toString()
            updateAnswerText()

            viewModel.indexList.forEach {
                adapter.notifyItemChanged(it)
            }
            viewModel.totalList.removeAll(viewModel.indexList)
        }
        viewModel.indexList.clear()
    }

    /**
     * Loads the next element of the set as the target and pre-fills its first character; the slide
     * is posted so it runs after pending layout.
     */
    private fun fillNextChar() {
        viewModel.correctText =
            viewModel.idiomList[viewModel.currentIndex][viewModel.currentTextIndex].trimStart()
                .trimEnd()
        viewModel.currentText = viewModel.correctText.trimStart().trimEnd()[0].toString()
        binding.trainsLayout.post { slideToNext() }
        updateAnswerText()
    }

    /**
     * Snaps to the current offset before moving one more carriage width left: with a width of 100
     * and startX of -100, it animates to -200.
     */
    private fun slideToNext() {
        binding.trainsLayout.translationX = viewModel.startX
        viewModel.startX -= binding.no2.trainsIv.width
        binding.trainsLayout.animate()
            .translationX(viewModel.startX)
            .setDuration(500L)
            .start()
    }

    /**
     * Shows the wrong-answer overlay fully opaque and fades it out over one second.
     */
    private fun showFlashOverlay() {
        binding.wrong.visibility = View.VISIBLE
        binding.wrong.alpha = 1f
        binding.wrong.animate().alpha(0f).setDuration(1000).start()
    }

    private fun hideOverlay() {
        binding.wrong.visibility = View.GONE
    }

    /**
     * Both buttons advance to the next set and clear the used cells. back always finishes the host
     * activity, reloading first when sets remain. continues loads the next set and invokes the
     * callback the dialog supplies; after the last set it shows a toast, resets progress and
     * finishes the activity.
     */
    private fun showSuccessDialog() {
        val text = StringCrypto.decrypt("")
        IdiomTrainsDialog(
            context,
            title = text,
            back = {
                viewModel.currentIndex++
                viewModel.totalList.clear()
                if (viewModel.currentIndex >= viewModel.idiomList.size) {
                    viewModel.reset()
                } else {
                    loadIdiom()
                }
                if (context is Activity) {
                    getActivity().finish()
                } else {
                    getFragment().requireActivity().finish()
                }
            },
            continues = {
                viewModel.currentIndex++
                viewModel.totalList.clear()
                if (viewModel.currentIndex < viewModel.idiomList.size) {
                    loadIdiom()
                    it.invoke()
                } else {
                    Toast.makeText(context, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    viewModel.reset()
                    viewModel.currentIndex = 0
                    if (context is Activity) {
                        getActivity().finish()
                    } else {
                        getFragment().requireActivity().finish()
                    }
                }

            }, data.themeColor ?: StringCrypto.decrypt("")
        ).show()
    }

    private fun updateIdiomView() {
        // A finished run, or a fresh state with no answer in progress, starts over instead of
        // restoring.
        if (viewModel.currentIndex == viewModel.idiomList.size || (viewModel.currentIndex == 0 && viewModel.currentText.isBlank())) {
            viewModel.reset()
            loadIdiom()
            return
        }
        if (viewModel.currentTextIndex == 0) {
            binding.no1.trainsTv.text = viewModel.currentText
        } else {
            binding.no1.trainsTv.text = viewModel.idiomList[viewModel.currentIndex][0]
            // Carriages before currentTextIndex show their solved words and the current one shows
            // the partial answer; the lambda's binding parameter shadows the view's own binding
            // here.
            carriageBindings.forEachIndexed { index, binding ->
                when {
                    index == 0 -> binding.trainsTv.text = ""
                    index < viewModel.currentTextIndex -> binding.trainsTv.text =
                        viewModel.idiomList[viewModel.currentIndex][index]

                    index == viewModel.currentTextIndex -> binding.trainsTv.text =
                        viewModel.currentText
                }
            }
        }
        binding.trainsLayout.animate()
            .translationX(viewModel.startX)
            .setDuration(500L)

        adapter.setNewData(viewModel.randomList)
        // Posted so view holders exist before the cells used earlier on this idiom are hidden
        // again; positions with no bound holder are skipped.
        binding.recycler.post {
            viewModel.totalList.forEach {
                binding.recycler.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<ConstraintLayout>(
                    R.id.root
                )?.visibility = View.GONE
            }
        }

    }


}
