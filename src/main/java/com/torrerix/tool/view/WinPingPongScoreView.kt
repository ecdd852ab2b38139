/*
 * A two-team scoreboard view that counts points in the current game, games won and a round number.
 * JSON from setDataJson is parsed into scoreData, which applyTheme and the edit button read, so
 * setDataJson must run before initView. The plus buttons raise a team's points, and reaching
 * targetScore hands off to addPoint, which counts the game, advances the round and clears both
 * point displays. Save turns the team names and games won into a VsData record for
 * WinScoreViewModel. onResume reloads targetScore from MmkvManager.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.WinScoreEditActivity
import com.torrerix.tool.data.TeamData
import com.torrerix.tool.data.VsData
import com.torrerix.tool.data.WinScoreViewData
import com.torrerix.tool.databinding.ToolViewWinPingPongScoreBinding
import com.torrerix.tool.viewmodel.WinScoreViewModel

import com.bumptech.glide.Glide
import unnamed.TimeUtils
import unnamed.MmkvManager
import unnamed.StringCrypto

class WinPingPongScoreView(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    /**
     * Set only by setDataJson; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var scoreData: WinScoreViewData
    private val binding: ToolViewWinPingPongScoreBinding

    /**
     * Points hold the current game's count, and games hold how many games each team has won.
     */
    private var team1Score = 0
    private var team2Score = 0
    private var team1Games = 0
    private var team2Games = 0

    private var roundNumber = 1
    /**
     * The default of 11 is restored by resetScores and onResume, and it also decides whether the
     * edit intent carries a target extra.
     */
    private var targetScore = 11

    constructor(context: Context) : this(context, null)

    init {
        // Inflated without a parent; the root is attached later in initView.
        binding = ToolViewWinPingPongScoreBinding.inflate(LayoutInflater.from(context))
    }

    override fun setViewJson(viewJson: String) {}
    override fun setDataListJson(dataListJson: String) {}

    override fun setDataJson(dataJson: String) {
        scoreData = Gson().fromJson(dataJson, WinScoreViewData::class.java)
    }

    override fun onResume() {
        // Reads the stored target score, then puts the default back in storage
        targetScore = MmkvManager.getInstance(context).getInt(StringCrypto.encrypt(""), 11)
        MmkvManager.getInstance(context).putInt(StringCrypto.encrypt(""), 11)
    }

    fun onShown() {}
    fun onHidden() {}

    /**
     * applyTheme runs after the listeners and needs scoreData to be set already.
     */
    override fun initView() {
        addView(binding.root)
        bindFocusListeners()
        applyTheme()
    }

    private fun bindFocusListeners() {
        // When a name field loses focus while blank, it is filled with fixed text, which keeps
        // save's blank check from failing on it.
        binding.team1.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.team1.text.toString().isBlank()) {
                binding.team1.setText(StringCrypto.encrypt(""))
            }
        }
        binding.team2.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.team2.text.toString().isBlank()) {
                binding.team2.setText(StringCrypto.encrypt(""))
            }
        }
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.edit.setOnClickListener {
            val intent = Intent(context, WinScoreEditActivity::class.java)
            // The constant 4 matches the last argument given to VsData on save.
            intent.putExtra(StringCrypto.encrypt(""), 4)
            intent.putExtra(StringCrypto.encrypt(""), scoreData)
            // The target extra is sent only when it differs from the default. For example, 11
            // sends nothing and 21 sends 21.
            if (targetScore != 11) {
                intent.putExtra(StringCrypto.encrypt(""), targetScore)
            }
            context.startActivity(intent)
        }
        binding.cancel.setOnClickListener { resetScores() }
        binding.save.setOnClickListener {
            val viewModel = WinScoreViewModel()
            // Both team names must be non-blank, or save stops after a toast.
            if (binding.team1.text.isBlank() || binding.team2.text.isBlank()) {
                Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Records store games won, not the points in the current game.
            val team1 = TeamData(binding.team1.text.toString(), team1Games)
            val team2 = TeamData(binding.team2.text.toString(), team2Games)
            val vsData = VsData(
                team1, team2,
                TimeUtils.formatDateLocalized(System.currentTimeMillis()), 4
            )
            Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
            viewModel.addRecord(context, vsData)
        }
        binding.team1Plus.setOnClickListener {
            team1Score++
            if (team1Score == targetScore) {
                addPoint(1)
            } else {
                // Points show as two digit cells, tens then units. For example, 7 shows "0" and
                // "7".
                binding.score.text1.text = (team1Score / 10).toString()
                binding.score.text2.text = (team1Score % 10).toString()
            }
        }
        binding.team2Plus.setOnClickListener {
            team2Score++
            if (team2Score == targetScore) {
                addPoint(2)
            } else {
                binding.score.text3.text = (team2Score / 10).toString()
                binding.score.text4.text = (team2Score % 10).toString()
            }
        }
        binding.team1Min.setOnClickListener {
            // Points never go below zero, so a minus press at zero does nothing.
            if (team1Score == 0) return@setOnClickListener
            team1Score--
            binding.score.text1.text = (team1Score / 10).toString()
            binding.score.text2.text = (team1Score % 10).toString()
        }
        binding.team2Min.setOnClickListener {
            if (team2Score == 0) return@setOnClickListener
            team2Score--
            binding.score.text3.text = (team2Score / 10).toString()
            binding.score.text4.text = (team2Score % 10).toString()
        }
    }

    private fun addPoint(team: Int) {
        if (team == 1) {
            // Games are capped at 99 to fit the two digit cells. At the cap it returns early,
            // leaving the points and round unchanged.
            if (team1Games == 99) {
                Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                return
            }
            team1Games++
            binding.team1Win.text = (team1Games / 10).toString()
            binding.team1Win1.text = (team1Games % 10).toString()
        } else {
            if (team2Games == 99) {
                Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                return
            }
            team2Games++
            binding.team2Win.text = (team2Games / 10).toString()
            binding.team2Win1.text = (team2Games % 10).toString()
        }
        // The round advances when either team wins a game.
        roundNumber++
        binding.container1.text = "" + roundNumber + ""
        // Both teams start the next game at zero, not just the winner.
        team1Score = 0
        team2Score = 0
        binding.score.text1.text = StringCrypto.encrypt("")
        binding.score.text2.text = StringCrypto.encrypt("")
        binding.score.text3.text = StringCrypto.encrypt("")
        binding.score.text4.text = StringCrypto.encrypt("")
    }

    /**
     * Clears every counter and display, including the team names, and returns the target to 11.
     */
    private fun resetScores() {
        team1Score = 0
        team2Score = 0
        team1Games = 0
        team2Games = 0
        binding.score.text1.text = StringCrypto.encrypt("")
        binding.score.text2.text = StringCrypto.encrypt("")
        binding.score.text3.text = StringCrypto.encrypt("")
        binding.score.text4.text = StringCrypto.encrypt("")
        binding.team1Win.text = StringCrypto.encrypt("")
        binding.team2Win.text = StringCrypto.encrypt("")
        binding.team1Win1.text = StringCrypto.encrypt("")
        binding.team2Win1.text = StringCrypto.encrypt("")
        // Only the in-memory target is reset; the stored value is left as it is.
        targetScore = 11
        roundNumber = 1
        binding.container1.text = StringCrypto.encrypt("")
        binding.team1.setText(StringCrypto.encrypt(""))
        binding.team2.setText(StringCrypto.encrypt(""))
    }

    private fun applyTheme() {
        Glide.with(context).load(scoreData.editImgUrl).into(binding.edit)
        Glide.with(context).load(scoreData.cancelImgUrl).into(binding.cancel)
        // Color.parseColor throws IllegalArgumentException if themeColor cannot be parsed.
        val color = Color.parseColor(scoreData.themeColor)
        binding.team1Win.setBackgroundColor(color)
        binding.team2Win.setBackgroundColor(color)
        binding.team1Win1.setBackgroundColor(color)
        binding.team2Win1.setBackgroundColor(color)
    }
}
