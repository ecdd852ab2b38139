/*
 * Lists the poems of one study column in a two-column grid and marks a poem as learned when told
 * to. initData registers with EventBus3, reads the column, its key and a JSON poem list from the
 * Intent, then initView styles the screen, builds the adapter and hands it the list. Tapping a
 * cell's ivBg remembers that position and opens PoemDetailActivity with the poem and the column's
 * styling. A matching event later flags the remembered poem isLearn, redraws the grid and saves
 * the whole list under a key built from columnKey. The registration in initData is paired with the
 * unregister in onDestroy.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.PoemsListAdapter
import com.torrerix.education.data.PoemsDataItem
import com.torrerix.education.data.StudyColumnViewData
import com.torrerix.education.databinding.EducationActivityPoemsListBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringCrypto

class PoemsListActivity : BaseActivity<EducationActivityPoemsListBinding>() {

    private var columnData: StudyColumnViewData? = null
    /**
     * Stays empty when the poem extra is missing or empty, leaving the grid blank.
     */
    private var poems: MutableList<PoemsDataItem> = arrayListOf()
    private lateinit var adapter: PoemsListAdapter
    /**
     * -1 means no poem has been opened yet; the event handler ignores events until a tap sets it.
     */
    private var clickedIndex = -1
    private var columnKey = ""

    override fun initData() {
        EventBus3.getDefault().register(this)
        // A non-null cast, so the column extra is required to start this screen.
        columnData = intent.getSerializableExtra(StringCrypto.decrypt("")) as StudyColumnViewData
        columnKey = intent.getStringExtra(StringCrypto.decrypt("")) ?: ""
        val poemsStr = intent.getStringExtra(StringCrypto.decrypt("")) ?: ""
        if (poemsStr.isNotEmpty()) {
            // The JSON must be an array of PoemsDataItem objects; Gson throws on malformed text.
            poems = Gson().fromJson<MutableList<PoemsDataItem>>(
                poemsStr,
                object : TypeToken<MutableList<PoemsDataItem>>() {}.type
            )
        }
        initView()
    }

    private fun initView() {
        with(binding) {
            columnData?.apply {
                // An image URL takes priority; the theme colour is used only when the URL is
                // blank.
                if (bgImgUrl.isNotBlank()) {
                    GlideUtils.loadImage(bgImgUrl, root)
                } else {
                    root.setBackgroundColor(Color.parseColor(themeColor))
                }
                // There is no else branch, so an unrecognised key leaves the title as the layout
                // defines it.
                when (columnKey) {
                    StringCrypto.decrypt("") -> tvTitle.text = StringCrypto.decrypt("")
                    StringCrypto.decrypt("") -> tvTitle.text = StringCrypto.decrypt("")
                    StringCrypto.decrypt("") -> tvTitle.text = StringCrypto.decrypt("")
                }
                ivBack.setOnClickListener {
                    finish()
                }
                adapter = PoemsListAdapter(poemImg)
                rvPoems.layoutManager = GridLayoutManager(this@PoemsListActivity, 2)
                rvPoems.adapter = adapter
                // Only taps on ivBg reach the child click listener below.
                adapter.addChildClickViewIds(R.id.ivBg)
                adapter.setOnItemChildClickListener { adapter, view, position ->
                    val itemData = adapter.getItem(position) as PoemsDataItem
                    // Overwritten on every tap, so only the most recently opened poem is marked
                    // when the event arrives.
                    clickedIndex = position
                    val intent = Intent(
                        this@PoemsListActivity,
                        PoemDetailActivity::class.java
                    )
                    intent.putExtra(StringCrypto.decrypt(""), itemData)
                    intent.putExtra(StringCrypto.decrypt(""), themeColor)
                    intent.putExtra(StringCrypto.decrypt(""), bgImgUrl)
                    // The analysis type sent is a fixed constant, not a value taken from the
                    // column.
                    intent.putExtra(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
                    intent.putExtra(StringCrypto.decrypt(""), analysisBgImgUrl)
                    startActivity(intent)
                }
                adapter.setList(poems)
            }
        }
    }

    override fun inflateBinding(): EducationActivityPoemsListBinding {
        return EducationActivityPoemsListBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no further events are delivered to this finishing
        // screen.
        EventBus3.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEventData?) {
        // A null event makes the comparison false and is ignored.
        if (event?.event.equals(StringCrypto.decrypt(""))) {
            if (clickedIndex != -1){
                // Changes the item inside poems itself, so both the redraw and the saved JSON
                // include the flag.
                poems[clickedIndex].isLearn = true
                adapter.setList(poems)
                MmkvManager.getInstance(this@PoemsListActivity).apply {
                    // The key is columnKey followed by a fixed suffix, so each column keeps its
                    // own saved list, overwritten in full on every update.
                    putString("$columnKey${StringCrypto.decrypt("")}", Gson().toJson(poems))
                }
            }
        }
    }
}
