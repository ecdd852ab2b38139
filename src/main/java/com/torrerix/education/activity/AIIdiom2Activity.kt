/*
 * Runs an idiom-chain round between the player and a computer opponent, using a word list loaded
 * from assets. initData reads the view data and the player's opening idiom, computes the AI's
 * first reply and starts a 30-second countdown. Each accepted submission joins the shared
 * inputIdioms history. The AI then answers from that history after a short delay, and the
 * countdown restarts. The round ends on timeout, an invalid submission, the AI finding no reply,
 * or quitting; each path opens AIIdiomEndActivity with viewData and a distinct numeric code, then
 * finishes.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.AIIdiomViewData
import com.torrerix.education.data.IdiomList
import com.torrerix.education.data.IdiomListData
import com.torrerix.education.databinding.EducationActivityAiIdiom2Binding
import com.torrerix.component.util.GlideUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AssetJsonLoader
import com.bumptech.glide.Glide
import unnamed.StringCrypto

/**
 * 答题页面
 */
class AIIdiom2Activity : BaseActivity<EducationActivityAiIdiom2Binding>() {

    private lateinit var viewData:AIIdiomViewData //里面放图片的地址
 /**
  * Reaches onFinish only if a full 30 seconds pass without an accepted submission, because
  * onSubmitClick cancels and restarts it.
  */
 private val timer = object :CountDownTimer(30000,1000){
     override fun onTick(millisUntilFinished: Long) {
        val time = (millisUntilFinished/1000).toInt()+1
         if (time==32||time==31)return //起始的 31、32 秒不显示
            // Adding 1 rounds the remaining seconds up, e.g. 4999 ms gives 4+1=5 and shows "05S".
            binding.timer.text=if(time>10)"$time"+"S"else"0$time"+"S"
     }
     override fun onFinish() {
         Intent(this@AIIdiom2Activity,AIIdiomEndActivity::class.java).apply {
             putExtra(StringCrypto.decrypt(""), viewData)
             putExtra(StringCrypto.decrypt(""), 3)
             startActivity(this)
         }
         finish()
     }
 }

    override fun inflateBinding(): EducationActivityAiIdiom2Binding =
        EducationActivityAiIdiom2Binding.inflate(layoutInflater)

    /**
     * Every idiom played by either side, in order; findNextIdiom needs it non-empty, with the
     * idiom to answer as its last element.
     */
    private var inputIdioms = mutableListOf<String>()
    private var idiomList: List<IdiomListData> = ArrayList()


    /**
     * Counts accepted player submissions starting from 1 and is only passed on to the end screen
     * when quitting.
     */
    private var round =1

    // ---------- AI 行为 ----------
    private fun playAiTurn() {
        val next = findNextIdiom()
        if (next != null) {
            lifecycleScope.launch {
                binding.tip.visibility=View.INVISIBLE
                // The tip stays hidden during the delay, and the AI idiom joins the history only
                // after it.
                delay(500) // 模拟延迟
                binding.AI.text = next
                inputIdioms.add(next)
                binding.tip.visibility=View.VISIBLE
            }
        } else {
            Intent(this,AIIdiomEndActivity::class.java).apply {
                putExtra(StringCrypto.decrypt(""), viewData)
                putExtra(StringCrypto.decrypt(""), 2)
            }.let {
                startActivity(it)
            }
            finish()
        }
    }

    private fun findNextIdiom(): String? {
        // last() throws on an empty list, so initData must add the opening idiom before the first
        // call.
        val last = inputIdioms.last()
        val match = idiomList.find { it.idiom == last } ?: return null
        val next = match.last
        // A candidate must start with the matched entry's last field and must not have been played
        // yet; the first one in list order wins, so the same history gives the same reply.
        val candidates = idiomList.filter { it.first == next && it.idiom !=last && !inputIdioms.contains(it.idiom)}
        return candidates.firstOrNull()?.idiom
    }

    // ---------- 玩家提交 ----------
    private fun onSubmitClick(v:View) {
        val newIdiom = binding.edit.text.toString()
        // Rejects blank input, any length other than 4, words not in the list or already used, and
        // words whose first field differs from the last field of the idiom in the AI box.
        if (newIdiom.isBlank() || newIdiom.length != 4 || containsIdiom(newIdiom) ||
            idiomList.find { it.idiom == newIdiom }?.first != idiomList.find { it.idiom == binding.AI.text.toString() }?.last) {
            Intent(this,AIIdiomEndActivity::class.java).apply {
                putExtra(StringCrypto.decrypt(""), viewData)
                putExtra(StringCrypto.decrypt(""), 3)
            }.let {
                startActivity(it)
            }
            finish()
            return
        }
        binding.player.text=newIdiom
        inputIdioms.add(newIdiom)

        round++
        timer.cancel()
        // 轮到 AI
        playAiTurn()
        timer.start()
        binding.edit.text.clear()
    }

    // 不在词库中或已经用过时返回 true
    private fun containsIdiom(idiom: String): Boolean {
        // The result has inverted sense: true means unusable, either absent from the list or
        // already in the history.
        return if (idiomList.any { it.idiom == idiom }){
            inputIdioms.contains(idiom)
        }else
            true
    }
    private fun onQuitClick(v:View) {
        Intent(this,AIIdiomEndActivity::class.java).apply {
            putExtra(StringCrypto.decrypt(""), viewData)
            putExtra(StringCrypto.decrypt(""), 1)
            putExtra(StringCrypto.decrypt(""), round)
        }.let {
            startActivity(it)
        }
        finish()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so onFinish cannot open the end screen after this activity is gone.
        timer.cancel()
    }

    override fun initData() {
        // The extra must be present; the cast fails otherwise.
        viewData = intent.getSerializableExtra(StringCrypto.decrypt(""))as AIIdiomViewData
        Glide.with(this).load(viewData.frontImgUrl).into(binding.img)
        GlideUtils.loadBackground(viewData.bgImgUrl,binding.root)
        idiomList = AssetJsonLoader.loadJsonAsset<IdiomList>(this,StringCrypto.decrypt(""),IdiomList::class.java)
        val firstIdiom = intent.getStringExtra(StringCrypto.decrypt(""))
        binding.player.text=firstIdiom
        inputIdioms.add(firstIdiom!!)
        // If the list offers no reply to the opening idiom, the end screen opens with code 2, the
        // same code playAiTurn uses.
        val next = findNextIdiom()
        if (next == null) {
            Intent(this,AIIdiomEndActivity::class.java).apply {
                putExtra(StringCrypto.decrypt(""), viewData)
                putExtra(StringCrypto.decrypt(""), 2)
            }.let {
                startActivity(it)
            }
            finish()
        }
        binding.AI.text = next
        binding.back.setOnClickListener (this::onQuitClick)
        //开始倒计时
        timer.start()
        binding.continues.setOnClickListener (this::onSubmitClick)
    }
}
