/*
 * Shows an idiom-study card whose colours, icon and text come from IdiomStudyData, and whose
 * progress and counters come from StudyState LiveData. setDataJson stores the style data and
 * initView applies it through applyStyle, so setDataJson must run first. setDataListJson parses
 * and filters the idiom list, restores saved counters through loadFromStorage, seeds the list on
 * the first run, wires two buttons to the study activities, and observes StudyState to refresh the
 * labels and the progress bar. onPause writes the counters and the list back to MMKV through
 * saveProgress.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.DailySaysData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.IdiomStudyActivity
import com.torrerix.education.activity.IdiomStudyLastActivity
import com.torrerix.education.data.IdiomStudy
import com.torrerix.education.data.IdiomStudyData
import com.torrerix.education.databinding.EducationIdiomStudyLayoutBinding
import com.tencent.mmkv.MMKV
import unnamed.AppLog
import com.bumptech.glide.Glide
import unnamed.StringCrypto.enByte
import unnamed.StudyState

/**
 * 成语学习小组件
 *
 * 用于成语学习的视图组件，负责显示成语学习界面。
 * 支持进度显示、学习状态管理、页面跳转等功能。
 */
class IdiomStudyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
    /** 成语学习数据模型 */
    private var studyData: IdiomStudyData? = null
    
    var item = 0
    /** 布局绑定对象，用于访问界面元素 */
    private val binding: EducationIdiomStudyLayoutBinding

    /**
     * The binding is inflated without a parent and then added to this FrameLayout with
     * WRAP_CONTENT in both directions.
     */
    init {
        // 初始化视图绑定并添加到布局中
        binding = EducationIdiomStudyLayoutBinding.inflate(LayoutInflater.from(context))
        addView(binding.root, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    /**
     * 是否为首次加载（默认为 true）
     */
    val fisrt: Boolean
        get() = MMKV.defaultMMKV().decodeBool(enByte(""), true)

    /**
     * 应用样式到视图组件
     * 包括文本颜色、按钮颜色、背景等样式设置
     */
    private fun applyStyle() {
        // If setDataJson has not run, or its parse gave null, the method returns and nothing is
        // styled.
        val data = studyData ?: return

        // 设置文本颜色
        data.textColor?.let { t ->
            val color = Color.parseColor(t)
            // One parsed colour is applied to all five labels; Color.parseColor accepts forms such
            // as #RRGGBB or #AARRGGBB.
            binding.change.setTextColor(color)
            binding.textView45.setTextColor(color)
            binding.textView46.setTextColor(color)
            binding.textView47.setTextColor(color)
            binding.text58.setTextColor(color)
        }

        // 设置按钮颜色
        data.buttonColor?.let { bg ->
            binding.study.setBackgroundColor(Color.parseColor(bg))
        }

        // 设置图标
        data.imageIcon?.let { icon ->
            Glide.with(context).load(icon).into(binding.image)
        }

        // 设置文本内容
        binding.theme.text = data.textString ?: enByte("")

        // 设置渐变背景
        val colors = intArrayOf(
            Color.parseColor(data.bgColorStart),
            Color.parseColor(data.bgColorEnd)
        )
        // The gradient runs from bgColorStart at the top to bgColorEnd at the bottom, and the same
        // drawable instance backs both views.
        val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        binding.roundConstraintLayout3.background = drawable
        binding.round4.background = drawable
    }

    /**
     * 从持久化存储中加载保存的学习数据
     */
    fun loadFromStorage() {
        // Keys that are absent fall back to 0 and to an empty set, so a fresh install starts with
        // zero counters and an empty list. Setting LiveData.value directly requires the main
        // thread.
        val mmkv = MMKV.defaultMMKV()

        // 加载各种状态数据，默认值为0
        StudyState.countLiveData.value = mmkv.decodeInt(enByte(""), 0)
        StudyState.stepLiveData.value = mmkv.decodeInt(enByte(""), 0)
        StudyState.progressLiveData.value = mmkv.decodeInt(enByte(""), 0)
        StudyState.selectedLiveData.value = mmkv.decodeInt(enByte(""), 0)
        StudyState.resultLiveData.value = mmkv.decodeInt(enByte(""), 0)

        // 加载学习列表
        val list = mmkv.decodeStringSet(enByte(""), emptySet())
        // Each stored JSON string is rebuilt into an IdiomStudy with IdiomStudy.fromJson.
        StudyState.studyListLiveData.value = list.map { jsonString ->
            IdiomStudy.fromJson(jsonString)
        }.toMutableList()

        // 记录调试信息
        Log.d(enByte(""), "${enByte("")}$list")
    }

    private fun handleDailySays(data: DailySaysData) {
    }

    override fun onResume() {
    }

    /**
     * 设置视图JSON数据 - 空实现
     * 
     * @param viewJson 视图配置JSON字符串
     */
    override fun setViewJson(viewJson: String) {
    }

    /**
     * 设置成语学习数据
     * 
     * @param dataJson 包含成语学习数据的JSON字符串
     */
    override fun setDataJson(dataJson: String) {
        // studyData is only stored here; it takes effect when initView calls applyStyle and when a
        // button is clicked.
        studyData = Gson().fromJson(dataJson, IdiomStudyData::class.java)
    }

    /**
     * 设置成语列表数据
     * 
     * 处理成语列表数据，包括解析、筛选和初始化学习状态
     * 
     * @param dataListJson 包含成语列表数据的JSON字符串
     */
    override fun setDataListJson(dataListJson: String) {
        AppLog.dLong(enByte(""), dataListJson)
        // 解析成语列表数据
        var idioms = Gson().fromJson<MutableList<IdiomStudy>>(dataListJson, object : TypeToken<MutableList<IdiomStudy>>() {}.type)

        // 如果列表为空，创建默认数据
        if (idioms.isEmpty()) {
            // This placeholder has id 1 and still passes through the filter below, so it is kept
            // only if its own fields pass the same length checks.
            idioms.add(IdiomStudy(1, enByte(""), enByte(""), enByte(""), enByte(""), enByte(""), enByte("")))
        }

        // 筛选符合条件的成语（4字成语且拼音有4个音节）
        idioms = idioms.filter {
            // An entry is kept only if its phrase has exactly four characters and its pinyin
            // splits into exactly four parts. For example, 画蛇添足 with four syllables is kept, while
            // a five-character phrase is dropped.
            it.phrase.length == 4 && it.pinyin.split(enByte("")).size == 4
        }.toMutableList()

        // 初始化选中位置
        StudyState.selectedPosition = idioms.size
        // selectedPosition now holds the total count of valid idioms, and the labels below treat
        // it as the denominator.
        Log.d(enByte(""), "${enByte("")}$idioms")
        
        // 加载保存的学习数据
        loadFromStorage()
        
        // 首次使用时初始化数据
        if (fisrt) {
            // On the first run the filtered list replaces whatever loadFromStorage restored, and
            // the flag is then cleared, so later calls keep the stored list.
            StudyState.studyListLiveData.postValue(idioms);
            StudyState.studyListLiveData.value = idioms
            clearFirstFlag()
            // The label reads done/total, where done is total minus remaining. Right after
            // seeding, remaining equals total, so 10 idioms show "0/10".
            binding.size.text = "${StudyState.selectedPosition - StudyState.studyListLiveData.value!!.size}/${StudyState.selectedPosition}"
            Log.d(enByte(""), "${enByte("")}${StudyState.studyListLiveData.value!!.size}," +
                    "")
        }

        // 设置按钮点击事件
        binding.study.setOnClickListener { v: View? ->
            // 打开最后一个学习页面
            val intent = Intent(this.context, IdiomStudyLastActivity::class.java)
            // studyData is read when the click happens, so a later setDataJson call is reflected
            // in the extra.
            intent.putExtra(enByte(""), studyData)
            this.context.startActivity(intent)
        }
        binding.change.setOnClickListener { v: View? ->
            // 打开学习页面
            val intent = Intent(this.context, IdiomStudyActivity::class.java)
            // The change button opens IdiomStudyActivity with the same studyData extra.
            intent.putExtra(enByte(""), studyData)
            this.context.startActivity(intent)
        }
        // 添加生命周期感知的观察者以更新UI
        // 监听计数器数据变化
        binding.progress.let { StudyState.countLiveData.observe((context as LifecycleOwner), object : Observer<Int?> {
            // The hosting context must be a LifecycleOwner; each call to setDataListJson registers
            // another observer on every LiveData. The bar is set straight to the count value, and
            // the done/total label is recomputed.
            override fun onChanged(value: Int?) {
                binding.progress.progress = value!!
                // 更新剩余数量文本

                binding.size.text = "${StudyState.selectedPosition - StudyState.studyListLiveData.value!!.size}/${StudyState.selectedPosition}"
            }
        }) }
        // 监听选中数据变化
        binding.daixuexi.let { StudyState.selectedLiveData.observe((context as LifecycleOwner), object : Observer<Int?> {
            override fun onChanged(value: Int?) {

                // The label shows total minus the selected value, so 10 total and 4 selected gives
                // "6". The bar then shows the percent done: 10 total with 7 remaining gives
                // 100*3/10 = 30.
                binding.daixuexi.text = (StudyState.selectedPosition - value!!).toString()

                // 更新进度条
                binding.progress.progress = (100 * (StudyState.selectedPosition - StudyState.studyListLiveData.value!!.size).toFloat() / StudyState.selectedPosition.toFloat()).toInt()
            }
        }) }
        // 监听步骤数据变化
        binding.everyday.let { StudyState.stepLiveData.observe((context as LifecycleOwner), object : Observer<Int?> {
            override fun onChanged(value: Int?) {

                // The step value is shown after a fixed prefix.
                binding.everyday.text = "${enByte("")}$value"
            }
        }) }
        // 监听进度数据变化
        binding.xugonggu.let { StudyState.progressLiveData.observe((context as LifecycleOwner), object : Observer<Int?> {
            override fun onChanged(value: Int?) {

                // A null value is shown as the text "null", because that is what Kotlin's toString
                // gives for null.
                binding.xugonggu.text = value.toString()
            }
        }) }
        // The label and bar are set now, because LiveData only calls observers while the owner is
        // at least STARTED.
        binding.size.text = "${StudyState.selectedPosition - StudyState.studyListLiveData.value!!.size}/${StudyState.selectedPosition}"
        binding.progress.progress = (100 * (StudyState.selectedPosition - StudyState.studyListLiveData.value!!.size).toFloat() / StudyState.selectedPosition.toFloat()).toInt()
    }

    /**
     * 保存当前学习进度到持久化存储
     * 
     * 使用MMKV存储各种状态数据
     */
    fun saveProgress() {
        // Null LiveData values are stored as 0, which matches the defaults used by
        // loadFromStorage.
        val mmkv = MMKV.defaultMMKV()
        
        // 保存各种状态数据
        mmkv.encode(enByte(""), StudyState.countLiveData.value ?: 0)
        mmkv.encode(enByte(""), StudyState.stepLiveData.value ?: 0)
        mmkv.encode(enByte(""), StudyState.progressLiveData.value ?: 0)
        mmkv.encode(enByte(""), StudyState.selectedLiveData.value ?: 0)
        mmkv.encode(enByte(""), StudyState.resultLiveData.value ?: 0)
        
        // 保存学习列表
        val list = StudyState.studyListLiveData.value?.map { study ->
            study.toJson()
        } ?: emptyList()
        // Converting to a set merges identical JSON strings, so duplicate entries are saved once,
        // and the order of the list is not kept by the set type.
        mmkv.encode(enByte(""), list.toSet())
    }

    override fun initView() {

        // Styling depends on studyData already being set by setDataJson.
        applyStyle()

    }

    override fun setBackground(background: Drawable?) {
        // Background changes go to the inner background view from the layout, not to this
        // FrameLayout.
        binding.background.setBackground(background)
    }

    override fun setBackgroundColor(color: Int) {
        binding.background.setBackgroundColor(color)
    }

    override fun setBackgroundResource(resid: Int) {
        binding.background.setBackgroundResource(resid)
    }

    override fun onPause() {
        // Pausing saves the current progress, so it can be restored by loadFromStorage on the next
        // setDataListJson call.
        saveProgress()
    }

    /**
     * 清除持久化存储中的"首次使用"标志
     * 
     * 调用此方法后，下次加载数据时不再显示首次使用的初始内容
     */
    fun clearFirstFlag() {
        // The fisrt getter defaults to true when its key is absent, so it reads true until this
        // write has happened.
        MMKV.defaultMMKV().encode(enByte(""), false)
    }

    public override fun onDetach() {}
}
