/*
 * Runs a daily idiom study screen. At start it restores two saved idiom lists and a saved page
 * number, then requests idiom data, and on arrival builds a queue of up to five page idioms
 * followed by stored entries from knownIdioms. Its two buttons either cycle past the shown idiom
 * or remove it from the queue, moving it between knownIdioms and unknownIdioms, and an empty queue
 * opens DailyNewIdiomEndActivity. onPause writes the page number, a timestamp and both lists back,
 * and loadIdiomPage reads that timestamp on the next visit to decide whether to advance a page.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.text.format.DateUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.DailyIdiomData
import com.torrerix.education.data.DailyNewIdiomViewData
import com.torrerix.education.databinding.EducationActivityDailyNewIdiomBinding
import com.torrerix.education.viewmodel.DailyNewIdiomViewModel
import com.torrerix.education.viewmodel.JsonEducationViewModel
import com.torrerix.component.util.GlideUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto
import unnamed.ToastHelper
import kotlin.math.min

class DailyNewIdiomActivity : BaseActivity<EducationActivityDailyNewIdiomBinding>() {
    private lateinit var viewData: DailyNewIdiomViewData
    private var currentIndex = 0
    private var pageIndex = 0
    private var totalCount = 0
    private var batchSize = 0
    private var allIdioms: List<DailyIdiomData> = ArrayList()
    private var currentIdioms: MutableList<DailyIdiomData> = ArrayList()
    private val viewModel: DailyNewIdiomViewModel = DailyNewIdiomViewModel();
    private var knownIdioms: MutableList<DailyIdiomData> = ArrayList()
    private var unknownIdioms: MutableList<DailyIdiomData> = ArrayList()
    /**
     * Starts at 1, so the counter shows the position of the idiom on screen. For example, "1/7"
     * appears before any idiom is removed.
     */
    private var finishedCount = 1

    override fun initData() {
        unknownIdioms = viewModel.loadIdioms(this)
        knownIdioms = viewModel.loadIdiomList(this)
        initViewData()
        initHttp()
        // The saved page defaults to 0 when nothing is stored, and loadIdiomPage may advance it
        // later.
        pageIndex =
            MmkvManager.instance.getInstance(context = this).getInt(StringCrypto.encrypt(""), 0)
        binding.back.setOnClickListener {
            finish()
        }

        // Adds the shown idiom to knownIdioms once, because the contains check prevents
        // duplicates. It then steps to the next idiom and wraps to 0 after the last. The idiom
        // stays in the queue, so this button never ends the session.
        binding.uncontrol.setOnClickListener {
            if (currentIdioms.isEmpty()) return@setOnClickListener
            if (!knownIdioms.contains(currentIdioms[currentIndex])) {
                knownIdioms.add(currentIdioms[currentIndex])
            }
            if (currentIdioms.size == 1) {
                Toast.makeText(this, StringCrypto.encrypt(""), Toast.LENGTH_SHORT)
                    .show()
            }
            currentIndex++
            if (currentIndex >= currentIdioms.size) {
                currentIndex = 0
            }
            showCurrentIdiom()
        }

        // Takes the shown idiom out of knownIdioms and puts it at the front of unknownIdioms
        // without duplicating it. It then drops the idiom from the queue and raises finishedCount.
        binding.control.setOnClickListener {
            if (currentIdioms.isEmpty()) return@setOnClickListener
            if (knownIdioms.contains(currentIdioms[currentIndex])) {
                knownIdioms.remove(currentIdioms[currentIndex])
            }
            if (!unknownIdioms.contains(currentIdioms[currentIndex])) {
                unknownIdioms.add(0, currentIdioms[currentIndex])
            }
            currentIdioms.removeAt(currentIndex)
            finishedCount++
            currentIndex = 0
            // Once every idiom has been removed, the screen closes and the end screen opens with
            // the same viewData.
            if (currentIdioms.isEmpty()) {
                finish()
                val intent = Intent(this, DailyNewIdiomEndActivity::class.java)
                intent.putExtra(StringCrypto.encrypt(""), viewData)
                startActivity(intent)
                return@setOnClickListener
            }
            showCurrentIdiom()
        }

        binding.icon.setOnClickListener {
            val intent = Intent(this, ControlIdiomActivity::class.java)
            intent.putExtra(StringCrypto.encrypt(""), viewData)
            startActivity(intent)
        }
    }

    private fun initViewData() {
        // The screen cannot run without this extra. A missing value throws here, before any click
        // listener is attached.
        viewData = intent.getSerializableExtra(StringCrypto.encrypt(""))
                as DailyNewIdiomViewData?
            ?: throw NullPointerException(StringCrypto.encrypt(""))
        Glide.with(this).load(StringCrypto.encrypt(""))
            .into(binding.img1)
        Glide.with(this).load(StringCrypto.encrypt(""))
            .into(binding.img2)
        Glide.with(this).load(StringCrypto.encrypt(""))
            .into(binding.img3)
        Glide.with(this).load(StringCrypto.encrypt(""))
            .into(binding.img4)
        Glide.with(this).load(viewData.iconImgUrl)
            .into(binding.icon)
        Glide.with(this).load(viewData.lineImgUrl)
            .into(binding.line)
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // can parse.
        val color = Color.parseColor(viewData.themeColor)
        binding.py.setTextColor(color)
        binding.js.setTextColor(color)
        binding.dh.setTextColor(color)
        binding.wj.setTextColor(color)
        binding.uncontrol.setTextColor(color)
        binding.half.setBackgroundColor(color)
        binding.control.setBackgroundColor(color)
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
    }

    private fun onIdiomsLoaded(idioms: List<DailyIdiomData>?) {
        lifecycleScope.launch {
            // A null or empty result shows a toast for 1000 ms and closes the screen. Otherwise
            // the list is kept as allIdioms and the page is built on the main thread.
            if (idioms == null || idioms.isEmpty()) {
                withContext(Dispatchers.Main) {
                    ToastHelper.showToast(
                        this@DailyNewIdiomActivity, StringCrypto.encrypt(""), 1000L
                    )
                    finish()
                }
                return@launch
            }
            allIdioms = idioms
            withContext(Dispatchers.Main) {
                loadIdiomPage()
            }
        }
    }

    private fun showCurrentIdiom() {
        // totalCount is fixed when the page is built, so only the left number changes as idioms
        // are removed.
        binding.half.text = "$finishedCount/$totalCount"
        // Each of the four text views shows one character of the idiom. This needs idiom strings
        // of at least four characters; a shorter one throws StringIndexOutOfBoundsException.
        binding.text1.setText(currentIdioms[currentIndex].idiom[0].toString())
        binding.text2.setText(currentIdioms[currentIndex].idiom[1].toString())
        binding.text3.setText(currentIdioms[currentIndex].idiom[2].toString())
        binding.text4.setText(currentIdioms[currentIndex].idiom[3].toString())
        binding.pyText.setText(currentIdioms[currentIndex].spell)
        binding.jsText.setText(currentIdioms[currentIndex].explain)
        binding.dhText.setText(currentIdioms[currentIndex].situation)
        binding.wjText.setText(currentIdioms[currentIndex].mistakes)
    }

    private fun loadIdiomPage() {
        // A flag of 1 forces a page advance whatever the date; the default is -1.
        val flag = intent.getIntExtra(StringCrypto.encrypt(""), -1)
        val saveDate = MmkvManager.instance.getInstance(context = this)
            .getLong(StringCrypto.encrypt(""), System.currentTimeMillis())
        if ((!DateUtils.isToday(saveDate)) || flag == 1) {
            pageIndex++
            if (pageIndex >= allIdioms.size / 5) { // Reset to the first page if exceeding total pages.
                pageIndex = 0
                knownIdioms.clear()
                unknownIdioms.clear()
            }
        }

        currentIndex = 0
        // The slice runs from pageIndex * 5 up to (pageIndex + 1) * 5, clamped to the list size.
        // For example, page 9 of 47 items gives indices 45 and 46.
        for (item in allIdioms.subList(
            pageIndex * 5, min(
                (pageIndex + 1) * 5, allIdioms.size
            )
        )) {
            if (!unknownIdioms.contains(item)) {   //已经认识了就不需要再加入了
                currentIdioms.add(item)
            }
        }
        // batchSize records the count of page idioms before the knownIdioms entries are appended.
        batchSize = currentIdioms.size
        // Holds the idiom texts already queued, so a stored entry whose text matches a page idiom
        // is skipped.
        val list: HashSet<String> = HashSet<String>()
        for (item in currentIdioms) {  //依次向里面添加内容
            list.add(item.idiom)
        }
        for (item in knownIdioms) {
            if (!list.contains(item.idiom)) {
                currentIdioms.add(item)
                list.add(item.idiom)
            }
        }

        // If the page and knownIdioms supply nothing, the end screen opens directly.
        if (currentIdioms.size == 0) {
            finish()
            val intent = Intent(this, DailyNewIdiomEndActivity::class.java)
            intent.putExtra(StringCrypto.encrypt(""), viewData)
            startActivity(intent)
            return
        }
        totalCount = currentIdioms.size
        showCurrentIdiom()
    }

    private fun initHttp() {
        // The observer is registered on this instance's dailyIdiomLiveData before the request
        // starts. The request runs on a separate JsonEducationViewModel, but it is handed that
        // same live data, so the result reaches onIdiomsLoaded.
        val viewModel = JsonEducationViewModel()
        viewModel.dailyIdiomLiveData.observe(this) { idioms: List<DailyIdiomData> ->
            onIdiomsLoaded(
                idioms
            )
        }
        lifecycleScope.launch {
            JsonEducationViewModel().requestSplitData(
                StringCrypto.encrypt(""),
                1,
                50,
                DailyIdiomData::class.java,
                viewModel.dailyIdiomLiveData
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // The timestamp is rewritten on every pause, so the next loadIdiomPage compares the date
        // with the last time the screen was left.
        MmkvManager.instance.getInstance(context = this)
            .putLong(StringCrypto.encrypt(""), System.currentTimeMillis())
        MmkvManager.instance.getInstance(context = this)
            .putInt(StringCrypto.encrypt(""), pageIndex)
        viewModel.saveIdiomList(this, knownIdioms) //当前需要巩固的成语
        viewModel.saveIdioms(this, unknownIdioms) //保存已经认识的成语
    }

    override fun inflateBinding(): EducationActivityDailyNewIdiomBinding {
        return EducationActivityDailyNewIdiomBinding.inflate(layoutInflater)
    }
}
