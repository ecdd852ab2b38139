/*
 * Shows one saved score record: it reads the record, a theme data object and a game index from the
 * launching intent, then colors the screen, loads images into the layout and fills in the record's
 * name, date, player names and signed scores. Rows for players who are absent are hidden. Two
 * controls pass the game index to HappyPlayViewModel.removeScore and close the screen, while the
 * back image only closes it.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.view.View
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.databinding.EducationActivityHappyPlayRecordsBinding
import com.torrerix.education.view.HappyPlayScoreView
import com.torrerix.education.viewmodel.HappyPlayViewModel
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class HappyPlayRecordsActivity : BaseActivity<EducationActivityHappyPlayRecordsBinding>() {

    override fun inflateBinding() = EducationActivityHappyPlayRecordsBinding.inflate(layoutInflater)

    override fun initData() {
        // A missing extra throws NullPointerException right away. A Serializable of another type
        // fails the cast with ClassCastException.
        val resource = (intent.getSerializableExtra(StringCrypto.encrypt(""))
            ?: throw NullPointerException(StringCrypto.encrypt(""))) as HappyPlayScoreView.countData
        val viewData = (intent.getSerializableExtra(StringCrypto.encrypt(""))
            ?: throw NullPointerException(StringCrypto.encrypt(""))) as BaseJsonViewData
        // Defaults to -1 when the extra is absent, and the value is passed unchanged to
        // removeScore.
        val gameIndex = intent.getIntExtra(StringCrypto.encrypt(""), -1)
        binding.apply {
            // themeColor must be a color string that Color.parseColor accepts, otherwise it throws
            // IllegalArgumentException.
            root.setBackgroundColor(Color.parseColor(viewData.themeColor))
            Glide.with(this@HappyPlayRecordsActivity).load(StringCrypto.encrypt("")).into(back)
            Glide.with(this@HappyPlayRecordsActivity).load(StringCrypto.encrypt("")).into(img1)
            Glide.with(this@HappyPlayRecordsActivity).load(StringCrypto.encrypt("")).into(img3)
            Glide.with(this@HappyPlayRecordsActivity).load(StringCrypto.encrypt("")).into(img2)
            Glide.with(this@HappyPlayRecordsActivity).load(StringCrypto.encrypt("")).into(img4)
            Glide.with(this@HappyPlayRecordsActivity).load(StringCrypto.encrypt("")).into(img5)
            Glide.with(this@HappyPlayRecordsActivity).load(StringCrypto.encrypt("")).into(img6)
            Glide.with(this@HappyPlayRecordsActivity).load(StringCrypto.encrypt("")).into(img7)
            name.text = resource.name
            time.text = resource.date
            // The record needs at least two players, since fewer makes these lookups throw
            // IndexOutOfBoundsException.
            player1.text = resource.players[0].name
            player2.text = resource.players[1].name
            // Each score view matches a player by position, so a fifth player would index past
            // these four views and throw.
            val mScore= mutableListOf(score1, score2, score3, score4)
            // Each player takes exactly one branch by the sign of the score. A positive score gets
            // a prefix before the number, a negative one keeps the minus sign from toString (for
            // example -3 shows as "-3"), and zero is replaced by fixed text.
            for (i in resource.players.indices) {
                if (resource.players[i].score > 0) {
                    mScore[i].setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                    mScore[i].text = StringCrypto.encrypt("") + resource.players[i].score
                }
                if (resource.players[i].score < 0) {
                    mScore[i].setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                    mScore[i].text = resource.players[i].score.toString()
                }
                if (resource.players[i].score == 0) {
                    mScore[i].setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                    mScore[i].text = StringCrypto.encrypt("")
                }
            }
            // Show only the rows needed for the number of players
            when (resource.players.size) {
                // INVISIBLE keeps the hidden views' layout space, so visible rows stay in place. A
                // player count outside 2 to 4 leaves visibility as the layout sets it.
                2 -> {
                    container2.visibility = View.VISIBLE
                    container3.visibility = View.INVISIBLE
                    container4.visibility = View.INVISIBLE
                    ver3.visibility = View.INVISIBLE
                    ver4.visibility = View.INVISIBLE
                    score3.visibility = View.INVISIBLE
                    score4.visibility = View.INVISIBLE
                }

                3 -> {
                    container2.visibility = View.VISIBLE
                    container3.visibility = View.VISIBLE
                    container4.visibility = View.INVISIBLE
                    ver3.visibility = View.VISIBLE
                    ver4.visibility = View.INVISIBLE
                    score3.visibility = View.VISIBLE
                    score4.visibility = View.INVISIBLE
                    player3.text = resource.players[2].name
                }

                4 -> {
                    container2.visibility = View.VISIBLE
                    container3.visibility = View.INVISIBLE
                    container4.visibility = View.VISIBLE
                    ver3.visibility = View.VISIBLE
                    ver4.visibility = View.VISIBLE
                    score3.visibility = View.VISIBLE
                    score4.visibility = View.VISIBLE
                    player3.text = resource.players[2].name
                    player4.text = resource.players[3].name
                }
            }
            // A single model instance serves both delete listeners.
            val model = HappyPlayViewModel()
            // The score is removed before finish(), so removal runs with the activity still alive
            // as its context.
            textView91.setOnClickListener {
                model.removeScore(this@HappyPlayRecordsActivity, gameIndex)
                this@HappyPlayRecordsActivity.finish()
            }
            img2.setOnClickListener {
                model.removeScore(this@HappyPlayRecordsActivity, gameIndex)
                this@HappyPlayRecordsActivity.finish()
            }
            // Leaving by the back image keeps the record.
            back.setOnClickListener { this@HappyPlayRecordsActivity.finish()
            }
        }
    }
}
