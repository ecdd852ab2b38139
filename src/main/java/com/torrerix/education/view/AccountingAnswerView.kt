/*
 * Renders a two-tab screen of accounting answers. Tapping one of two header images sets an index
 * in an activity-scoped view model, and the index observer restyles the tabs and publishes a slice
 * of the answers as a history list for a three-column grid of labels. Tapping a label selects it,
 * and the selection observer finds that answer's position in the full list and shows the fragment
 * built at the same position. setDataJson must run before initView, because setup and every cell
 * bind read viewData, and setDataListJson must run before a tab is chosen.
 */
package com.torrerix.education.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.AccountingDataList
import com.torrerix.education.databinding.EducationItemAccountingNavBinding
import com.torrerix.education.databinding.EducationViewAccountingAnswerBinding
import com.torrerix.education.viewmodel.AccountingAnswerViewModel
import unnamed.StringCrypto
import unnamed.UrlRouter

@SuppressLint("NotifyDataSetChanged")
class AccountingAnswerView : JsonBaseView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding by lazy {
        EducationViewAccountingAnswerBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Obtained from the hosting activity, so views and fragments of that activity that ask for
     * this model type share its answers, index, history and selection.
     */
    private val viewModel by getActivity()
        .viewModels<AccountingAnswerViewModel>()
    private val adapter by lazy {
        // Binds one grid cell; the selected cell is found by comparing labels with the current
        // selection rather than by position.
        BindingAdapter<AccountingDataList, EducationItemAccountingNavBinding>(EducationItemAccountingNavBinding::inflate) { adapter, binding, data, _ ->
            val themeColor = Color.parseColor(viewData.themeColor)
            if (data.label.isBlank()) {
                // INVISIBLE rather than GONE, so the blank cell still occupies its grid slot.
                binding.root.visibility = INVISIBLE
            } else {
                binding.root.visibility = VISIBLE
                val selected = viewModel.selected.value
                val isSelected = data.label == selected?.label
                binding.label.text = data.label
                binding.label.setBackgroundColor(
                    if (isSelected) themeColor else Color.WHITE,
                )
                binding.label.setTextColor(
                    if (isSelected) Color.WHITE else Color.BLACK,
                )
                // Selecting only updates the model, so the full rebind is what moves the highlight
                // off the previously selected cell.
                binding.label.setOnClickListener {
                    viewModel.setSelected(data)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
    /**
     * Set by setDataJson and read by setupViews and by every cell bind.
     */
    private lateinit var viewData: BaseJsonViewData
    /**
     * Built from the answer list in its own order, so a position in the answers is also the
     * position of that answer's fragment.
     */
    private lateinit var fragments: List<Fragment>

    override fun initView() {
        addView(binding.root)
        setupViews()
        observeViewModel()
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // Input that lacks the expected prefix is ignored, and the previous answers and fragments
        // stay as they were.
        if (!dataListJson.startsWith(StringCrypto.decrypt(""))) return
        val data = Gson().fromJson<List<AccountingDataList>>(
            dataListJson,
            object : TypeToken<List<AccountingDataList>>() {}.type
        )
        viewModel.setAnswers(data)
        fragments = data.map { UrlRouter.createFragment(it.frameUrl) }
    }

    fun onReset() {

    }

    fun onRecycle() {

    }

    fun onRelease() {

    }

    private fun setupViews() {
        binding.accounting1.setOnClickListener {
            viewModel.setIndex(0)
        }
        binding.accounting2.setOnClickListener {
            viewModel.setIndex(1)
        }
        // Three columns, so each tab's group fills one row: two answers plus the placeholder for
        // the first tab, and three answers for the second.
        binding.subNav.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.subNav.adapter = adapter
        GlideUtils.loadImage(viewData.bgImgUrl, binding.root)
    }

    private fun observeViewModel() {
        // Each index value restyles both tabs, replaces the history shown in the grid and selects
        // a default answer, which in turn triggers the selection observer below.
        viewModel.index.observe(this) {
            when (it) {
                0 -> {
                    binding.nav1.visibility = VISIBLE
                    binding.nav2.visibility = GONE
                    // The chosen tab animates from its current scale to full size, while the other
                    // shrinks to 0.9 and is tinted; setting the filter to null removes the tint
                    // from the active tab.
                    ObjectAnimator.ofFloat(
                        binding.accounting1,
                        StringCrypto.decrypt(""),
                        binding.accounting1.scaleX,
                        1f
                    )
                        .start()
                    ObjectAnimator.ofFloat(
                        binding.accounting1,
                        StringCrypto.decrypt(""),
                        binding.accounting1.scaleY,
                        1f
                    )
                        .start()
                    binding.accounting1.colorFilter = null
                    binding.accounting2
                        .setColorFilter(Color.parseColor(StringCrypto.decrypt("")))
                    ObjectAnimator.ofFloat(
                        binding.accounting2,
                        StringCrypto.decrypt(""),
                        binding.accounting2.scaleX,
                        0.9f
                    )
                        .start()
                    ObjectAnimator.ofFloat(
                        binding.accounting2,
                        StringCrypto.decrypt(""),
                        binding.accounting2.scaleY,
                        0.9f
                    )
                        .start()
                    // An empty placeholder entry keeps the two items of the first group aligned in the grid
                    val history = (viewModel.answers.value ?: listOf())
                        .subList(0, 2).toMutableList().apply {
                            add(0, AccountingDataList("", ""))
                        }
                    // subList throws IndexOutOfBoundsException when fewer than two answers are
                    // loaded, including when none are.
                    viewModel.setHistory(history)
                    // history[1] is the first real answer because position 0 holds the
                    // placeholder; with answers a0..a4 the history is [blank, a0, a1] and a0 is
                    // selected.
                    viewModel.setSelected(history[1])
                }
                1 -> {
                    binding.nav1.visibility = GONE
                    binding.nav2.visibility = VISIBLE
                    ObjectAnimator.ofFloat(
                        binding.accounting1,
                        StringCrypto.decrypt(""),
                        binding.accounting1.scaleX,
                        0.9f
                    )
                        .start()
                    ObjectAnimator.ofFloat(
                        binding.accounting1,
                        StringCrypto.decrypt(""),
                        binding.accounting1.scaleY,
                        0.9f
                    )
                        .start()
                    binding.accounting1.setColorFilter(
                        Color.parseColor(StringCrypto.decrypt(""))
                    )
                    binding.accounting2.colorFilter = null
                    ObjectAnimator.ofFloat(
                        binding.accounting2,
                        StringCrypto.decrypt(""),
                        binding.accounting2.scaleX,
                        1f
                    )
                        .start()
                    ObjectAnimator.ofFloat(
                        binding.accounting2,
                        StringCrypto.decrypt(""),
                        binding.accounting2.scaleY,
                        1f
                    )
                        .start()
                    // Takes positions 2 to 4, so at least five answers must be loaded; with
                    // answers a0..a4 the history is [a2, a3, a4].
                    val history = (viewModel.answers.value ?: listOf())
                        .subList(2, 5)
                    viewModel.setHistory(history)
                    viewModel.setSelected(history[0])
                }
            }
        }
        viewModel.history.observe(this) {
            adapter.setItems(it)
        }
        // Maps the selection back to its position in the full answer list. The first answer with a
        // matching label wins, so labels must be unique for the right fragment to appear;
        // selecting a3 from a0..a4 shows fragments[3].
        viewModel.selected.observe(this) {
            val index = (viewModel.answers.value ?: listOf())
                .indexOfFirst { answer -> answer.label == it.label }
            showFragment(index)
        }
    }

    /**
     * Replaces whatever fragment the content container holds with the one at this position; commit
     * schedules the transaction rather than running it immediately.
     */
    private fun showFragment(position: Int) {
        getActivity().supportFragmentManager
            .beginTransaction()
            .replace(binding.content.id, fragments[position])
            .commit()
    }
}
