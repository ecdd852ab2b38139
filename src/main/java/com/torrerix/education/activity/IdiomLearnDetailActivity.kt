/*
 * Runs an idiom flashcard screen that shows one idiom at a time, with its four characters, their
 * pinyin, and its explanation, source and example. initData fetches the MMKV store and then calls
 * initView. initView reads the start index, the mode and the styling from the intent, and loads
 * two idiom lists stored as JSON in MMKV. It then styles the screen and wires the buttons. The
 * lists, currentIndex and isRandomMode are shared state: the click handlers change them, and
 * showCurrentIdiom reads them. Random mode draws from wordList and stops with a toast when it is
 * empty, while sequential mode loops through reviewList.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.IdiomLearnViewData
import com.torrerix.education.databinding.EducationActivityIdiomLearnDetailBinding
import com.torrerix.education.viewmodel.IdiomLearnViewModel
import com.tencent.mmkv.MMKV
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto

class IdiomLearnDetailActivity :
    BaseActivity<EducationActivityIdiomLearnDetailBinding>() {
    /**
     * Styling taken from the intent; the whole layout setup only runs if this is non-null.
     */
    private var viewData: IdiomLearnViewData? = null
    /**
     * Chooses which list is shown and how Next moves: a random pick from wordList, or the next
     * item of reviewList.
     */
    private var isRandomMode: Boolean = false
    /**
     * Index into whichever list isRandomMode selects; it starts at the value passed in the intent,
     * or 0 if none was passed.
     */
    private var currentIndex = 0
    private lateinit var mmkv: MMKV
    /**
     * Stays an empty list when the stored string is missing or empty, so the random-mode empty
     * check in the Next handler still works.
     */
    private var wordList: List<IdiomStoreData> = ArrayList()
    private var reviewList: List<IdiomStoreData> = ArrayList()
    private val viewModel: IdiomLearnViewModel by lazy { IdiomLearnViewModel() }

    private fun initView() {
        // This cast throws if the extra is absent or of another type, so callers must always pass
        // an IdiomLearnViewData.
        viewData = intent.getSerializableExtra(StringCrypto.encrypt("")) as IdiomLearnViewData
        currentIndex = intent.getIntExtra(StringCrypto.encrypt(""),0)
        isRandomMode=intent.getBooleanExtra(StringCrypto.encrypt(""),false)

        // A null from MMKV becomes "", so an empty value and a missing key are treated the same
        // and Gson is skipped.
        val idiomWords= mmkv.getString(StringCrypto.encrypt(""), "")?:""
        if(idiomWords.isNotEmpty()){
            wordList= Gson().fromJson(idiomWords,
                object : TypeToken<List<IdiomStoreData>?>() {}.type)
        }
        val idiomWords2= mmkv.getString(StringCrypto.encrypt(""), "")?:""
        if(idiomWords2.isNotEmpty()){
            reviewList= Gson().fromJson(idiomWords2,
                object : TypeToken<List<IdiomStoreData>?>() {}.type)
        }

        binding.apply {

            // Runs only when the intent supplied viewData; without it, nothing is styled, no idiom
            // is shown and no button is wired.
            viewData?.let { model ->
                if(!isRandomMode){
                    tvNext.visibility= View.VISIBLE
                    detailGroup.visibility= View.VISIBLE
                }else{
                    tvNext.visibility= View.GONE
                    detailGroup.visibility= View.GONE
                }

                // 任务背景
                if (model.bgImgUrl.isNotBlank()) {
                    GlideUtils.loadBackground(model.bgImgUrl, root)
                } else {
                    root.setBackgroundColor(Color.parseColor(model.themeColor))
                }
                // 弹框背景颜色
                val startColor = Color.parseColor(model.bgColorStart)
                val endColor = Color.parseColor(model.bgColorEnd)
                // The idiom panel fades from bgColorStart at the top to bgColorEnd at the bottom.
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(startColor, endColor) // 渐变起始色和结束色
                )
                idiomLayout.background = gradientDrawable
                // 查看详情
                tvShowDetail.setBackgroundColor(Color.parseColor(model.themeColor))

                // 多行文本可滚动
                idiomExplain.movementMethod = ScrollingMovementMethod.getInstance()
                idiomFrom.movementMethod = ScrollingMovementMethod.getInstance()
                idiomExample.movementMethod = ScrollingMovementMethod.getInstance()

                // 加载成语的四个字的文字图片
                Glide.with(applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(idiom1Binding.idiomBg)
                Glide.with(applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(idiom2Binding.idiomBg)
                Glide.with(applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(idiom3Binding.idiomBg)
                Glide.with(applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(idiom4Binding.idiomBg)

                // 设置成语内容
                showCurrentIdiom()


                // 加载成语数据
                viewModel.learnListData.observe(this@IdiomLearnDetailActivity){
                    // When new data arrives, the list held before the update is passed to
                    // sendLearnList, Next becomes visible, and then wordList is replaced.
                    viewModel.sendLearnList(this@IdiomLearnDetailActivity, wordList)
                    tvNext.visibility = View.VISIBLE
                    wordList=it
                }

                // 查看详情
                tvShowDetail.setOnClickListener {
                    detailGroup.visibility = View.VISIBLE
                    operateGroup.visibility = View.VISIBLE
                    tvShowDetail.visibility = View.GONE
                }
                // 不认识
                tvNotKnow.setOnClickListener {
                    tvNext.visibility = View.VISIBLE
                    operateGroup.visibility = View.GONE
                }
                // 认识
                tvHaveLearned.setOnClickListener {
                    tvNext.visibility = View.VISIBLE
                    operateGroup.visibility = View.GONE

                    // Hands both lists, the current index and the store to the view model. The
                    // casts need the runtime lists to be mutable.
                    viewModel.markLearned(reviewList as MutableList,wordList as MutableList,currentIndex, mmkv)
                }
                // 下一个
                tvNext.setOnClickListener {
                    if(isRandomMode){
                        if(wordList.isEmpty()){
                            ToastUtils.showShort(StringCrypto.encrypt(""))
                            return@setOnClickListener
                        }

                        detailGroup.visibility = View.GONE
                        operateGroup.visibility = View.GONE
                        tvNext.visibility = View.GONE
                        tvShowDetail.visibility = View.VISIBLE
                        // Shuffling all indices and taking the first gives one uniformly random
                        // index. For example, with 5 words it could be any of 0 to 4.
                        currentIndex=wordList.indices.shuffled().first()
                        showCurrentIdiom()
                    }else {
                        detailGroup.visibility = View.VISIBLE
                        operateGroup.visibility = View.GONE
                        tvNext.visibility = View.VISIBLE
                        tvShowDetail.visibility = View.GONE
                        // Wraps at the end of the list. For example, with 3 items, index 2 gives 3
                        // > 2, so the index resets to 0; index 1 becomes 2.
                        if (currentIndex + 1 > reviewList.size-1) {
                            currentIndex = 0
                        } else {
                            currentIndex += 1
                        }
                        showCurrentIdiom()
                    }
                }

                // 返回
                idiomBack.setOnClickListener {
                    finish()
                }
            }
        }
    }
    /**
     * Renders the idiom at currentIndex. The index must be valid for the selected list, or the
     * lookup throws.
     */
    private fun showCurrentIdiom() {
        val path = if(isRandomMode) {
            wordList[currentIndex]
        } else{
            val item = reviewList[currentIndex]
            // The sendAction notification only happens in sequential mode, once per idiom shown.
            viewModel.sendAction(this@IdiomLearnDetailActivity)
            item }

        // Assumes the name has at least four characters. Each character goes into its own tile,
        // whose image was loaded in initView.
        binding.idiom1Binding.idiomTv.text = path.name[0].toString()
        binding.idiom2Binding.idiomTv.text = path.name[1].toString()
        binding.idiom3Binding.idiomTv.text = path.name[2].toString()
        binding.idiom4Binding.idiomTv.text = path.name[3].toString()

        // Pinyin must be four syllables separated by single spaces. For example, "a b c d" splits
        // into four parts; fewer parts makes the indexing below throw.
        val pinyinSegment=path.pinyin.split(" ")
        binding.pinyin1.text=pinyinSegment[0]
        binding.pinyin2.text=pinyinSegment[1]
        binding.pinyin3.text=pinyinSegment[2]
        binding.pinyin4.text=pinyinSegment[3]

        binding.idiomExplain.text = path.explain
        binding.idiomFrom.text = path.from
        binding.idiomExample.text = path.example
    }

    override fun inflateBinding(): EducationActivityIdiomLearnDetailBinding {
        return EducationActivityIdiomLearnDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Must come before initView, because initView reads the lateinit mmkv right away.
        mmkv = unnamed.MmkvManager.instance.getInstance(this)
        initView()
    }

}
