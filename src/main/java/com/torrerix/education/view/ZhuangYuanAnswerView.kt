/*
 * Shows a vertical list of answer sets, where each card shows how many of its answers were
 * answered correctly and a finish badge once that count reaches the set's total. Set data is
 * loaded through JsonViewModel into the LiveData from viewModel.getExamSets(), which this view
 * observes and passes to the adapter. Answer records from the database-backed view model are
 * filtered to correct ones and stored in answeredItems, then every card is rebound. setDataJson
 * must run before any card is tapped, because the click handler reads data.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.viewmodel.JsonViewModel
import com.torrerix.education.activity.ZhuangYuanAnswerActivity
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.ZhuangYuanAnswerTable
import com.torrerix.education.data.ZhuangYuanAnswerViewData
import com.torrerix.education.data.ZhuangYuanAnswersSet
import com.torrerix.education.databinding.EducationItemZhuangYuanAnswersBinding
import com.torrerix.education.databinding.EducationViewZhuangYuanAnswersBinding
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.ZhuangYuanAnswersViewModel
import com.torrerix.education.viewmodel.ZhuangYuanAnswersViewModelFactory
import com.bumptech.glide.Glide
import unnamed.StringCrypto

@SuppressLint("")
class ZhuangYuanAnswerView: JsonBaseView {

    companion object {
        @JvmField
        val placeholder = StringCrypto.encrypt("")
    }

    private val binding: EducationViewZhuangYuanAnswersBinding by lazy {
        EducationViewZhuangYuanAnswersBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Both view models are scoped to the host activity through getActivity(), so any other view
     * asking that activity for the same type gets the same instance.
     */
    private val jsonViewModel by getActivity().viewModels<JsonViewModel>()

    /**
     * Only setDataJson assigns this; a card click before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: ZhuangYuanAnswerViewData

    private val dao by lazy {
        ExamDatabase.getDatabase(context).getZhuangYuanAnswerDao()
    }

    /**
     * The factory hands the dao to the view model so it can expose the stored answer tables.
     */
    private val viewModel by getActivity().viewModels<ZhuangYuanAnswersViewModel> {
        ZhuangYuanAnswersViewModelFactory(dao)
    }

    // Answer records that were answered correctly; used to count progress per set
    private var answeredItems = listOf<ZhuangYuanAnswerTable>()

    private val adapter by lazy {
        BindingAdapter<ZhuangYuanAnswersSet, EducationItemZhuangYuanAnswersBinding>(
            EducationItemZhuangYuanAnswersBinding::inflate
        ) { adapter, binding, t: ZhuangYuanAnswersSet, position ->
            val answerCount = answeredItems.filter { it.label == t.label }.size

            Glide.with(binding.bg).load(t.itemBgImgUrl).into(binding.bg)
            Glide.with(binding.badge)
                .load(if (answerCount >= t.answers.size) t.finishBadgeImgUrl else StringCrypto.encrypt(""))
                .into(binding.badge)
            // Color.parseColor throws IllegalArgumentException when t.color is not a colour string
            // it can parse.
            binding.startAnswer.setTextColor(Color.parseColor(t.color))
            binding.label.text = t.label + StringCrypto.encrypt("")
            binding.count.text = "$answerCount/${t.answers.size}"

            binding.root.setOnClickListener {
                with(ZhuangYuanAnswerActivity) { context.start(t, data, hasNumber = data.hasNumber) }
            }
        }
    }

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    private fun observeViewModel() {
        viewModel.getExamSets().observe(this) { sets ->
            adapter.setItems(sets)
        }

        viewModel.answerTables.observe(this) {
            setAnsweredState(it.filter { table ->
                table.correct
            })
        }
    }

    private fun setupList() {
        // Page 1 with a page size of Int.MAX_VALUE asks for every set in one load. The target is
        // the same LiveData that observeViewModel watches.
        jsonViewModel.loadData(
            StringCrypto.encrypt(""), 1, Int.MAX_VALUE,
            ZhuangYuanAnswersSet::class.java, viewModel.getExamSets()
        )
        binding.list.adapter = adapter
        // A staggered grid with one span lays the cards out as a plain vertical list.
        binding.list.layoutManager = StaggeredGridLayoutManager(
            1, StaggeredGridLayoutManager.VERTICAL
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setAnsweredState(correctList: List<ZhuangYuanAnswerTable>) {
        answeredItems = correctList
        // Every card is rebound because a new correct list can change the count on any of them.
        adapter.notifyDataSetChanged()
    }

    fun reset() = Unit

    fun refresh() = Unit

    override fun initView() {
        // setupList attaches the adapter before observeViewModel registers the observers that feed
        // it.
        addView(binding.root)
        setupList()
        observeViewModel()
    }

    override fun setDataJson(dataJson: String) {
        // The parsed data is only stored here and is read later when a card is clicked.
        data = Gson().fromJson(dataJson, ZhuangYuanAnswerViewData::class.java)
    }

    override fun onDetach() = Unit

    override fun setDataListJson(dataListJson: String) = Unit

    override fun setViewJson(viewJson: String) = Unit

}
