/*
 * Shows the results screen after a reaction-training or saying-test round and fills its labels
 * from intent extras, chosen by viewData.exeType. initData runs initView, which reads the view
 * data, fills the score labels and updates the best score and daily counters in the MmkvManager
 * store, then bindData applies the background and theme colors. Branches 1 and 2 keep a best score
 * where the lower value wins and count plays per day. Branch 4 shows saying-test statistics and
 * leads back to, or on to, SayingTestActivity. showCountdown turns a daily count into a colored
 * progress line, and the companion launch packs the values branch 4 reads.
 */
package com.torrerix.education.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.ReactionTrainScoreData
import com.torrerix.education.data.ReactionTrainViewData
import com.torrerix.education.data.SayingData
import com.torrerix.education.databinding.EducationReactionTrainEndViewBinding
import com.torrerix.education.viewmodel.SayingTestViewmodel
import com.relax.game.utils.util.DateTimeUtil

import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto
import unnamed.ThemeApplier2

/**
 * Has one lateinit field; all of its work runs from initData during setup and from onBackPressed
 * afterwards.
 */
class ReactionTrainEndActivity : BaseActivity<EducationReactionTrainEndViewBinding>() {

    /**
     * Deserialized from the intent in initView and read by showCountdown, bindData, the
     * next-button handler and onBackPressed, so any of them running before initView would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewData: ReactionTrainViewData

    override fun initData() {
        // initView must run first because it assigns viewData, which bindData reads right after.
        initView()
        bindData()
    }

    /**
     * Builds one line from fixed text pieces, with the count and its remainder up to 4 both
     * colored in the theme color; time 1 gives the numbers "1" and "3", and time 3 gives "3" and
     * "1".
     */
    private fun showCountdown(time: Int){
        // A count of 4 or more replaces the whole line with one fixed text and sets no spans.
        if (time >= 4) {
            binding.textLabel70.text = StringCrypto.encrypt("")
            return
        }
        val ssb = SpannableStringBuilder()
        ssb.append(StringCrypto.encrypt(""))
        val ss = SpannableString(time.toString())
        // Color.parseColor throws IllegalArgumentException unless themeColor is a color string it
        // accepts, such as "#RRGGBB"; the span covers the whole number text.
        ss.setSpan(ForegroundColorSpan(Color.parseColor(viewData.themeColor)),0,time.toString().length, SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(ss)
        ssb.append(StringCrypto.encrypt(""))
        // 4 - time is how far the count is from four, so time 0 would show "0" and "4".
        val ss2 = SpannableString((4 - time).toString())
        ss2.setSpan(ForegroundColorSpan(Color.parseColor(viewData.themeColor)),0,(4 - time).toString().length, SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(ss2)
        ssb.append(StringCrypto.encrypt(""))
        binding.textLabel70.text = ssb
    }

    private fun bindData() {
        val imgUrl = StringCrypto.encrypt("")
        GlideUtils.loadBackground(imgUrl, binding.layout)
        // ThemeApplier2 receives the whole root view, and the next button is then tinted
        // separately with the same theme color.
        ThemeApplier2.applyTheme(viewData, binding.root)
        binding.nextButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    private fun initView() {
        // The non-null cast throws if the extra is absent or has another type, so every caller
        // must supply a ReactionTrainViewData.
        viewData = intent.getSerializableExtra(StringCrypto.encrypt("")) as ReactionTrainViewData
        Glide.with(this)
            .load(StringCrypto.encrypt(""))
            .into(binding.endImage)
        // The default back handler only closes this screen; branch 4 replaces it.
        binding.back.setOnClickListener {
            finish()
        }
        // exeType selects which extras are read; values other than 1, 2 and 4 match no branch, so
        // only the image and the back handler are set.
        when (viewData.exeType) {
            1 -> {
                val data =
                    intent.getSerializableExtra(StringCrypto.encrypt("")) as ReactionTrainScoreData
                val reactionTime = data.reactTime
                val hadSpeed = data.handSpeed
                val wrongCount = data.wrongTimes.toString()
                val score = data.score
                // When score is null the let block below is skipped.
                val integer: Int? = score?.toInt()
                integer?.let {
                    // Scores of 60 or more are shown as the quotient followed by the remainder
                    // with no separator: 130 gives "2" then "10", so "210", while 45 stays "45".
                    if ((integer / 60) >= 1) {
                        binding.endScore.text = (integer / 60).toString() + (integer % 60)
                    }else {
                        binding.endScore.text = integer.toString()
                    }
                }
                binding.textLabel75.text = String.format(StringCrypto.encrypt(""), reactionTime)
                binding.textLabel76.text = String.format(StringCrypto.encrypt(""), hadSpeed)
                binding.textLabel77.text = wrongCount + StringCrypto.encrypt("")
                // This runs after the let block and sets endScore to the plain number, or to
                // "null" when score is null.
                binding.endScore.text = integer.toString()


                // The stored best is kept as a string and parsed with toInt, so it must hold an
                // integer.
                val string: String? = MmkvManager.instance.getInstance(this).getString(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                val best = string?.toInt()
                // -1 means no best record has been stored yet
                if (best != null && best == -1) {
                    // integer is forced non-null here, so a missing score throws before anything
                    // is stored.
                    if ((integer!! / 60) >= 1)
                        binding.textLabel78.text = (integer / 60).toString() + (integer % 60)
                    else binding.textLabel78.text = integer.toString()

                    MmkvManager.instance.getInstance(this).putString(
                        StringCrypto.encrypt(""),
                        integer.toString())
                } else if(best!! > integer!!){
                    if ((integer / 60) >= 1)
                        binding.textLabel78.text = (integer / 60).toString() + (integer % 60)
                    else binding.textLabel78.text = integer.toString()

                    MmkvManager.instance.getInstance(this).putString(
                        StringCrypto.encrypt(""),
                        integer.toString())
                } else  {
                    // Otherwise the stored best is shown unchanged, with the same
                    // quotient-and-remainder formatting.
                    if ((best / 60) >= 1)
                        binding.textLabel78.text = (best / 60).toString() + (best % 60)
                    else binding.textLabel78.text = best.toString()
                }

                // The latest result is written whether or not it beat the best.
                MmkvManager.instance.getInstance(this).putString(StringCrypto.encrypt(""),integer.toString())
                var shareCount: Int = MmkvManager.instance.getInstance(this).getInt(
                    StringCrypto.encrypt(""), 0) ?: 0
                // The play counter grows by one on each visit to this branch and is compared with
                // 4 below.
                shareCount += 1
                MmkvManager.instance.getInstance(this).putInt(
                    StringCrypto.encrypt(""), shareCount)

                // With no stored timestamp the default is the current time, which isToday accepts,
                // so the first run takes the same-day path.
                val lastDay = MmkvManager.instance.getInstance(this).getLong(StringCrypto.encrypt(""), System.currentTimeMillis())
                var lastNum: Int = MmkvManager.instance.getInstance(this).getInt(
                StringCrypto.encrypt(""), 0)?:0

                // The value -10000000000L skips all of the daily bookkeeping, while the timestamp
                // below is still rewritten.
                if (lastDay != -10000000000L) {

                    // A timestamp from an earlier day restarts the daily count at 1 and sets the
                    // flag again, which allows one day-count increment.
                    if (!DateTimeUtil.isToday(lastDay)) {    //重置
                        MmkvManager.instance.getInstance(this).putInt(StringCrypto.encrypt(""), 1)
                        lastNum = 1
                        showCountdown(lastNum)
                        MmkvManager.instance.getInstance(this).putBoolean(StringCrypto.encrypt(""),true)
                    } else {
                        // On the same day the count goes up by one: a stored 2 shows and stores 3,
                        // and from 4 on showCountdown switches to its fixed text.
                        lastNum += 1
                        showCountdown(lastNum)
                        MmkvManager.instance.getInstance(this).putInt(StringCrypto.encrypt(""), lastNum)

                        // Once the play counter reaches 4, the day counter grows at most once per
                        // day, because the flag is cleared right after and is only set again on a
                        // new day.
                        if (shareCount >= 4){
                            val flag: Boolean = MmkvManager.instance.getInstance(this).getBoolean(StringCrypto.encrypt(""), true) ?: true
                            if (flag) {
                                val dayCount: Int = MmkvManager.instance.getInstance(this).getInt(
                                StringCrypto.encrypt(""), 0)?:0
                                MmkvManager.instance.getInstance(this).putInt(
                                    StringCrypto.encrypt(""), dayCount + 1)
                                MmkvManager.instance.getInstance(this).putBoolean(StringCrypto.encrypt(""),false)
                            }
                        }
                    }
                }
                // Written last, so the next visit compares against the time of this visit.
                MmkvManager.instance.getInstance(this).putLong(
                    StringCrypto.encrypt(""), System.currentTimeMillis())
            }
            2 -> {
                val reactionTimeData =
                    intent.getSerializableExtra(StringCrypto.encrypt("")) as ReactionTrainScoreData//反应时间，手速，错误次数，分数
                // Branch 2 keeps the score as the text it arrived in, with no minute formatting.
                val reactionTime2 = reactionTimeData.reactTime
                val hadSpeed2 = reactionTimeData.handSpeed
                val wrongCount2 = reactionTimeData.wrongTimes.toString()
                val score2 = reactionTimeData.score
                binding.textLabel75.text = String.format(StringCrypto.encrypt(""), reactionTime2)
                binding.textLabel76.text = String.format(StringCrypto.encrypt(""), hadSpeed2)
                binding.textLabel77.text = wrongCount2 + StringCrypto.encrypt("")
                binding.endScore.text = score2 + StringCrypto.encrypt("")
                binding.endTitle.text = StringCrypto.encrypt("")

                val string = MmkvManager.instance.getInstance(this).getString(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                // string is forced non-null and parsed as a Double, with -1.00 meaning that no
                // best is stored yet.
                val best = string!!.toDouble()
                if (best!= -1.00) {
                    // As in branch 1, a smaller score replaces the best: best 3.5 and score 2.8
                    // stores "2.8".
                    if (best > score2!!.toDouble()) {
                        binding.textLabel78.text = score2 + StringCrypto.encrypt("")
                        MmkvManager.instance.getInstance(this).putString(
                            StringCrypto.encrypt(""),
                            score2)
                    } else {
                        // Shows the stored text as it was saved, not the parsed number.
                        binding.textLabel78.text = string + StringCrypto.encrypt("")

                    }
                } else {
                    binding.textLabel78.text = score2 + StringCrypto.encrypt("")
                    MmkvManager.instance.getInstance(this).putString(
                        StringCrypto.encrypt(""),
                        score2.toString())
                }

                MmkvManager.instance.getInstance(this).putString(StringCrypto.encrypt(""),score2.toString())
                var shareCount: Int = MmkvManager.instance.getInstance(this).getInt(
                    StringCrypto.encrypt(""), 0)?:0
                shareCount = shareCount + 1
                MmkvManager.instance.getInstance(this).putInt(
                    StringCrypto.encrypt(""), shareCount)

                // The daily bookkeeping from here on matches branch 1 step for step: the sentinel,
                // the reset on a new day, the same-day increment and the once-per-day day-count
                // gate.
                val lastDay = MmkvManager.instance.getInstance(this).getLong(StringCrypto.encrypt(""), System.currentTimeMillis())
                var lastNum: Int = MmkvManager.instance.getInstance(this).getInt(
                    StringCrypto.encrypt(""), 0)?:0

                if (lastDay != -10000000000L) {

                    if (!DateTimeUtil.isToday(lastDay)) {    //重置
                        MmkvManager.instance.getInstance(this).putInt(StringCrypto.encrypt(""), 1)
                        lastNum = 1
                        showCountdown(lastNum)
                        MmkvManager.instance.getInstance(this).putBoolean(StringCrypto.encrypt(""),true)
                    } else {
                        lastNum += 1
                        showCountdown(lastNum)
                        MmkvManager.instance.getInstance(this).putInt(StringCrypto.encrypt(""), lastNum)

                        if (shareCount >= 4  ) {
                            val flag: Boolean = MmkvManager.instance.getInstance(this).getBoolean(StringCrypto.encrypt(""), true) ?: true
                            if (flag) {
                                val dayCount: Int = MmkvManager.instance.getInstance(this).getInt(
                                    StringCrypto.encrypt(""), 0)?:0
                                MmkvManager.instance.getInstance(this).putInt(
                                    StringCrypto.encrypt(""), dayCount + 1)
                                MmkvManager.instance.getInstance(this).putBoolean(StringCrypto.encrypt(""),false)
                            }
                        }
                    }
                }
                MmkvManager.instance.getInstance(this).putLong(
                    StringCrypto.encrypt(""), System.currentTimeMillis())
            }
            4->{
                // This exeType is an int extra holding the list position, separate from
                // viewData.exeType, and it is passed on to the next SayingTestActivity.
                val exeType = intent.getIntExtra(StringCrypto.encrypt(""), 0)
                val datas = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
                // The list arrives as JSON text, and the TypeToken keeps the element type
                // SayingData? so that Gson builds SayingData objects.
                val dataList: MutableList<SayingData?> = Gson().fromJson(
                    datas,
                    object : TypeToken<MutableList<SayingData?>>() {}.type
                )
                val reactionTime = intent.getDoubleExtra(StringCrypto.encrypt(""), 0.0)
                val num1 = intent.getDoubleExtra(StringCrypto.encrypt(""), 0.0)
                val num2 = intent.getIntExtra(StringCrypto.encrypt(""), 0)
                val fScore:Double = intent.getDoubleExtra(StringCrypto.encrypt(""), 0.0)
                // In this branch, back unwinds to SayingTestActivity instead of only closing this
                // screen.
                binding.back.setOnClickListener {
                    backToSayingTest(it)
                }
                binding.endScore.visibility = View.GONE
                binding.nextButton.visibility = View.VISIBLE
                // The daily count comes from SayingTestViewmodel.incrementDailyCount, not from the
                // stored counters that branches 1 and 2 use.
                var num = SayingTestViewmodel().incrementDailyCount(this)
                showCountdown(num)
                binding.nextButton.setOnClickListener {
                    // A position past the last index only shows a toast: with 5 items, a position
                    // of 5 stays here, and with an empty list any position of 0 or more does too.
                    if (exeType > dataList.size - 1){
                        Toast.makeText(this, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // With true, finishToActivity also closes SayingTestActivity itself, so the
                    // instance started below takes its place instead of stacking on it.
                    ActivityUtils.finishToActivity(SayingTestActivity::class.java,true)
                    val intent = Intent(this, SayingTestActivity::class.java);
                    // This local viewData shadows the field; this.viewData inside the lambda is
                    // the activity's field, and only its four theme values are copied into the new
                    // BaseJsonViewData.
                    val viewData = BaseJsonViewData()
                    viewData.bgImgUrl = this.viewData.bgImgUrl
                    viewData.bgColorStart = this.viewData.bgColorStart
                    viewData.bgColorEnd = this.viewData.bgColorEnd
                    viewData.themeColor = this.viewData.themeColor
                    intent.putExtra(StringCrypto.encrypt(""), viewData)
                    // The same JSON text and position are passed on unchanged.
                    intent.putExtra(StringCrypto.encrypt(""),datas)
                    intent.putExtra(StringCrypto.encrypt(""),exeType)
                    startActivity(intent)
                }
                binding.endTitle.text = StringCrypto.encrypt("")
                // The score view is hidden above and also cleared, so branch 4 relies only on the
                // four labels below.
                binding.endScore.text = ""
                binding.textLabel74.text = StringCrypto.encrypt("")

                binding.textLabel75.text = String.format(StringCrypto.encrypt(""),reactionTime) + StringCrypto.encrypt("")
                binding.textLabel76.text = String.format(StringCrypto.encrypt(""),num1)+ StringCrypto.encrypt("")
                binding.textLabel77.text = num2.toString()
                // fScore is formatted with a fixed pattern plus a suffix, in the same way as the
                // reaction time and num1 above.
                binding.textLabel78.text = String.format(StringCrypto.encrypt(""),fScore)+ StringCrypto.encrypt("")
            }
        }
    }

    private fun backToSayingTest(it: View) {
        // Unwinds the stack to SayingTestActivity and closes that activity as well.
        ActivityUtils.finishToActivity(SayingTestActivity::class.java, true)
    }

    override fun onBackPressed() {
        // For branch 4 the stack is first unwound to SayingTestActivity, including that activity,
        // and then super finishes this screen; other types get only the default back behavior.
        when (viewData.exeType) {
            4 -> {
                ActivityUtils.finishToActivity(SayingTestActivity::class.java,true)
            }
        }
        super.onBackPressed()
    }

    override fun inflateBinding(): EducationReactionTrainEndViewBinding {
        // Inflates the view binding with this activity's layout inflater.
        return EducationReactionTrainEndViewBinding.inflate(LayoutInflater.from(this))
    }

    companion object {
        /**
         * 启动
         */
        fun launch(context: Context,reactTime:Double,handSpeed: Double,wrongTimes:Int,score:Double,position: Int,list: List<SayingData?>, data: ReactionTrainViewData) {
            // Puts the reaction time, hand speed, wrong count, score, view data and position in
            // the intent as the types branch 4 reads; it does not add the ReactionTrainScoreData
            // that branches 1 and 2 read.
            val intent = Intent(context, ReactionTrainEndActivity::class.java)
            intent.putExtra(StringCrypto.encrypt(""),reactTime)
            intent.putExtra(StringCrypto.encrypt(""),handSpeed)
            intent.putExtra(StringCrypto.encrypt(""),wrongTimes)
            intent.putExtra(StringCrypto.encrypt(""),score)
            intent.putExtra(StringCrypto.encrypt(""),data)
            intent.putExtra(StringCrypto.encrypt(""),position)
            // The list is sent as JSON text, and branch 4 parses it back with Gson and a
            // TypeToken.
            val json = Gson().toJson(list)
            intent.putExtra(StringCrypto.encrypt(""),json)
            context.startActivity(intent)
        }
    }
}
