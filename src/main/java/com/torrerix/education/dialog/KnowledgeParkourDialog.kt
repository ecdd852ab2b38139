/*
 * Shows a themed answer dialog with an avatar, a title, an optional message and optional confirm
 * and cancel buttons. The Builder collects values and passes them to the private constructor. Each
 * public setter stores its value and then calls refreshViews, which pushes all stored state into
 * the bound views. When initView or a setter runs, a null text hides its view, and a confirm or
 * cancel tap runs its callback before the dialog closes.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.core.view.isVisible

import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationDialogKnowledgeParkourAnswerBinding

import unnamed.StringCrypto

/**
 * The constructor is private, so instances come from Builder.build. The constructor can hold any
 * BaseJsonViewData, but the public setter accepts only KnowledgeParkourViewData.
 */
class KnowledgeParkourDialog private constructor(
    private val context: Context,
    private var avatar: Any? = null,
    private var title: String = "",
    private var content: String? = StringCrypto.encrypt(""),
    private var confirmText: String? = StringCrypto.encrypt(""),
    private var cancelText: String? = StringCrypto.encrypt(""),
    private var confirmCallback: (() -> Unit)? = null,
    private var cancelCallback: (() -> Unit)? = null,
    private var viewData: BaseJsonViewData? = null,
) : BaseDialog<EducationDialogKnowledgeParkourAnswerBinding>(context) {

    init {
        createBinding()
    }

    /**
     * The callback runs before dismiss. With no callback, a tap only closes the dialog.
     */
    private fun onCancelClick() {
        cancelCallback?.invoke()
        dismiss()
    }

    private fun onConfirmClick() {
        confirmCallback?.invoke()
        dismiss()
    }

    // Pushes the stored avatar, texts, click handlers and theme colour into the views.
    private fun refreshViews() {
        GlideUtils.loadImage(context, binding.avatar, avatar)
        binding.confirm.text = confirmText
        binding.cancel.text = cancelText
        binding.confirm.setOnClickListener { onConfirmClick() }
        binding.cancel.setOnClickListener { onCancelClick() }
        binding.title.text = title
        binding.text.text = content
        binding.cancel.isVisible = cancelText != null
        binding.confirm.isVisible = confirmText != null
        binding.text.isVisible = content != null

        // Theme colours are applied only when view data is present. Setting view data back to null
        // leaves the last theme colours in place, because there is no branch that restores them.
        viewData?.let {
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse, so a bad themeColor fails the whole refresh.
            val themeColor = Color.parseColor(it.themeColor)
            binding.cancelContainer.setStrokeColor(themeColor)
            binding.cancel.setTextColor(themeColor)
            binding.confirm.setBackgroundColor(themeColor)
        }
    }

    /**
     * lazy(...).value is read at once, so every call inflates a new binding.
     */
    override fun createBinding(): EducationDialogKnowledgeParkourAnswerBinding {
        return lazy {
            EducationDialogKnowledgeParkourAnswerBinding.inflate(LayoutInflater.from(context))
        }.value
    }

    /**
     * Passing null clears the message text and hides it on the following refresh.
     */
    fun setContent(content: String?) {
        this.content = content
        binding.text.text = content
        refreshViews()
    }

    fun setTitle(title: String) {
        this.title = title
        binding.title.text = title
        refreshViews()
    }

    fun setViewData(viewData: KnowledgeParkourViewData?) {
        this.viewData = viewData
        refreshViews()
    }

    /**
     * This clears the message, both button texts, both callbacks and the avatar, and hides the
     * message and both buttons. The title and view data are kept. Each setter refreshes on its
     * own, so this runs refreshViews six times.
     */
    fun reset() {
        setContent(null)
        setCancelText(null)
        setConfirmText(null)
        setCancelCallback(null)
        setConfirmCallback(null)
        setAvatar(null)
    }

    fun setConfirmCallback(cb: (() -> Unit)?) {
        confirmCallback = cb
        refreshViews()
    }

    fun setConfirmText(confirmText: String?) {
        this.confirmText = confirmText
        binding.confirm.text = confirmText
        refreshViews()
    }

    fun setAvatar(avatar: Any?) {
        this.avatar = avatar
        GlideUtils.loadImage(context, binding.avatar, avatar)
        refreshViews()
    }

    fun setCancelCallback(cb: (() -> Unit)?) {
        cancelCallback = cb
        refreshViews()
    }

    override fun initView() {
        refreshViews()
    }

    fun setCancelText(text: String?) {
        cancelText = text
        binding.cancel.text = text
        refreshViews()
    }

    /**
     * This collects dialog settings before the dialog exists. Each setter returns the same Builder
     * so calls can be chained. The callback setters take non-null lambdas, so a callback can be
     * cleared only through the dialog's own setters.
     */
    class Builder(private val context: Context) {
        private var avatar: Any? = null
        private var title = ""
        private var content: String? = StringCrypto.encrypt("")
        private var confirmText: String? = StringCrypto.encrypt("")
        private var cancelText: String? = StringCrypto.encrypt("")
        private var confirmCallback: (() -> Unit)? = null
        private var cancelCallback: (() -> Unit)? = null
        private var cancelable = true
        private var viewData: BaseJsonViewData? = null

        fun build(): KnowledgeParkourDialog {
            return KnowledgeParkourDialog(
                context,
                avatar,
                title,
                content,
                confirmText,
                cancelText,
                confirmCallback,
                cancelCallback,
                viewData
            ).also {
                // The cancelable flag is not a constructor parameter, so it is applied to the new
                // instance here. It defaults to true.
                it.setCancelable(cancelable)
            }
        }

        fun setConfirmCallback(cb: () -> Unit): Builder {
            confirmCallback = cb
            return this
        }

        fun setViewData(data: BaseJsonViewData?): Builder {
            this.viewData = data
            return this
        }

        fun setCancelCallback(cb: () -> Unit): Builder {
            cancelCallback = cb
            return this
        }

        /**
         * A null value here hides the confirm button once the dialog's views are refreshed.
         */
        fun setConfirmText(confirmText: String?): Builder {
            this.confirmText = confirmText
            return this
        }

        fun setAvatar(avatar: Any): Builder {
            this.avatar = avatar
            return this
        }

        /**
         * A null value here hides the cancel button once the dialog's views are refreshed.
         */
        fun setCancelText(cancelText: String?): Builder {
            this.cancelText = cancelText
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setContent(content: String?): Builder {
            this.content = content
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }
    }
}
