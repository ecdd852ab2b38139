/*
 * Runs a text search for a keyword passed in the fragment arguments, limits searches with a daily
 * quota kept in MMKV, and shows a searching dialog until an answer arrives. In onViewInflate,
 * observers are attached to the activity-scoped SearchViewModel. Each questions-config emission
 * restyles the page, then runs a quota-checked search with the keyword. Each answer emission
 * closes the dialog. The search button repeats the same quota check with the typed text, but only
 * after a config has arrived. Quota state is a last-search timestamp and a used count: the count
 * resets when the timestamp is not today, and searching stops once the count reaches
 * takePhotoCount.
 */
package com.torrerix.education.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.util.SearchConvertUtil
import com.torrerix.education.data.SearchQuestionsViewData
import com.torrerix.education.databinding.EducationFragmentTextSearchResultBinding
import com.torrerix.education.dialog.SearchingDialog
import com.torrerix.education.viewmodel.SearchViewModel
import com.relax.game.utils.util.DateTimeUtil
import unnamed.MmkvManager
import unnamed.StringCrypto

class TextSearchResultFragment :
    BaseFragment<EducationFragmentTextSearchResultBinding>(),
    SearchingDialog.SearchingCancelCallback {

    /**
     * Scoped to the activity, so other fragments in the same activity get the same SearchViewModel
     * and its LiveData.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[SearchViewModel::class.java]
    }

    private var searchingDialog: SearchingDialog? = null
    /**
     * Latest config from the questions LiveData, written by both of its observers; while null,
     * onSearchClick stops before searching.
     */
    private var questionsData: SearchQuestionsViewData? = null
    /**
     * Read once in onViewInflate; a missing argument becomes an empty string.
     */
    private var searchKeyword: String? = null

    override fun onViewInflate() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // 根据配置更新背景和主题颜色
        viewModel.getQuestionsLiveData().observe(this) { data ->
            applyQuestionsData(data)
        }

        // Shown before any search starts and closed by the answer observer below.
        showSearchingDialog()
        searchKeyword = arguments?.getString(StringCrypto.encryptS("")) ?: ""
        viewModel.getAnswerLiveData().observe(this) {
            dismissSearchingDialog(it)
        }

        binding.tvSearch.setOnClickListener {
            onSearchClick(it)
        }

        // A second observer on the same LiveData, so every config emission also starts a search
        // and may use up one unit of quota.
        viewModel.getQuestionsLiveData().observe(this) { data ->
            searchWithQuota(data)
        }

        binding.failureCancel.setOnClickListener { onCloseClick(it) }
        binding.successSure.setOnClickListener { onBackClick(it) }
        binding.backIcon.setOnClickListener { onFinishClick(it) }
    }

    /**
     * 配额判断 + 触发答案搜索
     */
    private fun searchWithQuota(data: SearchQuestionsViewData?) {
        questionsData = data
        // Without a config or a takePhotoCount, nothing is searched or counted.
        val takePhotoCount = data?.takePhotoCount ?: return
        // When no timestamp is stored, the current time is the default, so a first run counts as
        // today with a used count of 0.
        val lastDate = MmkvManager.getInstance(requireContext())
            .getLong(StringCrypto.encryptS(""), System.currentTimeMillis())

        // Example: with takePhotoCount 3, a used count of 3 today blocks the search, while a count
        // of 2 searches and raises it to 3.
        if (DateTimeUtil.isToday(lastDate)) {
            // 获取已使用次数
            val usedCount = MmkvManager.getInstance(requireContext())
                .getInt(StringCrypto.encryptS(""), 0)

            // 超过额度
            if (usedCount >= questionsData!!.takePhotoCount!!) {
                searchingDialog?.dismiss()
                viewModel.hideLoading()
                ToastUtils.showShort(StringCrypto.encryptS(""))
                binding.failureTv.text = StringCrypto.encryptS("")
                return
            }
        } else {
            // A new day resets the used count to 0 before searching.
            MmkvManager.getInstance(requireContext()).putInt(StringCrypto.encryptS(""), 0)
        }

        // 开始搜索并更新使用次数
        searchKeyword?.let {
            viewModel.searchText(
                SearchConvertUtil.convert(it)
            )
            // Stores the time so the next check treats the count as today's.
            MmkvManager.getInstance(requireContext())
                .putLong(StringCrypto.encryptS(""), System.currentTimeMillis())
            val mmkv = MmkvManager.getInstance(requireContext())
            val countKey = StringCrypto.encryptS("")
            // The count is read and rewritten plus one, so it grows by one per search started.
            mmkv.putInt(
                countKey,
                MmkvManager.getInstance(requireContext()).getInt(StringCrypto.encryptS(""), 0) + 1
            )
        }
    }

    /**
     * 搜索按钮点击逻辑
     */
    private fun onSearchClick(v: View?) {
        val text = binding.textSearchTv.text?.toString()
        // Empty input shows a toast and returns before the dialog opens.
        if (text.isNullOrEmpty()) {
            ToastUtils.showShort(StringCrypto.encryptS(""))
            return
        }
        showSearchingDialog()
        // The non-null assertion holds because the empty check above returned on null.
        val convertedText = SearchConvertUtil.convert(binding.textSearchTv.text?.toString()!!)
        val takePhotoCount = questionsData?.takePhotoCount ?: return
        val lastDate = MmkvManager.getInstance(requireContext())
            .getLong(StringCrypto.encryptS(""), System.currentTimeMillis())

        // 不是今天时直接搜索并计数
        if (!DateTimeUtil.isToday(lastDate)) {
            MmkvManager.getInstance(requireContext()).putInt(StringCrypto.encryptS(""), 0)
            searchAndCount(convertedText)
            return
        }

        // 已使用次数
        val usedCount = MmkvManager.getInstance(requireContext())
            .getInt(StringCrypto.encryptS(""), 0)
        // Same limit check as in searchWithQuota: on failure, the dialog and loading are closed
        // and the failure text is set.
        if (usedCount >= questionsData!!.takePhotoCount!!) {
            searchingDialog?.dismiss()
            viewModel.hideLoading()
            ToastUtils.showShort(StringCrypto.encryptS(""))
            binding.failureTv.text = StringCrypto.encryptS("")
        } else {
            searchAndCount(convertedText)
        }
    }

    /**
     * 发起搜索并记录搜索时间和次数
     */
    private fun searchAndCount(convertedText: String) {
        // Shared tail of onSearchClick: it searches, stamps the time and raises the used count by
        // one.
        viewModel.searchText(convertedText)
        MmkvManager.getInstance(requireContext())
            .putLong(StringCrypto.encryptS(""), System.currentTimeMillis())
        val mmkv = MmkvManager.getInstance(requireContext())
        val countKey = StringCrypto.encryptS("")
        mmkv.putInt(
            countKey,
            MmkvManager.getInstance(requireContext()).getInt(StringCrypto.encryptS(""), 0) + 1
        )
    }

    /**
     * 显示搜索等待弹窗
     */
    private fun showSearchingDialog() {
        // Dismisses a dialog that is still showing, so repeated searches do not stack dialogs.
        if (searchingDialog?.isShowing == true) {
            searchingDialog?.dismiss()
        }
        searchingDialog =
            SearchingDialog(
                requireContext(),
                StringCrypto.encryptS(""),
                StringCrypto.encryptS(""),
                this
            )
        searchingDialog?.show()
    }

    /**
     * 关闭弹窗逻辑
     */
    private fun dismissSearchingDialog(answer: String?) {
        // Closes the dialog for any answer emission, null included.
        searchingDialog?.dismiss()
    }

    /**
     * 根据配置刷新背景、主题色
     */
    private fun applyQuestionsData(data: SearchQuestionsViewData?) {
        questionsData = data
        // questionsData is updated even when data is null; only the styling is skipped.
        if (data == null) return

        // 设置背景图或渐变色
        if (!data.bgImgUrl.isNullOrBlank()) {
            // A non-blank image URL takes priority over the gradient colours.
            GlideUtils.loadBackground(data.bgImgUrl!!, binding.rootLayout)
        } else {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            val startColor = Color.parseColor(data.bgColorStart ?: StringCrypto.encryptS(""))
            val endColor = Color.parseColor(data.bgColorEnd ?: StringCrypto.encryptS(""))
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(startColor, endColor)
            )
            binding.rootLayout.background = drawable
        }

        // The theme colour is applied to both the search and confirm buttons.
        binding.tvSearch.setBackgroundColor(Color.parseColor(data.themeColor ?: StringCrypto.encryptS("")))
        binding.successSure.setBackgroundColor(Color.parseColor(data.themeColor ?: StringCrypto.encryptS("")))
    }

    override fun onCancel() {
        // Called through SearchingDialog's cancel callback; it pops the navigation stack, while
        // the three buttons below finish the whole activity.
        findNavController().popBackStack()
    }

    /**
     * 顶部返回点击
     */
    private fun onFinishClick(v: View?) {
        requireActivity().finish()
    }

    /**
     * 结束当前页面
     */
    private fun onBackClick(v: View?) {
        requireActivity().finish()
    }

    /**
     * 结束当前页面
     */
    private fun onCloseClick(v: View?) {
        requireActivity().finish()
    }

    override fun createBinding(): EducationFragmentTextSearchResultBinding {
        return EducationFragmentTextSearchResultBinding.inflate(layoutInflater)
    }
}
