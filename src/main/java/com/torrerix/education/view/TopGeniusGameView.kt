/*
 * A view that shows three game tiles, with images and colors taken from JSON, and opens a game
 * screen when a tile is tapped. setDataJson parses the JSON into gameData. initView then attaches
 * the layout, wires the clicks and paints the content from gameData, so setDataJson has to run
 * first. The remember and in-10 tiles open the same two-games activity with mode 1 or mode 2, and
 * the count tile opens the count activity. Each launch sends gameData and then reports the click
 * to SensorsData.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.TopGeniusCountActivity
import com.torrerix.education.activity.TopGeniusTwoGamesActivity
import com.torrerix.education.data.TopGeniusGameViewData
import com.torrerix.education.databinding.EducationTopGeniusGameViewBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class TopGeniusGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : JsonBaseView(context, attrs) {

    /**
     * Stays null until setDataJson runs; every launched activity receives it as it is at click
     * time.
     */
    private var gameData: TopGeniusGameViewData? = null

    /**
     * Inflated without a parent, so nothing is on screen until bindClickListeners calls addView.
     */
    private val binding = EducationTopGeniusGameViewBinding
        .inflate(LayoutInflater.from(context))

    /**
     * Adds the layout to this view as well as wiring clicks, so calling it twice would attach the
     * same root again.
     */
    private fun bindClickListeners() {
        addView(binding.root)
        binding.apply {
            topGeniusGameRemember.setOnClickListener {
                openTwoGamesMode1(it)
            }
            topGeniusGameCount.setOnClickListener {
                openCountGame(it)
            }
            topGeniusGameIn10.setOnClickListener {
                openTwoGamesMode2(it)
            }
        }
    }

    /**
     * Reads gameData at the moment it is called, so JSON set after initView does not repaint the
     * tiles.
     */
    private fun bindContent() {
        Glide.with(context).
            load(gameData?.rememberImgUrl).
            into(binding.topGeniusGameRemember)
        Glide.with(context).
            load(gameData?.countImgUrl).
            into(binding.topGeniusGameCount)
        Glide.with(context).
            load(gameData?.in10ImgUrl).
            into(binding.topGeniusGameIn10)
        // themeColor and container are color strings accepted by Color.parseColor, such as
        // "#FF3366".
        binding.topGeniusGameTitle.setTextColor(Color.parseColor(gameData?.themeColor))
        binding.container.setBackgroundColor(Color.parseColor(gameData?.container))
    }

    @SensorsDataInstrumented
    private fun openTwoGamesMode1(view: View) {
        context.startActivity(
            Intent(
                context,
                TopGeniusTwoGamesActivity::class.java
            ).apply {
                // The extras use keys built by StringCrypto.encrypt, so the receiving activity has
                // to derive the same keys.
                putExtra(StringCrypto.encrypt(""), gameData)
                // The value 1 picks the first of the two games this activity offers;
                // openTwoGamesMode2 sends 2 instead.
                putExtra(StringCrypto.encrypt(""), 1)
            }
        )
        // Runs only after startActivity returns, so the click is not recorded if the launch
        // throws.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun openTwoGamesMode2(view: View) {
        context.startActivity(
            Intent(
                context,
                TopGeniusTwoGamesActivity::class.java
            ).apply {
                putExtra(StringCrypto.encrypt(""), gameData)
                putExtra(StringCrypto.encrypt(""), 2)
            }
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun openCountGame(view: View) {
        context.startActivity(
            Intent(
                context,
                TopGeniusCountActivity::class.java
            ).apply {
                putExtra(StringCrypto.encrypt(""), gameData)
            }
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Clicks are wired before the content is bound, and both depend on gameData already being set.
     */
    override fun initView() {
        bindClickListeners()
        bindContent()
    }

    override fun setDataJson(dataJson: String) {
        // Replaces any earlier data on each call; nothing is redrawn here.
        gameData = Gson().fromJson(dataJson, TopGeniusGameViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * Lifecycle hooks with empty bodies, so calling them has no effect.
     */
    fun releaseResources() {
    }

    fun clearState() {
    }

    fun onHide() {
    }
}
