/*
 * Dialog that shows one idiom from IdiomStoreData character by character, with one tile per
 * character and one pinyin syllable under each tile. The explanation, source and example text are
 * shown in full. The confirm button is tinted with the theme color, and both close and confirm
 * only dismiss.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogDragIdiomBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class DragIdiomDialog(
    context: Context,
    private val idiomItem: IdiomStoreData,
    private val themeColor: String
): BaseDialog<EducationDialogDragIdiomBinding>(context) {
    override fun createBinding() =
        EducationDialogDragIdiomBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        binding.apply {
            tvSure.setBackgroundColor(Color.parseColor(themeColor))
            // Glide is given the application context, so these loads follow the app's lifecycle
            // and not the dialog's.
            Glide.with(context.applicationContext).load(StringCrypto.encrypt("")).into(idiom1.image)
            Glide.with(context.applicationContext).load(StringCrypto.encrypt("")).into(idiom2.image)
            Glide.with(context.applicationContext).load(StringCrypto.encrypt("")).into(idiom3.image)
            Glide.with(context.applicationContext).load(StringCrypto.encrypt("")).into(idiom4.image)
            // name must have at least four characters. Only the first four are shown, and a
            // shorter name throws StringIndexOutOfBoundsException.
            idiom1.text.text = idiomItem.name[0].toString()
            idiom2.text.text = idiomItem.name[1].toString()
            idiom3.text.text = idiomItem.name[2].toString()
            idiom4.text.text = idiomItem.name[3].toString()
            // Splitting on single spaces gives one syllable per tile, so "a b c d" maps to a, b,
            // c, d. Fewer than four parts throws, and double spaces create empty entries that
            // shift the syllables.
            val pinyin = idiomItem.pinyin.split(" ")
            this.pinyin1.text = pinyin[0]
            this.pinyin2.text = pinyin[1]
            this.pinyin3.text = pinyin[2]
            this.pinyin4.text = pinyin[3]
            this.idiomExplain.text = idiomItem.explain
            this.idiomFrom.text = idiomItem.from
            this.idiomExample.text = idiomItem.example

            close.setOnClickListener {
                dismiss()
            }

            tvSure.setOnClickListener {
                dismiss()
            }
        }
    }
}
