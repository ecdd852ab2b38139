/*
 * Shows the answer options for one quiz question. Each option is a String prefixed with a label
 * from StringCrypto chosen by its row position. updateResult stores whether the answer was correct
 * and which row was picked, then rebinds all rows. convert gives the picked row the true or false
 * icon and the other rows the unselected icon. Once a pick exists, it disables every row's root
 * view, so taps on the root stop registering.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationFragmentDriverExercisePageOptionBinding
import unnamed.StringCrypto

class CivilAdapter :
    BaseQuickAdapter<String, CivilAdapter.CivilViewHolder>(R.layout.education_fragment_driver_exercise_page_option) {

    /**
     * Only consulted for the row at selectPosition.
     */
    private var correct = false

    /**
     * -1 means nothing is chosen yet; any other value locks all rows.
     */
    private var selectPosition = -1
    fun updateResult(correct: Boolean, selectPosition: Int) {
        this.correct = correct
        this.selectPosition = selectPosition
        notifyDataSetChanged()
    }

    override fun convert(holder: CivilViewHolder, item: String) {
        val binding = holder.binding
        binding.apply {
            // Reset first because holders are reused; without it, a recycled view could keep the
            // mark from an earlier row.
            optionImage.setImageResource(R.mipmap.education_ic_driver_class_exam_unselected)
            if (selectPosition == holder.layoutPosition) {
                if (correct) {
                    optionImage.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_true)
                } else if (!correct) {
                    optionImage.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_false)
                }
            }

            if (selectPosition != -1) {
                root.isEnabled = false
            } else {
                root.isEnabled = true
            }
            // Positions 0 to 3 each get their own prefix; any other position matches no branch and
            // its text is not set here.
            when (holder.layoutPosition) {
                0 -> {
                    optionText.text = StringCrypto.encrypt("") + item
                }
                1 -> {
                    optionText.text = StringCrypto.encrypt("") + item
                }
                2 -> {
                    optionText.text = StringCrypto.encrypt("") + item
                }
                3 -> {
                    optionText.text = StringCrypto.encrypt("") + item
                }
            }


        }
    }

    class CivilViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationFragmentDriverExercisePageOptionBinding.bind(view)
    }
}
