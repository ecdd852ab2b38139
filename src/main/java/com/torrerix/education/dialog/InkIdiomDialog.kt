/*
 * Shows a result dialog with an image, a text and buttons, in one of two layouts picked by flag,
 * with all texts and image sources taken from StringCrypto.decrypt. Flag 1 shows a single next
 * button wired to onPrimaryAction. Flag 2 shows a restart button wired to onSecondaryAction beside
 * a second next button wired to onPrimaryAction. Every button calls its listener action first and
 * then dismisses. Because the listener is optional, with none set the buttons only close the
 * dialog.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogInkIdiomBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class InkIdiomDialog(val contextDialg: Context, val flag:Int, private val listener: ActionListener? = null) : BaseDialog<EducationDialogInkIdiomBinding>(contextDialg) {

    /**
     * Primary is the next action in both layouts, while secondary is reachable only through
     * restart in layout 2.
     */
    interface ActionListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    override fun createBinding(): EducationDialogInkIdiomBinding {
        return EducationDialogInkIdiomBinding.inflate(LayoutInflater.from(contextDialg))
    }

    override fun initView() {
        with(binding){
            inkDiaNext1.itemText.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            inkDiaRestart.itemText.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            inkDiaNext2.itemText.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            // Any flag other than 1 or 2 matches no branch, leaving the image, text and click
            // listeners unset and the buttons at their layout defaults.
            when (flag) {
                // a single button
                1 -> {
                    Glide.with(contextDialg).load(StringCrypto.decrypt("")).into(inkDiaImg)
                    inkDiaContainer.setText(StringCrypto.decrypt(""))
                    Glide.with(contextDialg).load(StringCrypto.decrypt("")).into(inkDiaNext1.itemContainer)
                    inkDiaNext1.itemText.setText(StringCrypto.decrypt(""))
                    inkDiaNext1.root.setOnClickListener {
                        listener?.onPrimaryAction()
                        dismiss()
                    }
                    // Unused buttons are made INVISIBLE rather than GONE, so they still take up
                    // their space in the layout.
                    inkDiaNext1.root.visibility = View.VISIBLE
                    inkDiaRestart.root.visibility = View.INVISIBLE
                    inkDiaNext2.root.visibility = View.INVISIBLE
                }
                // restart and next buttons
                2 -> {
                    Glide.with(contextDialg).load(StringCrypto.decrypt("")).into(inkDiaImg)
                    inkDiaContainer.setText(StringCrypto.decrypt(""))
                    Glide.with(contextDialg).load(StringCrypto.decrypt("")).into(inkDiaNext2.itemContainer)
                    Glide.with(contextDialg).load(StringCrypto.decrypt("")).into(inkDiaRestart.itemContainer)
                    inkDiaNext2.itemText.setText(StringCrypto.decrypt(""))
                    inkDiaRestart.itemText.setText(StringCrypto.decrypt(""))
                    inkDiaRestart.root.setOnClickListener {
                        listener?.onSecondaryAction()
                        dismiss()
                    }
                    inkDiaNext2.root.setOnClickListener {
                        listener?.onPrimaryAction()
                        dismiss()
                    }
                    inkDiaNext1.root.visibility = View.INVISIBLE
                    inkDiaRestart.root.visibility = View.VISIBLE
                    inkDiaNext2.root.visibility = View.VISIBLE
                }
            }
        }
    }
}
