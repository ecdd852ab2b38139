/*
 * Runs a timed tile game in one of two modes: mode 1 fills a 4-column grid with 8 pairs of equal
 * digits, and any other mode fills a 6-column grid with 18 pairs of digits that add up to 10.
 * initData first reads the game data and mode from the intent, starts the countdown, fills the
 * shared items list and binds an adapter, then loads images and the theme color. Each adapter's
 * callback stops the timer and shows a type-1 dialog; when the timer runs out, a type-2 dialog is
 * shown instead. Both dialogs' second callback calls resetGame, which rebuilds the items and
 * restarts the countdown.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.os.CountDownTimer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.TopGeniusIn10Adapter
import com.torrerix.education.adapter.TopGeniusRememberAdapter
import com.torrerix.education.data.TopGeniusGameViewData
import com.torrerix.education.databinding.EducationActivityTwoGamesTopGeniusBinding
import com.torrerix.education.dialog.TopGeniusGameDialog
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class TopGeniusTwoGamesActivity : BaseActivity<EducationActivityTwoGamesTopGeniusBinding>() {

    /**
     * The timer must be cancelled here, or onTick would keep writing to the binding after the
     * screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    override fun inflateBinding(): EducationActivityTwoGamesTopGeniusBinding {
        return EducationActivityTwoGamesTopGeniusBinding.inflate(layoutInflater)
    }

    private var gameType: Int = 0

    private lateinit var gameData: TopGeniusGameViewData

    private fun initView() {
        gameData = intent.getSerializableExtra(StringCrypto.decrypt("")) as TopGeniusGameViewData
        // With no mode extra this is -1, and buildItems then takes its 18-pair branch.
        gameType = intent.getIntExtra(StringCrypto.decrypt(""), -1)

        timer.start()
        buildItems()
        // Both adapters are built over the same items list whatever the mode, because onFinish
        // resets counters on both of them.
        in10Adapter = TopGeniusIn10Adapter(this, items) {
            timer.cancel()
            // The remaining seconds are read after the timer is cancelled, so the dialog gets the
            // last value onTick stored.
            val dialog = TopGeniusGameDialog(this,1, remainingSeconds, {
            }){
                resetGame()
            }
            dialog.show()
        }
        rememberAdapter = TopGeniusRememberAdapter(this, items){
            timer.cancel()
            val dialog = TopGeniusGameDialog(this,1, remainingSeconds, {
            }){
                resetGame()
            }
            dialog.show()
        }
        when(gameType){
            1 -> {
                binding.topGeniusTitle.text = StringCrypto.decrypt("")
                binding.topGeniusTip.text = StringCrypto.decrypt("")
                // Four columns hold the 16 items of this mode in 4 rows.
                binding.topGeniusRecycler.layoutManager = GridLayoutManager(this, 4)
                binding.topGeniusRecycler.adapter = rememberAdapter
            }
            2 -> {
                binding.topGeniusTitle.text = StringCrypto.decrypt("")
                binding.topGeniusTip.text = StringCrypto.decrypt("")
                // Six columns hold the 36 items of this mode in 6 rows.
                binding.topGeniusRecycler.layoutManager = GridLayoutManager(this, 6)
                binding.topGeniusRecycler.adapter = in10Adapter
            }
        }

        binding.topGeniusExe.setOnClickListener {
            finish()
        }
    }

    lateinit var in10Adapter: TopGeniusIn10Adapter
    lateinit var rememberAdapter: TopGeniusRememberAdapter
    private var remainingSeconds = 0L
    /**
     * The timer runs for 31000 ms and ticks every 1000 ms, so the first tick falls just under
     * 31000 and shows 30.
     */
    private val timer = object : CountDownTimer(31000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // 每秒回调
            val seconds = millisUntilFinished / 1000
            remainingSeconds = seconds
            binding.topGeniusTimer.text = StringCrypto.decrypt("") + seconds
        }

        override fun onFinish() {
            // Both adapters' counters are cleared, so this handler needs both of them to have been
            // created in initView.
            rememberAdapter.matchCount = 0
            in10Adapter.ten_win_num = 0
            // 倒计时结束
            val dialog = TopGeniusGameDialog(this@TopGeniusTwoGamesActivity,2, remainingSeconds, {
            }){
                resetGame()
            }
            // The dialog is shown only while the activity is alive, because the timer can finish
            // after the user has left.
            if(!isFinishing && !isDestroyed){
                dialog.show()
            }

        }
    }

    private fun resetGame() {
        // buildItems only appends, so the list must be cleared first or the grid would double in
        // size.
        items.clear()
        buildItems()
        remainingSeconds = 0
        // Cancelling before starting makes the countdown begin again from the full 31000 ms.
        timer.cancel()
        timer.start()
        if(gameType == 1){
            rememberAdapter.matchCount = 0
            rememberAdapter.updateItems(items, 0)
        }else{
            in10Adapter.ten_win_num = 0
            in10Adapter.updateItems(items, 0)
            in10Adapter.reset()
        }
    }

    class Item(var state: Int, val type: Int)

    private val items: MutableList<Item> = mutableListOf()

    private fun buildItems() {
        if (gameType == 1) {
            repeat(8) {
                // Mode 1 adds each random digit twice, giving 16 items.
                val tmp = (1..9).random()
                items.add(Item(0, tmp))
                items.add(Item(0, tmp))
            }
        } else {
            repeat(18) {
                val tmp = (1..9).random()
                items.add(Item(0, tmp))
                // Each pair adds up to 10, for example 3 and 7.
                items.add(Item(0, 10 - tmp))
            }
        }
        items.shuffle()
    }

    private fun bindData() {
        Glide.with(this).load(gameData.docImgUrl).into(binding.topGeniusDoc)
        Glide.with(this).load(gameData.twoGamesContainerImgUrl).into(binding.topGeniusContainer)
        Glide.with(this).load(StringCrypto.decrypt("")).into(binding.topGeniusExe)

        val bgImgUrl: String? = gameData.bgImgUrl
        val bgImgView: ConstraintLayout = binding.root
        GlideUtils.loadBackground(bgImgUrl, bgImgView)

        val themeColorHex = gameData.themeColor
        // Color.parseColor throws IllegalArgumentException if the theme color string is not a
        // valid color.
        val themeColor = Color.parseColor(themeColorHex)
        binding.topGeniusTimer.setTextColor(themeColor)
        binding.topGeniusTip.setTextColor(themeColor)

    }

    override fun initData() {
        // initView must run first, because it assigns the gameData that bindData reads.
        initView()
        bindData()
    }
}
