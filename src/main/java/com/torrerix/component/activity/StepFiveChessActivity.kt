/*
 * Runs one board-game screen. Intent extras choose the mode, the board size and the theme, a
 * ChessBoardView holds the game, and a one-second stopwatch shows the elapsed time. initData sets
 * up the board first, then loads the button and piece images, then wires the buttons. The board
 * calls back through a GameCallback: quitting resets the board, the piece labels and the stopwatch
 * as the new-game button does, restarting closes the screen, and asking for the message stops the
 * stopwatch and returns the elapsed minutes and seconds. elapsedSeconds is shared by the
 * stopwatch, both reset paths and that message.
 */
package com.torrerix.component.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View

import com.torrerix.component.data.StepFiveChessViewData
import com.torrerix.component.databinding.ActivityStepFiveChessBinding
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.ChessBoardView

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class StepFiveChessActivity : BaseActivity<ActivityStepFiveChessBinding>() {

    /**
     * Holds the running stopwatch so that the reset paths and getMessage can cancel it.
     */
    private var timer: CountDownTimer? = null
    /**
     * Seconds counted since the last reset, shown as minutes and seconds; for example, 125 shows
     * as 2 and 5.
     */
    var elapsedSeconds = 0

    private fun loadImages() {
        // A missing extra gives -1, which skips the mode-1 branch, so only the shared button
        // images load.
        val chessType = intent.getIntExtra(StringCrypto.encrypt(""), -1)
        Glide.with(this)
            .load(StringCrypto.encrypt(""))
            .into(binding.back)
        Glide.with(this)
            .load(StringCrypto.encrypt(""))
            .into(binding.regret)
        Glide.with(this)
            .load(StringCrypto.encrypt(""))
            .into(binding.newGame)
        Glide.with(this)
            .load(StringCrypto.encrypt(""))
            .into(binding.lose)
        Glide.with(this)
            .load(StringCrypto.encrypt(""))
            .into(binding.timerClock)
        if(chessType==1){
            // The two piece icons and colour labels swap slots depending on whether getHumanPlayer
            // returns 1.
            if(binding.board.getHumanPlayer()==1){
                Glide.with(this)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.backPeopleChess1)
                Glide.with(this)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.backPeopleChess2)
                binding.backPeopleColor1.text= StringCrypto.encrypt("")
                binding.backPeopleColor2.text= StringCrypto.encrypt("")
            }
            else{
                Glide.with(this)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.backPeopleChess2)
                Glide.with(this)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.backPeopleChess1)
                binding.backPeopleColor1.text= StringCrypto.encrypt("")
                binding.backPeopleColor2.text= StringCrypto.encrypt("")
            }
            Glide.with(this)
                .load(StringCrypto.encrypt(""))
                .into(binding.backPeople)

            Glide.with(this)
                .load(StringCrypto.encrypt(""))
                .into(binding.timerContainer)
        }
    }

    private fun initView() {
        // Only sizes 9, 13, 15 and 19 are handled below; any other value, including the default
        // -1, leaves the board's own rows and columns unchanged.
        val chessmanSize = intent.getIntExtra(StringCrypto.encrypt(""), -1)

        val chessType = intent.getIntExtra(StringCrypto.encrypt(""), -1)
        // The view data extra is required: if it is absent this line throws, and if it has the
        // wrong type the cast on the next line fails, so the screen cannot open without it.
        val serializableExtra =
            intent.getSerializableExtra(StringCrypto.encrypt(""))
                ?: throw NullPointerException(StringCrypto.encrypt(""))
        val data = serializableExtra as StepFiveChessViewData
        GlideUtils.loadBackground(data.bgImgUrl, binding.root)
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // can parse.
        binding.title.setTextColor(Color.parseColor(data.themeColor))
        binding.timer.setTextColor(Color.parseColor(data.themeColor))

        // The stopwatch starts before the board's mode and size are applied below.
        startTimer()

        binding.board.setGameCallback(object : ChessBoardView.GameCallback {

            // Repeats the new-game button's reset sequence; keep the two in step when changing
            // either.
            override fun onQuit() {
                binding.board.reset()

                // Icons and labels are applied again after reset because the human side is read
                // from the board again.
                val chessType =
                    intent.getIntExtra(StringCrypto.encrypt(""), -1)
                if (chessType == 1) {
                    if (binding.board.getHumanPlayer() == 1) {
                        Glide.with(this@StepFiveChessActivity)
                            .load(StringCrypto.encrypt(""))
                            .into(binding.backPeopleChess1)
                        Glide.with(this@StepFiveChessActivity)
                            .load(StringCrypto.encrypt(""))
                            .into(binding.backPeopleChess2)
                        binding.backPeopleColor1.text =
                            StringCrypto.encrypt("")
                        binding.backPeopleColor2.text =
                            StringCrypto.encrypt("")
                    } else {
                        Glide.with(this@StepFiveChessActivity)
                            .load(StringCrypto.encrypt(""))
                            .into(binding.backPeopleChess2)
                        Glide.with(this@StepFiveChessActivity)
                            .load(StringCrypto.encrypt(""))
                            .into(binding.backPeopleChess1)
                        binding.backPeopleColor1.text =
                            StringCrypto.encrypt("")
                        binding.backPeopleColor2.text =
                            StringCrypto.encrypt("")
                    }
                }
                // The cancel must come before startTimer, because startTimer overwrites the
                // reference and the old timer would keep adding to elapsedSeconds, doubling the
                // count.
                timer?.cancel()
                elapsedSeconds = 0
                // Clears the display at once instead of waiting for the first tick.
                binding.timer.text =  StringCrypto.encrypt("")
                startTimer()
            }

            override fun onRestart() {
                finish()
            }

            // Cancelling freezes elapsedSeconds at the returned value; for example, 75 seconds is
            // formatted from 1 and 15. Only a reset path starts the timer again.
            override fun getMessage(): String {
                timer?.cancel()
                return String.format(StringCrypto.encrypt(""), elapsedSeconds / 60, elapsedSeconds % 60)

            }

        })

        // Mode 1 turns on the board's mode flag, and the other mode hides the four player text and
        // colour views. In both, rows and columns are set one higher than the size extra; for
        // example, 15 gives a 16 by 16 grid.
        if (chessType == 1) {
            binding.board.setMode(true)
            binding.title.text = StringCrypto.encrypt("")
            when (chessmanSize) {
                9 -> {
                    binding.board.setRows(10)
                    binding.board.setCols(10)
                }
                13 -> {
                    binding.board.setRows(14)
                    binding.board.setCols(14)
                }
                15 -> {
                    binding.board.setRows(16)
                    binding.board.setCols(16)
                }
                19 -> {
                    binding.board.setRows(20)
                    binding.board.setCols(20)
                }
            }
        } else {
            binding.title.text = StringCrypto.encrypt("")
            binding.backPeopleText1.visibility = View.GONE
            binding.backPeopleText2.visibility = View.GONE
            binding.backPeopleColor1.visibility = View.GONE
            binding.backPeopleColor2.visibility = View.GONE
            binding.board.setMode(false)
            when (chessmanSize) {
                9 -> {
                    binding.board.setRows(10)
                    binding.board.setCols(10)
                }
                13 -> {
                    binding.board.setRows(14)
                    binding.board.setCols(14)
                }
                15 -> {
                    binding.board.setRows(16)
                    binding.board.setCols(16)
                }
                19 -> {
                    binding.board.setRows(20)
                    binding.board.setCols(20)
                }
            }
        }
    }

    // Used as a stopwatch: ticks every second and practically never finishes.
    private fun startTimer() {
        // Each call creates a new timer and stores it in timer without cancelling any earlier one,
        // so callers must cancel first.
        timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Minutes and seconds come from integer division and remainder; for example, 61
                // shows as 1 and 1.
                elapsedSeconds++
                binding.timer.text =
                    String.format(StringCrypto.encrypt(""), elapsedSeconds / 60, elapsedSeconds % 60)
            }

            override fun onFinish() {
                // 计时器结束时的处理，这里不会被调用
            }
        }.start()
    }


    private fun setClickListeners() {
        binding.regret.setOnClickListener {
            // Undo is handled by the board, and the stopwatch keeps running.
            binding.board.undo()
        }
        binding.back.setOnClickListener {
            finish()
        }
        binding.newGame.setOnClickListener {
            // Same sequence as GameCallback.onQuit.
            binding.board.reset()

            val chessType =
                intent.getIntExtra(StringCrypto.encrypt(""), -1)
            if (chessType == 1) {
                if (binding.board.getHumanPlayer() == 1) {
                    Glide.with(this@StepFiveChessActivity)
                        .load(StringCrypto.encrypt(""))
                        .into(binding.backPeopleChess1)
                    Glide.with(this@StepFiveChessActivity)
                        .load(StringCrypto.encrypt(""))
                        .into(binding.backPeopleChess2)
                    binding.backPeopleColor1.text =
                        StringCrypto.encrypt("")
                    binding.backPeopleColor2.text =
                        StringCrypto.encrypt("")
                } else {
                    Glide.with(this@StepFiveChessActivity)
                        .load(StringCrypto.encrypt(""))
                        .into(binding.backPeopleChess2)
                    Glide.with(this@StepFiveChessActivity)
                        .load(StringCrypto.encrypt(""))
                        .into(binding.backPeopleChess1)
                    binding.backPeopleColor1.text =
                        StringCrypto.encrypt("")
                    binding.backPeopleColor2.text =
                        StringCrypto.encrypt("")
                }
            }
            timer?.cancel()
            elapsedSeconds = 0
            binding.timer.text =  StringCrypto.encrypt("")
            startTimer()
        }
        binding.lose.setOnClickListener {

            // Conceding only calls the board's loser method for the current mode; the activity
            // does not stop the stopwatch here.
            val chessType =
                intent.getIntExtra(StringCrypto.encrypt(""), -1)
            if (chessType == 1) {

                binding.board.showPveLoser()
            } else {

                binding.board.showPvpLoser()
            }
        }
    }

    override fun initData() {
        // initView must run before loadImages so that the board's mode is set before
        // getHumanPlayer is read; the click listeners are attached last.
        initView()
        loadImages()
        setClickListeners()
    }

    override fun inflateBinding(): ActivityStepFiveChessBinding =
        ActivityStepFiveChessBinding.inflate(LayoutInflater.from(this))
}
