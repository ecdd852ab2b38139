/*
 * Adds, edits or deletes one entry in an idiom notebook kept as a JSON list in MMKV. The intent
 * supplies theme data, a review flag, an idiom text and one tag. A true flag gives add mode. A
 * false flag gives edit mode, which shows the delete and edit buttons and prefills the fields from
 * the matching stored entry. Clicks validate the input and call IdiomAccViewModel. Each of its
 * three LiveData results delivers a JSON string that saveAndFinish writes back to MMKV before
 * posting an event and closing.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.IdiomAccData
import com.torrerix.education.data.IdiomNoteViewData
import com.torrerix.education.databinding.EducationActivityIdiomNoteBinding
import com.torrerix.education.viewmodel.IdiomAccViewModel
import com.tencent.mmkv.MMKV
import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringCrypto

class IdiomNoteAddActivity : BaseActivity<EducationActivityIdiomNoteBinding>() {

    /**
     * Assigned in initData before initView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var kvStore: MMKV

    private val viewModel by lazy { IdiomAccViewModel() }
    private var noteData: IdiomNoteViewData? = null
    private var isReviewMode = false
    /**
     * Index into accDataList of the entry being edited. The same index is passed to updateIdiom
     * and deleteIdiom, so it must match the list handed to the view model.
     */
    private var selectedIndex = 0
    private var idiom = ""
    /**
     * Holds exactly one tag, taken from the intent. It is an empty string when that extra is
     * absent.
     */
    private var noteTags: MutableList<String> = mutableListOf()
    private var accDataList: MutableList<IdiomAccData> = mutableListOf()

    override fun inflateBinding(): EducationActivityIdiomNoteBinding {
        return EducationActivityIdiomNoteBinding.inflate(layoutInflater)
    }

    override fun initData() {
        kvStore = MmkvManager.getInstance(this)
        initView()
    }

    private fun initView() {
        // The non-null cast throws if the extra is missing, so noteData is non-null afterwards and
        // the let block always runs.
        noteData = intent.getSerializableExtra(StringCrypto.decode("")) as IdiomNoteViewData

        isReviewMode = intent.getBooleanExtra(StringCrypto.decode(""), false)
        idiom = intent.getStringExtra(StringCrypto.decode("")).orEmpty()
        noteTags.add(intent.getStringExtra(StringCrypto.decode("")).orEmpty())
        val addAccStr = kvStore.getString(StringCrypto.decode(""), "")
        if (!addAccStr.isNullOrEmpty()) {
            // Replaces the empty default list only when stored JSON exists, so with nothing stored
            // accDataList stays empty.
            accDataList = Gson().fromJson<MutableList<IdiomAccData>>(
                addAccStr, object : TypeToken<MutableList<IdiomAccData>>() {}.type
            )
        }
        // The loop never breaks, so with duplicate idiom texts the last match wins. For example,
        // matches at indexes 1 and 4 leave selectedIndex at 4. With no match it stays 0.
        accDataList.forEachIndexed { index, item ->
            if (item.idiom == idiom) {
                selectedIndex = index
            }
        }

        noteData?.let {
            if (it.bgImgUrl.isNotBlank()) {
                GlideUtils.loadImage(it.bgImgUrl, binding.root)
            } else {
                binding.root.setBackgroundColor(Color.parseColor(it.themeColor))
            }
            binding.addSureButton.setBackgroundColor(Color.parseColor(it.themeColor))
            binding.editSure.setBackgroundColor(Color.parseColor(it.themeColor))

            // A false flag means edit mode: the existing entry at selectedIndex is loaded and can
            // be saved or deleted. A true flag shows only the add button over empty fields.
            if (!isReviewMode) {
                binding.tvDelete.visibility = View.VISIBLE
                binding.editSure.visibility = View.VISIBLE
                binding.addSureButton.visibility = View.INVISIBLE

                val item = accDataList[selectedIndex]
                binding.toolbarTitleText.text = item.idiom
                binding.edTitle.setText(item.idiom)
                binding.edMean.setText(item.mean)
                binding.edRemark.setText(item.scene)
            } else {
                binding.tvDelete.visibility = View.INVISIBLE
                binding.editSure.visibility = View.INVISIBLE
                binding.addSureButton.visibility = View.VISIBLE
            }

            binding.backImage.setOnClickListener {
                finish()
            }
            binding.addSureButton.setOnClickListener {
                val title = binding.edTitle.text.toString()
                val mean = binding.edMean.text.toString()
                val remark = binding.edRemark.text.toString()

                // 成语必须是四个字
                if (title.isEmpty() && mean.isEmpty() && remark.isEmpty() || title.length != 4) {
                    ToastUtils.showShort(StringCrypto.decode(""))
                } else {
                    // The whole current list goes to the view model, which returns the resulting
                    // list as JSON through addResultData.
                    viewModel.addIdiom(
                        title,
                        mean,
                        remark,
                        " ",
                        noteTags,
                        accDataList,
                    )
                }
            }
            binding.tvDelete.setOnClickListener {
                // Removes the entry at selectedIndex from the passed list. The resulting JSON
                // arrives through deleteResultData.
                viewModel.deleteIdiom(
                    selectedIndex,
                    accDataList,
                )
            }
            binding.editSure.setOnClickListener {
                val title = binding.edTitle.text.toString()
                val mean = binding.edMean.text.toString()
                val remark = binding.edRemark.text.toString()

                // 成语必须是四个字
                if (title.isEmpty() && mean.isEmpty() && remark.isEmpty() || title.length != 4) {
                    ToastUtils.showShort(StringCrypto.decode(""))
                } else {
                    // Replaces the entry at selectedIndex. The resulting JSON arrives through
                    // updateResultData.
                    viewModel.updateIdiom(
                        title,
                        mean,
                        remark,
                        "",
                        noteTags,
                        accDataList,
                        selectedIndex,
                    )
                }
            }

            // ViewModel返回结果
            viewModel.addResultData.observe(this) {
                ToastUtils.showShort(StringCrypto.decode(""))
                saveAndFinish(it)
            }
            // The activity is the lifecycle owner, so these callbacks stop after it is destroyed.
            // All three result paths persist and close in the same way.
            viewModel.updateResultData.observe(this) {
                ToastUtils.showShort(StringCrypto.decode(""))
                saveAndFinish(it)
            }
            viewModel.deleteResultData.observe(this) {
                ToastUtils.showShort(StringCrypto.decode(""))
                saveAndFinish(it)
            }
        }
    }

    /**
     * Overwrites the whole stored list with jsonString under the decoded key. It writes before
     * posting BaseEventData, so a subscriber that reads the store when the event arrives sees the
     * new list.
     */
    private fun saveAndFinish(jsonString: String) {
        kvStore.putString(StringCrypto.decode(""), jsonString)
        // 发送通知
        EventBus3.getDefault().post(BaseEventData(StringCrypto.decode("")))
        finish()
    }
}
