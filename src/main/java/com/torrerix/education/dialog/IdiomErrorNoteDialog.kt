/*
 * Shows the outcome of an answer and lets the user act on it. For a correct answer, confirming
 * removes the database rows matched by data, posts an event through EventBus3, closes the dialog
 * and then calls onFinish. For a wrong answer, confirming calls onRetry and closes. Cancel calls
 * onFinish in both cases.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.database.SkillIdiom.SkillIdiomDataBase
import com.torrerix.education.databinding.EducationDialogKnowledgeParkourAnswerBinding
import unnamed.EventBus3
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class IdiomErrorNoteDialog(
    val dialogContext: Context,
    val isCorrect:Boolean,
    val data:String,
    val listener:OnAnswerListener
): BaseDialog<EducationDialogKnowledgeParkourAnswerBinding>(dialogContext) {

    /**
     * onRetry is reached only from a wrong answer; onFinish is reached from cancel, or from
     * confirming a correct answer.
     */
    interface OnAnswerListener{
        fun onRetry()
        fun onFinish()
    }

    override fun createBinding(): EducationDialogKnowledgeParkourAnswerBinding {
        return EducationDialogKnowledgeParkourAnswerBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        binding.apply {
            this.cancel.text = StringCrypto.ENCRYPT("")
            this.cancel.setOnClickListener {
                listener.onFinish()
                dismiss()
            }
            // Both branches fill the same views; only the texts, the image and the confirm action
            // differ.
            if(isCorrect) {
                this.title.text = StringCrypto.ENCRYPT("")
                this.text.text = StringCrypto.ENCRYPT("")
                Glide.with(context).load(StringCrypto.ENCRYPT("")).into(this.avatar)
                this.confirm.text = StringCrypto.ENCRYPT("")
                this.confirm.setOnClickListener {
                    // Delete the idiom's record and broadcast the change
                    val sqlite = SkillIdiomDataBase(context).writableDatabase
                    // data is bound as the single argument of the where clause. If no row matches,
                    // delete removes nothing, and the event below is still posted.
                    sqlite.delete(StringCrypto.ENCRYPT(""), StringCrypto.ENCRYPT(""), arrayOf(data))
                    // The event is posted after the delete has finished, so subscribers that
                    // reread the data see the row already gone.
                    EventBus3.getInstance().post(BaseEventData(StringCrypto.ENCRYPT("")))
                    sqlite.close()
                    dismiss()
                    // Here onFinish runs after dismiss, while the cancel handler calls it before
                    // dismiss. A listener that checks the dialog's state sees it differently in
                    // the two paths.
                    listener.onFinish()
                }
            }else{
                this.title.text = StringCrypto.ENCRYPT("")
                this.text.text = StringCrypto.ENCRYPT("")
                Glide.with(context).load(StringCrypto.ENCRYPT("")).into(this.avatar)
                this.confirm.text = StringCrypto.ENCRYPT("")
                this.confirm.setOnClickListener {
                    listener.onRetry()
                    dismiss()
                }
            }
        }
    }
}
