/*
 * Shows the user's saved items in one of two modes picked by collectType: collected exam
 * questions, or collected consult articles grouped by category. A horizontal tab strip (tabAdapter
 * on binding.recycler) sits above a detail list (binding.recyclerDetail), and binding.group is
 * shown whenever the current tab has nothing to list. In title mode, tapping an item builds an
 * Exam and opens ExamActivity. In consult mode, tapping an item with content opens
 * ConsultContentActivity. initView and onResume both rerun the matching setup, which reloads data
 * from the view model, and title mode keeps its selected tab across these reloads.
 */
package com.torrerix.education.fragment

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.education.activity.ConsultContentActivity
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.adapter.CommonTabStyle2Adapter
import com.torrerix.education.adapter.ConsultAdapter
import com.torrerix.education.adapter.TitleExamAdapter
import com.torrerix.education.data.ConsultData
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.TitleCollectData
import com.torrerix.education.data.TitleCollectType
import com.torrerix.education.data.TitleType
import com.torrerix.education.databinding.EducationFragmentTitleColltectBinding
import com.torrerix.education.viewmodel.TitleCollectViewmodel
import com.bumptech.glide.Glide
import unnamed.StringCrypto

/**
 * collectType decides which setup runs; viewData supplies the theme color and is passed on to the
 * activities that item taps start.
 */
class TitleCollectFragment(
    private val collectType: TitleCollectType,
    private val viewData: BaseJsonViewData
) : BaseFragment<EducationFragmentTitleColltectBinding>() {

    //题库收藏的item位置，当从做题返回时，还是当前的位置
    private var selectedTabPosition: Int = 0

    /**
     * One tab adapter serves both modes; each setup replaces its click listener, so only the last
     * one set is active.
     */
    private val tabAdapter: CommonTabStyle2Adapter = CommonTabStyle2Adapter()
    private val viewModel = TitleCollectViewmodel()
    private val titleAdapter = TitleExamAdapter()
    private val consultAdapter = ConsultAdapter()

    /**
     * Loaded by Glide into binding.nullIv, the image inside the empty-state group.
     */
    private val bannerUrl = StringCrypto.encrypt("")

    /**
     * 设置资讯收藏列表
     */
    private fun setupConsult() {
        val consultMap =
            mutableMapOf<String, MutableList<ConsultData>>() // key 为资讯分类，value 为其子资讯List
        val consultList = mutableListOf<String>()
        val consultDataList = viewModel.loadConsults(requireContext())
        // Groups consults by classify and keeps categories in the order they first appear, e.g.
        // classifies A, B, A give tabs [A, B] with two items under A and one under B.
        consultDataList.forEach { item ->
            val consults = consultMap[item.classify] ?: mutableListOf()
            consults.add(item)
            consultMap[item.classify] = consults
            if (!consultList.contains(item.classify)) consultList.add(item.classify)
        }
        tabAdapter.setList(consultList)
        // Switching category swaps the detail list; the empty group is shown only when that
        // category's list exists and is empty.
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            val consultList1 = consultMap[consultList[position]]
            tabAdapter.updateSelectedPosition(position)
            consultAdapter.setList(consultList1)
            if (consultList1 != null && consultList1.isEmpty()) binding.group.visibility =
                View.VISIBLE
            else binding.group.visibility = View.GONE
        }
        binding.recyclerDetail.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerDetail.adapter = consultAdapter
        if (consultList.isEmpty()) {
            consultAdapter.setList(mutableListOf())
            binding.group.visibility = View.VISIBLE
        } else {
            // onResume sets selectedPosition to 0 before this runs, so consult mode always reopens
            // on the first category.
            consultAdapter.setList(consultMap[consultList[tabAdapter.selectedPosition]])
            binding.group.visibility = View.GONE
        }
        consultAdapter.setOnItemClickListener { adapter, view, position ->
            val consultDataList1 = consultMap[consultList[tabAdapter.selectedPosition]]
            val consultData = consultDataList1!![position]
            val consultDataString = Gson().toJson(consultData)
            val viewData = Gson().toJson(viewData)
            // Items with null or blank content do nothing when tapped.
            if (!consultData.content.isNullOrBlank()) {
                val intent = Intent(requireContext(), ConsultContentActivity::class.java)
                intent.putExtra(StringCrypto.encrypt(""), consultDataString)
                intent.putExtra(StringCrypto.encrypt(""), viewData)
                startActivity(intent)
            }
        }
    }

    /**
     * 设置题库收藏列表
     */
    private fun setupTitle() {
        val titleList: Map<TitleType, List<ExamQuestion>> = viewModel.loadCollectedQuestions(requireContext())
        val qualityCollects: MutableList<TitleCollectData> = viewModel.getQualityCollects(requireContext())
        val documentCollects: MutableList<TitleCollectData> = viewModel.getDocumentCollects(requireContext())
        val selectedTabTypeList: MutableList<String> = mutableListOf()//创建一个集合，把tablayout里应该展示的数据放在这里
        // A tab label is added only for a non-empty collection, quality first, then document, so a
        // label's index depends on which collections exist: with only document collects, index 0
        // is the document tab.
        if(qualityCollects.isNotEmpty()) {
            selectedTabTypeList.add(StringCrypto.encrypt("gKAEeJ4N+oCq34+Pn+NJXIfS7XW2K8RGHRwUqg3OG+TpSoGNub/odix6DKxoS16eOfArd+PEDfQLOa+azzN8Kw=="))
        }
        if (documentCollects.isNotEmpty()) {
            selectedTabTypeList.add(StringCrypto.encrypt("OW2K0s8+pb74+21JqSmPs2ng5EzpsWcBx2uPf7HObiGFmEmfdHLxP/GTuZA4fHOwE+J8aJK6AytO8YApxIlh7Q=="))
        }
        binding.recyclerDetail.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerDetail.adapter = titleAdapter
        titleAdapter.questionMap = titleList
        // Color.parseColor throws IllegalArgumentException if themeColor is not a parseable color
        // string.
        titleAdapter.updateAccentColor(Color.parseColor(viewData.themeColor))
        // Uses the stored selectedTabPosition, so returning from an exam reopens the tab that was
        // open before.
        showTabContent(
            selectedTabTypeList,
            qualityCollects,
            documentCollects,
            selectedTabPosition,
        )
        tabAdapter.setList(selectedTabTypeList)
        // Saving the position here is what lets onResume and the next setup restore the same tab.
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            tabAdapter.updateSelectedPosition(position)
            selectedTabPosition = position
            showTabContent(
                selectedTabTypeList,
                qualityCollects,
                documentCollects,
                position
            )
        }
        titleAdapter.setOnItemClickListener { adapter, view, position ->
            val titleType: TitleType
            val examType: ExamType
            // Maps the selected tab back to its collection by comparing labels: quality items use
            // ExamType.Computer and document items use ExamType.Teacher. With both tabs present,
            // tab 1 holds the document label, fails the third test and reaches the else branch.
            if (tabAdapter.selectedPosition == 0 && selectedTabTypeList[0] == StringCrypto.encrypt("gKAEeJ4N+oCq34+Pn+NJXIfS7XW2K8RGHRwUqg3OG+TpSoGNub/odix6DKxoS16eOfArd+PEDfQLOa+azzN8Kw==")) {
                titleType = qualityCollects[position].titleType
                examType = ExamType.Computer
            } else if (tabAdapter.selectedPosition == 0 && selectedTabTypeList[0] == StringCrypto.encrypt("OW2K0s8+pb74+21JqSmPs2ng5EzpsWcBx2uPf7HObiGFmEmfdHLxP/GTuZA4fHOwE+J8aJK6AytO8YApxIlh7Q==")) {
                titleType = documentCollects[position].titleType
                examType = ExamType.Teacher
            } else if (tabAdapter.selectedPosition == 1 && selectedTabTypeList[1] == StringCrypto.encrypt("gKAEeJ4N+oCq34+Pn+NJXIfS7XW2K8RGHRwUqg3OG+TpSoGNub/odix6DKxoS16eOfArd+PEDfQLOa+azzN8Kw==")) {
                titleType = qualityCollects[position].titleType
                examType = ExamType.Computer
            } else {
                titleType = documentCollects[position].titleType
                examType = ExamType.Teacher
            }
            val titleCategory = titleType.value
            // Questions come from the collected-question map keyed by the item's titleType; a type
            // with no entry gives an empty list.
            val exams = titleList[titleType] ?: mutableListOf()
            val exam = Exam(
                title = titleCategory,
                examType = examType,
                examAction = ExamAction.Answer,
                questions = exams,
                isCollect = true,
                isTitleCollect = true,
                isRefresh = true,
            )
            // Starting ExamActivity moves the fragment out of the resumed state, so on return
            // onResume reloads the collections.
            ExamActivity.start(requireContext(), exam, viewData, titleType)
        }
    }

    /**
     * Chooses the collection by the label at position, not by the index itself. When there are no
     * tabs at all, it shows the empty group and leaves titleAdapter's current list as it is.
     */
    private fun showTabContent(
        selectedTabTypeList: MutableList<String>,
        qualityCollects: MutableList<TitleCollectData>,
        documentCollects: MutableList<TitleCollectData>,
        position: Int
    ) {
        if (selectedTabTypeList.isNotEmpty() && selectedTabTypeList[position] == StringCrypto.encrypt("gKAEeJ4N+oCq34+Pn+NJXIfS7XW2K8RGHRwUqg3OG+TpSoGNub/odix6DKxoS16eOfArd+PEDfQLOa+azzN8Kw==")) {
            if (qualityCollects.isEmpty()) binding.group.visibility = View.VISIBLE
            else binding.group.visibility = View.GONE
            titleAdapter.setList(qualityCollects)
        } else if (selectedTabTypeList.isNotEmpty() && selectedTabTypeList[position] == StringCrypto.encrypt("OW2K0s8+pb74+21JqSmPs2ng5EzpsWcBx2uPf7HObiGFmEmfdHLxP/GTuZA4fHOwE+J8aJK6AytO8YApxIlh7Q==")) {
            if (documentCollects.isEmpty()) binding.group.visibility = View.VISIBLE
            else binding.group.visibility = View.GONE
            titleAdapter.setList(documentCollects)
        } else {
            binding.group.visibility = View.VISIBLE
        }
    }

    private fun initView() {
        binding.recycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recycler.adapter = tabAdapter
        // Passing the application context ties the Glide request to the application's lifecycle
        // rather than to this fragment's.
        Glide.with(requireContext().applicationContext).load(bannerUrl).into(binding.nullIv)
        tabAdapter.setSelectedBackgroundColor(viewData.themeColor)
        // Only updates the highlight. setupTitle or setupConsult, called just below, replaces this
        // listener with one that also changes the detail list.
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            tabAdapter.updateSelectedPosition(position)
        }
        when (collectType) {
            TitleCollectType.Title -> {
                setupTitle()
            }
            TitleCollectType.Consult -> {
                setupConsult()
            }
            else -> {}
        }
    }

    override fun onViewInflate() {
        initView()
    }

    /**
     * Inflates with no parent view, using the fragment's current context.
     */
    override fun createBinding(): EducationFragmentTitleColltectBinding =
        EducationFragmentTitleColltectBinding.inflate(
            LayoutInflater.from(
                context
            )
        )

    override fun onResume() {
        super.onResume()
        // Reset first so consult mode starts at the first category; title mode then overrides it
        // with the saved tab before rebuilding.
        tabAdapter.selectedPosition = 0
        when (collectType) {
            TitleCollectType.Title -> {
                tabAdapter.selectedPosition = selectedTabPosition
                setupTitle()
            }
            TitleCollectType.Consult -> {
                setupConsult()
            }
            else -> {}
        }
    }
}
