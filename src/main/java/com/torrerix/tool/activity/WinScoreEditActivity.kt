/*
 * Shows an edit screen for one of four numeric settings, picked by an integer extra, and saves the
 * chosen values through MmkvManager. initData reads the mode, loads the back icon and the
 * background, then wires the picker entry, the optional switch and the confirm button for that
 * mode. The locals minute and second, or a boxed integer in mode 4, are shared by the picker
 * callbacks, which update them, and the confirm handler, which stores them and finishes. The back
 * button instead copies values carried in the launching intent into storage before finishing.
 */
package com.torrerix.tool.activity

import android.view.View
import com.torrerix.component.activity.BaseActivity
import com.torrerix.tool.data.WinScoreViewData
import com.torrerix.tool.databinding.ToolActivityWinScoreEditBinding
import com.torrerix.tool.dialog.NumberRangePickerDialog
import com.torrerix.tool.dialog.TimePickerDialog
import com.torrerix.component.util.GlideUtils
import kotlin.jvm.internal.Ref
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto

class WinScoreEditActivity :BaseActivity<ToolActivityWinScoreEditBinding>(){
    override fun inflateBinding() = ToolActivityWinScoreEditBinding.inflate(layoutInflater)

    override fun initData() {
        // When the extra is missing the default 0 matches no branch below, so no mode is wired and
        // back only finishes.
        val type = intent.getIntExtra(StringCrypto.encrypt(""),0)
        // The non-null cast throws if this extra is missing or is not a WinScoreViewData; only its
        // bgImgUrl is used here.
        val data = intent.getSerializableExtra(StringCrypto.encrypt("")) as WinScoreViewData
        //加载返回按钮图片
        Glide.with(this)
            .load(StringCrypto.encrypt(""))
            .into(binding.back)
        //加载背景图片
        GlideUtils.loadBackground(data.bgImgUrl,binding.root)

        // Captured by the listeners below. Mode 1 never sets them before the picker runs, so
        // confirming there without picking stores 0 and 0.
        var minute = 0
        var second = 0
        //返回：把传入的原值写回后退出
        binding.back.setOnClickListener {
            // Each branch copies intent extras into storage, using 0 or false for any absent
            // extra: two ints and a boolean in mode 1, two ints in modes 2 and 3, one int in mode
            // 4.
            when(type){
                1 ->{
                    MmkvManager.getInstance(this).putInt(StringCrypto.encrypt(""),intent.getIntExtra(
                        StringCrypto.encrypt(""),0))
                    MmkvManager.getInstance(this).putInt(StringCrypto.encrypt(""),intent.getIntExtra(
                        StringCrypto.encrypt(""),0))
                    MmkvManager.getInstance(this).putBoolean(StringCrypto.encrypt(""),intent.getBooleanExtra(
                        StringCrypto.encrypt(""),false))
                }
                2 ->{
                    MmkvManager.getInstance(this).putInt(StringCrypto.encrypt(""),intent.getIntExtra(
                        StringCrypto.encrypt(""),0))
                    MmkvManager.getInstance(this).putInt(StringCrypto.encrypt(""),intent.getIntExtra(
                        StringCrypto.encrypt(""),0))
                }
                3 ->{
                    MmkvManager.getInstance(this).putInt(StringCrypto.encrypt(""),intent.getIntExtra(
                        StringCrypto.encrypt(""),0))
                    MmkvManager.getInstance(this).putInt(StringCrypto.encrypt(""),intent.getIntExtra(
                        StringCrypto.encrypt(""),0))
                }
                4 ->{
                    MmkvManager.getInstance(this).putInt(StringCrypto.encrypt(""),intent.getIntExtra(StringCrypto.encrypt(""),0))
                }
            }
            // For any other type nothing is written before finishing.
            finish()
        }
        when(type) {
            1 ->{
                // Initial switch state from the intent, false if absent.
                val states = intent.getBooleanExtra(StringCrypto.encrypt(""),false)

//                开关
                binding.btn.setCheck(states)

//  点击     时间选择器显示
                binding.tip.setOnClickListener {
                    TimePickerDialog(this, object : TimePickerDialog.OnTimeSelectedListener {
                        override fun onTimeSelected(time: String, min: Int, sec: Int) {
                            // Splits each value into two digits for the four boxes, so min 7 and
                            // sec 45 show 0, 7, 4, 5. A value above 99 puts more than one digit in
                            // text1 or text3, for example 123 / 10 = 12.
                            binding.time.text1.setText("${min / 10}")
                            binding.time.text2.setText("${min % 10}")
                            binding.time.text3.setText("${sec / 10}")
                            binding.time.text4.setText("${sec % 10}")
                            // Kept in the shared locals so the confirm handler saves the most
                            // recent pick.
                            minute = min
                            second = sec
                        }
                    }).show()
                }
//开关 点击：按当前状态取反
                binding.btn.setOnClickListener {
                    // The switch only changes on screen here; its state is read again when
                    // confirming.
                    binding.btn.setCheck(!binding.btn.isCheck())
                }
// 确定所有设置提交并退出
                binding.fuck.setOnClickListener {
                    // Saves the last picked time, or 0 and 0 if no time was picked, together with
                    // the current switch state.
                    MmkvManager.getInstance(this).putInt(StringCrypto.encrypt(""), minute)
                    MmkvManager.getInstance(this).putInt(StringCrypto.encrypt(""), second)
                    MmkvManager.getInstance(this).putBoolean(StringCrypto.encrypt(""), binding.btn.isCheck())
                    finish()
                }
            }
            2 -> {
                // Defaults saved on confirm if the picker is never used. text3 and text4 keep
                // whatever the layout gives them until a time is picked.
                minute = 24
                second = 0
                binding.time.text1.setText(StringCrypto.encrypt(""))
                binding.time.text2.setText(StringCrypto.encrypt(""))
                binding.title.setText(StringCrypto.encrypt(""))
                // INVISIBLE hides the switch but still reserves its space. This mode saves no
                // switch state.
                binding.btn.visibility = View.INVISIBLE
                binding.tip.setOnClickListener {
                    TimePickerDialog(this, object : TimePickerDialog.OnTimeSelectedListener {
                        override fun onTimeSelected(time: String, min: Int, sec: Int) {
                            // Same digit split as mode 1, overwriting the 24 and 0 defaults.
                            binding.time.text1.setText("${min / 10}")
                            binding.time.text2.setText("${min % 10}")
                            binding.time.text3.setText("${sec / 10}")
                            binding.time.text4.setText("${sec % 10}")
                            minute = min
                            second = sec
                        }
                    }).show()
                }
                binding.fuck.setOnClickListener {
                    // Saves two ints only, either the defaults or the last pick.
                    MmkvManager.getInstance(this).putInt(StringCrypto.encrypt(""), minute)
                    MmkvManager.getInstance(this).putInt(StringCrypto.encrypt(""), second)
                    finish()
                }
            }
            3 -> {
                // Same flow as mode 2, but the default minute value is 90.
                minute = 90
                second = 0
                binding.time.text1.setText(StringCrypto.encrypt(""))
                binding.time.text2.setText(StringCrypto.encrypt(""))
                binding.title.setText(StringCrypto.encrypt(""))
                binding.btn.visibility = View.INVISIBLE
                binding.tip.setOnClickListener {
                    TimePickerDialog(
                        this@WinScoreEditActivity,
                        object : TimePickerDialog.OnTimeSelectedListener {
                            override fun onTimeSelected(time: String, min: Int, sec: Int) {
                                // Same digit split as the other time modes.
                                binding.time.text1.setText("${min / 10}")
                                binding.time.text2.setText("${min % 10}")
                                binding.time.text3.setText("${sec / 10}")
                                binding.time.text4.setText("${sec % 10}")
                                minute = min
                                second = sec
                            }
                        }).show()
                }
                binding.fuck.setOnClickListener {
                    // Saves the last pick, or 90 and 0 if nothing was picked.
                    MmkvManager.getInstance(this).putInt(StringCrypto.encrypt(""), minute)
                    MmkvManager.getInstance(this).putInt(StringCrypto.encrypt(""), second)
                    finish()
                }
            }
            4 -> {
//  隐藏开关和时间区域
                binding.btn.visibility = View.INVISIBLE
                // The whole time area is hidden, so in this mode only the asd items show the
                // value.
                binding.time.root.visibility  = View.INVISIBLE
                binding.title.setText(StringCrypto.encrypt(""))
                binding.tip.setText(StringCrypto.encrypt(""))
//  显示 asd1 asd2 asd3 item
                binding.asd1.visibility = View.VISIBLE
                binding.asd2.visibility = View.VISIBLE
                binding.asd3.visibility = View.VISIBLE
                // The Ref.IntRef box lets the listener object and the confirm handler share one
                // mutable int. Its start value 11 shows 1 in asd1 and 1 in asd2.
                val select = Ref.IntRef()
                select.element = 11
                binding.asd1.setText((select.element / 10).toString())
                binding.asd2.setText((select.element % 10).toString())
                binding.tip.setOnClickListener {
                    // The 5 is passed through as given. The callback replaces the boxed value and
                    // redraws both digits, so 23 shows 2 and 3.
                    NumberRangePickerDialog(
                        this,
                        5,
                        object : NumberRangePickerDialog.NumberSelectListener {
                            override fun onNumberSelected(number: Int) {
                                select.element = number
                                binding.asd1.setText((select.element / 10).toString())
                                binding.asd2.setText((select.element % 10).toString())
                            }
                        }).show()
                }
                binding.fuck.setOnClickListener {
                    // Saves the boxed value, which is 11 if the picker was never used.
                    MmkvManager.getInstance(this).putInt(StringCrypto.encrypt(""), select.element)
                    finish()
                }
            }
        }
    }
}
