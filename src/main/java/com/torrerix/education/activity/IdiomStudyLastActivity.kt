/*
 * Runs a final review pass over a shared study list, showing one entry at a time as four
 * characters with their pinyin and, on a later tap, its definition, origin, example and syntax.
 * initData styles the screen from an intent extra and shows the entry at index. After that, the
 * two buttons either remove the current entry (removeLastIdiom) or move through the list
 * (onNextClick), and step decides whether a tap reveals detail or advances. Both paths change the
 * LiveData fields of StudyState and persist them through saveProgress, which also runs on back,
 * before the screen finishes.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.IdiomStudy
import com.torrerix.education.data.IdiomStudyData
import com.torrerix.education.databinding.EducationIdiomLastActivityBinding
import com.tencent.mmkv.MMKV

import unnamed.StudyState
import unnamed.StringDecoder

class IdiomStudyLastActivity : BaseActivity<EducationIdiomLastActivityBinding>() {

    /**
     * viewModel refers to the StudyState object itself, so every change made here is seen by
     * anything else reading it.
     */
    val viewModel = StudyState
    /**
     * Read once, when the activity is constructed. removeAt on this reference changes the list
     * object that studyListLiveData held at that moment, and it stays null if the LiveData was
     * empty then.
     */
    val idioms = viewModel.studyListLiveData.value
    /**
     * Position of the current entry. Only onNextClick increases it. Removing an entry keeps index,
     * so the following entry slides into the same position.
     */
    var index = 0
    /**
     * With step 1, the next tap on no shows the current entry's detail and drops step to 0. With
     * step 0, the next tap advances and sets step back to 1.
     */
    var step: Int = 1//1-条目步骤
    override fun inflateBinding(): EducationIdiomLastActivityBinding {
        return EducationIdiomLastActivityBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * 保存学习进度到 MMKV
     */
    fun saveProgress() {
        // Each counter is stored as 0 when its LiveData value is null. Values sent with postValue
        // but not yet applied are not seen here, because only .value is read.
        val kv = MMKV.defaultMMKV()
        kv.encode(StringDecoder.decode(""), viewModel.countLiveData.value?:0)
        kv.encode(StringDecoder.decode(""), viewModel.stepLiveData.value?:0)
        kv.encode(StringDecoder.decode(""), viewModel.progressLiveData.value?:0)
        kv.encode(StringDecoder.decode(""), viewModel.selectedLiveData.value?:0)
        kv.encode(StringDecoder.decode(""), viewModel.resultLiveData.value?:0)

        val idioms = viewModel.studyListLiveData.value
        // Each entry is stored as a JSON string. A null list stores an empty set, and identical
        // JSON strings collapse into one element of the set.
        val jsonList = idioms?.map {
            it.toJson()
        } ?: emptyList()
        kv.encode(StringDecoder.decode(""), jsonList.toSet())
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + jsonList)

    }

    /**
     * Called only after initData has confirmed that the list is non-null and non-empty, which the
     * handlers' idioms!! accesses depend on.
     */
    fun initView() {
        binding.yes.setOnClickListener { removeLastIdiom() }
        binding.no.setOnClickListener { onNextClick() }
        binding.back.setOnClickListener {
            this.onBackPressed()
        }
    }


    override fun onBackPressed() {
        // Saves before the default back handling closes the screen.
        saveProgress()
        super.onBackPressed()
    }

    /**
     * Without the extra, styling is skipped entirely. A non-blank image URL takes precedence over
     * the two-colour top-to-bottom gradient.
     */
    override fun initData() {
        val data =
            this.intent.getSerializableExtra(StringDecoder.decode("")) as? IdiomStudyData
        if (data != null) {
            if (data.bgImgUrl.isNullOrBlank().not()) {
                GlideUtils.loadBackground(data.bgImgUrl!!, binding.root)
            } else {
                val startColor = Color.parseColor(data.bgColorStart ?: StringDecoder.decode(""))
                val endColor = Color.parseColor(data.bgColorEnd ?: StringDecoder.decode(""))
                val gp = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        startColor,
                        endColor
                    )
                )
                binding.root.background = gp
            }
            binding.theme.text = data.textString?: StringDecoder.decode("")
        }
        // Stops before any button is wired, so no handler ever runs on a missing or empty list.
        if (idioms == null || idioms!!.isEmpty()) {
            ToastUtils.showShort(StringDecoder.decode(""))
            finish()
            return
        }
        initView()
        // index is still 0 here, so the first entry is shown.
        if (index < idioms!!.size) {
            showIdiomCharacters(viewModel.studyListLiveData.value!![index])
        }

    }

    companion object {
        const val STATE_NEW = 0
        const val STATE_LEARNED = 1
    }

    /**
     * Handles the yes button, which drops the current entry from the list. Entries already marked
     * gonggu also lower progress by one.
     */
    private fun removeLastIdiom() {
        step = 1
        if(index> idioms!!.size){
            saveProgress()
            binding.no.visibility = View.GONE
            Toast.makeText(
                this@IdiomStudyLastActivity, StringDecoder.decode(""), Toast.LENGTH_SHORT
            ).show()
            finish()
            return
        }
        if(idioms.isNullOrEmpty()){
            Toast.makeText(this@IdiomStudyLastActivity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        if(idioms!![index].gonggu) {
            // When the entry is the last one, nothing is left at index after removal, so nothing
            // new is displayed.
            if(index+1>= idioms!!.size) {
                viewModel.progressLiveData.value = viewModel.progressLiveData.value!! - 1

                // Progress is clamped so that, for example, 0 becomes -1 and then 0 again.
                if(viewModel.progressLiveData.value!! < 0){
                    viewModel.progressLiveData.value = 0
                }
                viewModel.progressLiveData.postValue(viewModel.progressLiveData.value)
                idioms!!.removeAt(index)
                viewModel.studyListLiveData.value = idioms
                viewModel.studyListLiveData.postValue(idioms)
                // Assigns the value to itself, or 1 when it is null, so the later !! read followed
                // by + 1 has a value.
                viewModel.selectedLiveData.value = viewModel.selectedLiveData.value?:1
                viewModel.selectedLiveData.postValue(viewModel.selectedLiveData.value?:1)
                viewModel.studyListLiveData.postValue(idioms)
                saveProgress()

                // postValue is applied later on the main thread, and only the last value posted
                // before then is delivered. This increment therefore lands after saveProgress has
                // already run.
                viewModel.selectedLiveData.postValue(viewModel.selectedLiveData.value!! + 1)
                // Percentage of selectedPosition already removed. For example, selectedPosition 10
                // with 4 entries left gives 100 * 6 / 10 = 60.
                viewModel.countLiveData.value =
                    (100 * (viewModel.selectedPosition - idioms!!.size).toFloat() / viewModel.selectedPosition).toInt()
            }else{
                viewModel.progressLiveData.value = viewModel.progressLiveData.value!! - 1
                if(viewModel.progressLiveData.value!! < 0){
                    viewModel.progressLiveData.value = 0
                }
                viewModel.progressLiveData.postValue(viewModel.progressLiveData.value)
                // Removing first shifts the next entry into index, and that entry is then shown.
                idioms!!.removeAt(index)
                showIdiomCharacters(idioms!![index])
                viewModel.studyListLiveData.value = idioms
                viewModel.studyListLiveData.postValue(idioms)
                viewModel.selectedLiveData.value = viewModel.selectedLiveData.value?:1
                viewModel.selectedLiveData.postValue(viewModel.selectedLiveData.value?:1)
                viewModel.studyListLiveData.postValue(idioms)
                saveProgress()

                viewModel.selectedLiveData.postValue(viewModel.selectedLiveData.value!! + 1)
                viewModel.countLiveData.value =
                    (100 * (viewModel.selectedPosition - idioms!!.size).toFloat() / viewModel.selectedPosition).toInt()
            }
        } else if(index<idioms!!.size) {
            // An entry not marked gonggu is removed and the next one is shown, provided another
            // entry follows it.
            if(index+1<idioms!!.size) {
                idioms!!.removeAt(index)
                showIdiomCharacters(idioms!![index])
                viewModel.studyListLiveData.value = idioms
                viewModel.studyListLiveData.postValue(idioms)
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + index + "," + idioms)
            } else {
                Toast.makeText(
                    this@IdiomStudyLastActivity, StringDecoder.decode(""), Toast.LENGTH_SHORT
                ).show()
                // finish() does not return, so the removal and log below still run, with index
                // already reset to 0.
                index =0
                viewModel.selectedLiveData.postValue(viewModel.selectedLiveData.value?:1)
                viewModel.studyListLiveData.postValue(idioms)
                viewModel.studyListLiveData.value = idioms
                saveProgress()

                viewModel.selectedLiveData.postValue(viewModel.selectedLiveData.value!! + 1)
                viewModel.countLiveData.value =
                    (100 * (viewModel.selectedPosition - idioms!!.size).toFloat() / viewModel.selectedPosition).toInt()
                finish()

                idioms!!.removeAt(index)
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + index + "," + idioms)
            }
            // Runs after both non-gonggu cases, repeating the selected, list, save and count
            // update sequence.
            viewModel.selectedLiveData.postValue(viewModel.selectedLiveData.value?:1)
            viewModel.studyListLiveData.postValue(idioms)

            saveProgress()

            viewModel.selectedLiveData.postValue(viewModel.selectedLiveData.value!! + 1)
            viewModel.countLiveData.value =
                (100 * (viewModel.selectedPosition - idioms!!.size).toFloat() / viewModel.selectedPosition).toInt()
        } else {
            saveProgress()
            binding.no.visibility = View.GONE
            Toast.makeText(
                this@IdiomStudyLastActivity, StringDecoder.decode(""), Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }

    /**
     * Handles the no button, which reveals an entry's detail or moves past the entry.
     */
    private fun onNextClick() {
        if(step == 0){
        step = 1
        // The first time an entry is passed, it is marked gonggu and progress rises by one.
        if (!idioms!![index].gonggu) {
            idioms!![index].gonggu = true
            index += 1
            if (index < idioms!!.size) {
                showIdiomCharacters(idioms!![index])
                viewModel.progressLiveData.postValue(viewModel.progressLiveData.value!! + 1)
            } else {
                // Both calls compute from the same old value, so progress ends up one higher, not
                // two. The immediate assignment is what lets saveProgress store the new value.
                viewModel.progressLiveData.postValue(viewModel.progressLiveData.value!! + 1)
                viewModel.progressLiveData.value =
                    (viewModel.progressLiveData.value!! + 1)
                Toast.makeText(
                    this@IdiomStudyLastActivity, StringDecoder.decode(""), Toast.LENGTH_SHORT
                ).show()
                saveProgress()
                finish() // 学习完成
            }
        } else{
            // For an entry that is already marked, only index moves forward. On the last entry,
            // the screen saves and finishes instead.
            if(index+1>= idioms!!.size){
                Toast.makeText(
                    this@IdiomStudyLastActivity, StringDecoder.decode(""), Toast.LENGTH_SHORT
                ).show()
                saveProgress()
                finish()}else{
            index += 1}
        }
        }else{
            // Shows the detail of the current entry and arms the next tap to advance.
            if(index < idioms!!.size) {
                val idiom = idioms!![index]
                showIdiomDetail(idiom)
            }
            step -= 1
        }

    }

    /**
     * Requires a phrase of at least four characters and a pinyin string with at least four
     * comma-separated parts. Shorter input throws on the indexed reads.
     */
    fun showIdiomDetail(idiom: IdiomStudy) {
        val words = splitPinyin(idiom.pinyin)
        val char1 = idiom.phrase[0]
        val char2 = idiom.phrase[1]
        val char3 = idiom.phrase[2]
        val char4 = idiom.phrase[3]

        val pinyin1 = words[0]
        val pinyin2 = words[1]
        val pinyin3 = words[2]
        val pinyin4 = words[3]

        val meaning = idiom.definition
        val example = idiom.example
        val origin = idiom.origin
        val syntax = idiom.syntax
        with(binding) {
            text1.text = char1.toString()
            text2.text = char2.toString()
            text3.text = char3.toString()
            text4.text = char4.toString()

            text11.text = pinyin1
            text22.text = pinyin2
            text33.text = pinyin3
            text44.text = pinyin4
        }


        binding.shiyi.text = meaning
        binding.shili.text = origin
        binding.liju.text = example
        binding.yufa.text = syntax
    }

    /**
     * 展示成语(拼音和四个汉字)
     */
    fun showIdiomCharacters(idiom: IdiomStudy) {
        // Same character and pinyin layout as showIdiomDetail. The four detail fields are blanked
        // so the previous entry's detail does not linger.
        val words = splitPinyin(idiom.pinyin)
        val char1 = idiom.phrase[0]
        val char2 = idiom.phrase[1]
        val char3 = idiom.phrase[2]
        val char4 = idiom.phrase[3]
        Log.d(StringDecoder.decode(""), idiom.phrase)
        Log.d(StringDecoder.decode(""), words.size.toString())

        val pinyin1 = words[0]
        val pinyin2 = words[1]
        val pinyin3 = words[2]
        val pinyin4 = words[3]

        with(binding) {
            text1.text = char1.toString()
            text2.text = char2.toString()
            text3.text = char3.toString()
            text4.text = char4.toString()

            text11.text = pinyin1
            text22.text = pinyin2
            text33.text = pinyin3
            text44.text = pinyin4
        }

        binding.shiyi.text = ""
        binding.shili.text = ""
        binding.liju.text = ""
        binding.yufa.text = ""
    }

    /**
     * Splits on commas only, with no trimming. For example, "a, b" gives "a" and " b", and an
     * empty string gives a single empty element. The parts are copied into a new ArrayList.
     */
    fun splitPinyin(pinyinWithNumber: String): List<String> {
        // 按逗号拆分
        val parts = pinyinWithNumber.split(',')
        val result = ArrayList<String>()
        result.addAll(parts)
        return result
    }
}
