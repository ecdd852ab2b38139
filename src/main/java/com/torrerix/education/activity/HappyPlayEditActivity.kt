package com.torrerix.education.activity

import android.content.Intent
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.R
import com.torrerix.education.adapter.HappyPlayEditAdapter
import com.torrerix.education.databinding.EducationActivityHappyPlayEditBinding
import com.torrerix.education.dialog.HappyEditTipDialog
import com.torrerix.education.dialog.HappyStringDialog
import com.torrerix.education.view.HappyPlayScoreView
import com.torrerix.component.util.GlideUtils
import kotlin.random.Random
import com.bumptech.glide.Glide
import unnamed.StringCrypto

/**
 * Lets the user edit a list of teams received as JSON and, on leaving, reopens the matching play
 * screen for two, three or four teams, sending the edited list back as JSON.
 */
class HappyPlayEditActivity : BaseActivity<EducationActivityHappyPlayEditBinding>() {

    override fun inflateBinding(): EducationActivityHappyPlayEditBinding {
        return EducationActivityHappyPlayEditBinding.inflate(layoutInflater)
    }

    // Random 24-bit colour value
    fun generateRandomColor(): String {
        // The bound is exclusive, so the value falls in 0 to 16777215, one value for each 24-bit
        // RGB combination.
        val randomColor = Random.nextInt(0x01000000)
        return String.format(StringCrypto.decrypt(""), randomColor)
    }

    override fun initData() {
        GlideUtils.loadBackground(
            StringCrypto.decrypt(""),
            getBinding().root
        )
        Glide.with(this)
            .load(StringCrypto.decrypt(""))
            .into(getBinding().backButton)

        // A missing extra becomes an empty string, so the blank check below yields an empty list
        // instead of a null.
        val teamJsonValue = intent.getStringExtra(StringCrypto.decrypt(""))?:""
        val list = if (teamJsonValue.isNotBlank()) {
            // The TypeToken keeps the generic element type, so Gson builds teamData objects rather
            // than generic maps.
            Gson().fromJson<MutableList<HappyPlayScoreView.teamData>>(
                teamJsonValue, object : TypeToken<MutableList<HappyPlayScoreView.teamData>>() {}.type
            )
        } else {
            mutableListOf()
        }

        val adapter = HappyPlayEditAdapter()
        getBinding().recyclerView.layoutManager = LinearLayoutManager(this)
        // Every click handler edits `list` in place and then passes it to setList again, so the
        // rows always redraw from this one list.
        adapter.setList(list)
        adapter.setOnItemChildClickListener { _adapter, view, position ->
            when (view.id) {
                R.id.color -> {
                    list[position].color = generateRandomColor()
                    adapter.setList(list)
                }

                R.id.change -> {
                    // The dialog opens with the current name, and its callback stores the chosen
                    // name and refreshes the rows.
                    HappyStringDialog(this, list[position].name) {
                        list[position].name = it
                        adapter.setList(list)
                    }.show()
                }

                R.id.delete -> {
                    // Deletion is refused only when exactly two rows remain, so this handler alone
                    // never takes a list below two.
                    if (list.size == 2) {
                        Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                        return@setOnItemChildClickListener
                    }
                    list.removeAt(position)
                    // Names matching the pattern are renumbered by their new position
                    for (i in 0 until list.size){
                        if(list[i].name.matches(StringCrypto.decrypt("").toRegex())){
                            list[i].name=StringCrypto.decrypt("")+(i+1)
                        }
                    }
                    adapter.setList(list)
                }

                R.id.score_min -> {
                    // Score stays within -99 to 99, and the guard checks for the exact limit
                    // before each step.
                    if (list[position].score == -99) return@setOnItemChildClickListener
                    list[position].score -= 1
                    adapter.setList(list)
                }

                R.id.score_plus -> {
                    if (list[position].score == 99) return@setOnItemChildClickListener
                    list[position].score += 1
                    adapter.setList(list)
                }

                R.id.big_min -> {
                    // Big stays within 0 to 99, using the same exact-limit guard as score.
                    if (list[position].big == 0) return@setOnItemChildClickListener
                    list[position].big -= 1
                    adapter.setList(list)
                }

                R.id.big_plus -> {
                    if (list[position].big == 99) return@setOnItemChildClickListener
                    list[position].big += 1
                    adapter.setList(list)
                }
            }
        }
        getBinding().recyclerView.adapter = adapter
        getBinding().addButton.setOnClickListener {
            // At four rows only the tip dialog shows, and at two or three a new row starting at 0
            // and 0 is added. Any other size adds nothing and just refreshes.
            if (list.size == 4) {
                HappyEditTipDialog(this).show()
            } else if (list.size == 2) {
                list.add(HappyPlayScoreView.teamData(StringCrypto.decrypt(""), 0, 0, StringCrypto.decrypt("")))
            } else if (list.size == 3) {
                list.add(HappyPlayScoreView.teamData(StringCrypto.decrypt(""), 0, 0, StringCrypto.decrypt("")))
            }
            adapter.setList(list)
        }
        getBinding().backButton.setOnClickListener {
            // finish() only marks this screen to close, so the startActivity below still runs
            // within this callback.
            finish()
            val size = list.size
            // Only sizes 2, 3 and 4 launch a play screen, and any other size just closes this
            // screen. Each branch passes the list as JSON for the next screen to read.
            when (size) {
                2 -> {
                    val intent = Intent(this, HappyPlay2Activity::class.java)
                    intent.putExtra(StringCrypto.decrypt(""), Gson().toJson(list))
                    startActivity(intent)
                }

                3 -> {
                    val intent = Intent(this, HappyPlay3Activity::class.java)
                    intent.putExtra(StringCrypto.decrypt(""), Gson().toJson(list))
                    startActivity(intent)
                }

                4 -> {
                    val intent = Intent(this, HappyPlay4Activity::class.java)
                    intent.putExtra(StringCrypto.decrypt(""), Gson().toJson(list))
                    startActivity(intent)
                }
            }
        }
    }
}
