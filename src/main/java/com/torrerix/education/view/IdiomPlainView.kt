/*
 * Shows one four-character phrase card with per-character pinyin, meaning and example, chosen from
 * a JSON list. setDataListJson parses the list and keeps the same entry for the whole day by
 * comparing a stored date with today. On a new day pickRandomItem draws an index and saveState
 * stores it with the date in MMKV. currentItem, also exposed as item, is the shared index that the
 * refresh button and the day check both feed into setTextItems.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.PhraseData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.databinding.EducationIdiomCardLayoutBinding
import com.tencent.mmkv.MMKV
import java.util.ArrayList
import kotlin.random.Random
import unnamed.DateUtils3
import unnamed.StringCrypto

class IdiomPlainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    private val binding = EducationIdiomCardLayoutBinding.inflate(LayoutInflater.from(context))
    private var currentItem = 0
    private val phrases = mutableListOf<PhraseData>()

    init {
        addView(binding.root, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Reads characters 0 to 3 of phrase and entries 0 to 3 of the split pinyin, so both need at
     * least four, or indexing throws.
     */
    private fun setTextItems(item: PhraseData) {
        val pinyin = splitPinyin(item.pinyin)

        val label1 = item.phrase[0]    // 第1个字符（如"一"）
        val label2 = item.phrase[1]    // 第2个字符（如"马"）
        val label3 = item.phrase[2]    // 第3个字符（如"平"）
        val label4 = item.phrase[3]    // 第4个字符（如"川"）

        val label11 = pinyin[0]  // 第1个拼音（如"yī"）
        val label22 = pinyin[1]  // 第2个拼音（如"mǎ"）
        val label33 = pinyin[2]  // 第3个拼音（如"píng"）
        val label44 = pinyin[3]  // 第4个拼音（如"chuān"）

        val meaning = item.definition
        val example = item.example

        binding.label1.text = label1.toString()
        binding.label2.text = label2.toString()
        binding.label3.text = label3.toString()
        binding.label4.text = label4.toString()
        binding.label11.text = label11
        binding.label22.text = label22
        binding.label33.text = label33
        binding.label44.text = label44

        binding.meaningText.text = meaning
        binding.exampleText.text = example
    }

    /**
     * Splits on every comma without trimming, so "yī, mǎ" gives "yī" and " mǎ", and an empty
     * string gives one empty entry.
     */
    fun splitPinyin(pinyinString: String): List<String> {
        // 拼音以逗号分隔
        val syllables = ArrayList<String>()
        syllables.addAll(pinyinString.split(','))
        return syllables
    }

    /**
     * Stores the index and today's date so a later call on the same day can restore the index
     * through getLastRandom.
     */
    fun saveState() {
        MMKV.defaultMMKV().encode(StringCrypto.encrypt(""), currentItem)
        MMKV.defaultMMKV().encode(StringCrypto.encrypt(""), DateUtils3.instance.getTodayDotted())
    }

    var item: Int
        get() = currentItem
        set(value) {
            currentItem = value
        }

    /**
     * With the empty default, a first run never matches today's date, which forces a new pick.
     */
    fun getLastDay(): String {
        return MMKV.defaultMMKV().decodeString(StringCrypto.encrypt(""), "")!!
    }

    /**
     * Falls back to index 0 when nothing is stored.
     */
    fun getLastRandom(): Int {
        return MMKV.defaultMMKV().decodeInt(StringCrypto.encrypt(""), 0)
    }


    override fun initView() {

    }


    override fun onPause() {

    }

    override fun onDetach() {

    }

    /**
     * The background setters style the inflated layout's background view rather than this frame
     * itself.
     */
    override fun setBackground(background: Drawable?) {
        binding.background.background = background
    }

    override fun setBackgroundColor(color: Int) {
        binding.background.setBackgroundColor(color)
    }

    override fun setBackgroundResource(resId: Int) {
        binding.background.setBackgroundResource(resId)
    }

    override fun setDataJson(dataJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {
        //同一天返回同一个item，不同天返回随机的一个
        val str=StringCrypto.encrypt("")
        val list: MutableList<PhraseData> = Gson().fromJson(dataListJson, object : TypeToken<MutableList<PhraseData>>() {}.type)
        if (list.isEmpty()) {
            val defaultList: List<PhraseData> = Gson().fromJson(str, object : TypeToken<List<PhraseData>>() {}.type)
            list.addAll(defaultList)
        }
        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt("") + list)
        if (list.isNotEmpty()) {
            phrases.addAll(list)
        }
        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt("") + phrases)

        // Any mismatch, including no stored date, picks and saves a new index; otherwise the
        // stored index is reused.
        if (getLastDay() != DateUtils3.instance.getTodayDotted()) {
            pickRandomItem()
            saveState()
        } else {
            item = getLastRandom()
        }

        // The modulo wraps a stored index into the list, so a stored index of 7 with 5 entries
        // shows entry 2.
        setTextItems(phrases[item % list.size])
        binding.refreshText.setOnClickListener {
            pickRandomItem()
            setTextItems(phrases[item  % list.size])
        }
    }

    /**
     * Random.nextInt(0, size) returns a value from 0 to size minus 1, and it throws when phrases
     * is empty.
     */
    fun pickRandomItem() {
        currentItem = Random.nextInt(0, phrases.size)
        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt("") + currentItem)
        saveState()
    }

    override fun setViewJson(viewJson: String) {
    }


    override fun onResume() {

    }
}
