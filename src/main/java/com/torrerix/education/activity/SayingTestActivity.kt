/*
 * Runs a fill-in test for one saying: its first part is shown, and the player rebuilds the answer
 * text by tapping characters in a five-column grid of 15 items that mixes the answer's characters
 * with other labels. The intent supplies the selected index, the saying list as JSON and theme
 * data, and setupWordBank then builds the grid from the view model. Each tap appends or takes back
 * a character in part2, marks the item correct (1) or wrong (2), moves pendingIndex and feeds the
 * view model's timers. A fully correct answer locks input and opens the result page with averaged
 * timings and the wrong-pick count.
 */
package com.torrerix.education.activity

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.SayingTestAdapter
import com.torrerix.education.data.ReactionTrainViewData
import com.torrerix.education.data.SayingData
import com.torrerix.education.data.SayingItemData
import com.torrerix.education.databinding.EducationViewSayingTestBinding
import com.torrerix.education.viewmodel.SayingTestViewmodel
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.ThemeApplier2

class SayingTestActivity : BaseActivity<EducationViewSayingTestBinding>() {

    val adapter = SayingTestAdapter()
    /**
     * Replaced from the intent in bindData; its background and colour values are copied into the
     * result page's data.
     */
    var data = BaseJsonViewData()
    val viewmodel = SayingTestViewmodel()
    private fun bindData() {
        // With the default of -1, setupWordBank builds no grid.
        viewmodel.selectedIndex = intent.getIntExtra(StringCrypto.decrypt(""), -1)
        val json = intent.getStringExtra(StringCrypto.decrypt("")).orEmpty()
        // Missing or blank JSON leaves viewmodel.sayings as it was.
        if (json.isNotBlank()) {
            val list = Gson().fromJson<List<SayingData>>(json, object : TypeToken<List<SayingData>>() {}.type)
            viewmodel.sayings = list
        }
        data = intent.getSerializableExtra(StringCrypto.decrypt("")) as BaseJsonViewData
        ThemeApplier2.applyTheme(data, binding.root)

        Glide.with(applicationContext).load(StringCrypto.decrypt("")).into(binding.refresh)
        GlideUtils.loadText(StringCrypto.decrypt(""), binding.layout)
    }

    private fun initView() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.refresh.setOnClickListener {
            // Clears the typed text, the pointer, the hint and every item's state; cursor and the
            // timer counts are not touched.
            binding.part2.setText("")
            viewmodel.pendingIndex = 0
            binding.tipTv.text = ""
            viewmodel.items.forEach { it.state = 0 }
            adapter.setList(viewmodel.items)
        }
        binding.tipBg.setOnClickListener {
            val ans1 = viewmodel.getSelectedText()
            if(ans1.isNotBlank()) {
                if (binding.part2.text.isNullOrBlank()) {
                    binding.tipTv.text = ans1[0].toString()
                } else {
                    // Hint the first wrongly placed character, otherwise the next missing one
                    val ans2 = binding.part2.text.toString()
                    // Example: answer "ABCD", typed "AX": index 1 differs, so the hint is "B".
                    var emptyStr1 = ""
                    for ((index, c) in ans2.withIndex()) {
                        if (c != ans1[index]) {
                            emptyStr1 = ans1[index].toString()
                            break
                        }
                    }
                    // When no typed character differs, the hint is the next missing one: typed
                    // "AB" gives "C"; a complete correct text gives an empty hint.
                    binding.tipTv.text = if (emptyStr1.isBlank() && binding.part2.length() < ans1.length) {
                        ans1[binding.part2.length()].toString()
                    } else {
                        emptyStr1
                    }
                }
            }
        }
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = GridLayoutManager(this, 5)
        adapter.setOnItemClickListener { _, _, position ->
            var stat = 0
            if ((adapter.data[position].state ?: 0) == 0) {
                // At most answer-length characters can be placed; a further tap on an unplaced
                // item shows a toast and changes nothing.
                if (viewmodel.pendingIndex > viewmodel.getSelectedText().length - 1) {
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                    return@setOnItemClickListener
                }
                binding.part2.text = "${binding.part2.text}${adapter.data[position].tv}"
                // Must run before the increment, since checkSelectedItem compares against the
                // answer character at the current pendingIndex.
                stat = checkSelectedItem(position)
                viewmodel.pendingIndex++
                toggleSegmentTimer()
                toggleTimer()
                if (checkFinished()) {
                    return@setOnItemClickListener
                }
            } else {
                // Only the most recently placed character can be taken back
                if (binding.part2.text.toString().last().toString() == adapter.data[position].tv) {
                    // Removes the last occurrence of the item's text by reversing, removing the
                    // first match and reversing back: "abca" with "a" gives "acba", then "cba",
                    // then "abc".
                    binding.part2.text = Regex(adapter.data[position].tv).replaceFirst(binding.part2.text.reversed(), "").reversed()
                } else {
                    return@setOnItemClickListener
                }
                // A taken-back item gets state 0 through stat, which stays 0 on this branch.
                viewmodel.pendingIndex--
                toggleSegmentTimer()
            }
            adapter.data[position].state = stat
            adapter.notifyItemChanged(position)
        }
    }

    private fun toggleTimer() {
        // The first placed character only starts the segment and counts one click; later ones are
        // handed to recordClick.
        if (viewmodel.segmentStart == 0L) {
            viewmodel.segmentStart = System.currentTimeMillis()
            viewmodel.clickCount++
        } else {
            viewmodel.recordClick()
        }
    }

    private fun toggleSegmentTimer() {
        // Runs on both placing and taking back, so each change of part2 counts as a lap.
        if (viewmodel.lapStart == 0L) {
            viewmodel.lapStart = System.currentTimeMillis()
            viewmodel.lapCount++
        } else {
            viewmodel.recordLap()
        }
    }

    // Returns 1 for a correct pick and 2 for a wrong one; once a wrong item is placed, every further pick is wrong
    private fun checkSelectedItem(position: Int): Int {
        var index = 0
        var stat = 0
        adapter.data.forEach {
            if(it.state == 2){
                return 2
            }
            index++
        }
        // A wrong pick also raises cursor, the wrong-pick total passed to the result page.
        stat = if (adapter.data[position].tv == viewmodel.getSelectedText()[viewmodel.pendingIndex].toString()) {
            1
        } else {
            viewmodel.cursor++
            2
        }
        return stat
    }

    private fun setupWordBank() {
        if (viewmodel.selectedIndex != -1) {
            val ans = viewmodel.getSelectedText()
            // wordList[i] below indexes up to 14, so labels needs at least 15 entries and the
            // answer at most 15 characters.
            val wordList = viewmodel.labels.take(15).toMutableList()
            wordList.shuffle()
            // Put the answer's characters at random slots of the 15-item grid
            val targetIndex = (0..14).toList().shuffled().take(ans.length)
            var ansIndex = 0
            // Example: answer "ABC" with shuffled slots [7, 2, 11] puts "A" at 7, "B" at 2 and "C"
            // at 11, keeping the other labels elsewhere.
            for (i in targetIndex) {
                wordList[i] = ans[ansIndex++].toString()
            }
            val tvList = arrayListOf<SayingItemData>()
            wordList.forEach {
                tvList.add(SayingItemData(it, 0))
            }
            viewmodel.items = tvList
            viewmodel.pendingIndex = 0
            adapter.setList(tvList)

            // Shows the saying's first part; the grid supplies the second.
            binding.part1.text = viewmodel.sayings[viewmodel.selectedIndex].part1.toString()
        }
    }

    private fun checkFinished(): Boolean {
        if (viewmodel.getSelectedText() == binding.part2.text.toString() && !viewmodel.timing) {
            // Removing the item listener and disabling refresh stops edits to part2 before the
            // result page opens.
            Handler(Looper.getMainLooper()).postDelayed({ openResultPage() }, 300L)
            binding.tipTv.isEnabled = false
            adapter.setOnItemClickListener(null)
            binding.refresh.isEnabled = false
        }else if(viewmodel.pendingIndex == viewmodel.getSelectedText().length && viewmodel.getSelectedText() != binding.part2.text.toString()){
                Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
        }
        return false
    }

    private fun openResultPage() {
        val reactionTrainData = ReactionTrainViewData(4).apply {
            bgImgUrl = data.bgImgUrl
            bgColorStart = data.bgColorStart
            bgColorEnd = data.bgColorEnd
            themeColor = data.themeColor
        }
        // Averages are in seconds: elapsedTime 6000 ms over clickCount 3 gives 2.0; the
        // pre-increment of selectedIndex passes the next saying's index and also changes the view
        // model.
        ReactionTrainEndActivity.launch(
            this,
            viewmodel.elapsedTime.toDouble() / viewmodel.clickCount.toDouble() / 1000.0,
            viewmodel.lapTotal.toDouble() / viewmodel.lapCount / 1000.0,
            viewmodel.cursor,
            (System.currentTimeMillis() - viewmodel.startTime) / 1000.0,
            ++viewmodel.selectedIndex,
            viewmodel.sayings,
            reactionTrainData
        )
    }

    /**
     * bindData must come before setupWordBank, which needs selectedIndex and sayings from the
     * intent.
     */
    override fun initData() {
        initView()
        bindData()
        setupWordBank()
    }

    override fun inflateBinding(): EducationViewSayingTestBinding =
        EducationViewSayingTestBinding.inflate(LayoutInflater.from(this))
}
