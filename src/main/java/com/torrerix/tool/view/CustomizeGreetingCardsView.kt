/*
 * Builds a greeting-card editor: a background image area (editLayout) holding four editable text
 * lines, a horizontal picker of images and a button that saves the card to the gallery. Tapping a
 * text line opens EdTextViewDialog prefilled from that line's CustomizeGreetingCardsData, writes
 * the dialog result back into that same data object and applies it with setTextStyle. The view has
 * two modes chosen by viewType: if it is still 0 when initView runs, the picker, download button
 * and theme are wired. setType instead shows the activity layout and reads URLs, a start position
 * and theme JSON from the host activity's intent, with back and up buttons stepping through those
 * URLs. Both modes save editLayout through downLoad, which requests permission first when it is
 * missing.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.EdTextViewDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.adapter.CustomizeGreetingCardsAdapter
import com.torrerix.tool.data.CustomizeGreetingCardsData
import com.torrerix.tool.databinding.ToolViewCustomizeGreetingCardsBinding
import com.torrerix.tool.fragment.TemplateFragment
import com.torrerix.tool.utils.ImageUtils
import unnamed.ClickFilter
import com.bumptech.glide.Glide
import unnamed.PermissionHelper
import unnamed.StringCrypto
import unnamed.ThemeApplier2
import unnamed.ToastHelper

class CustomizeGreetingCardsView(context: Context, attributeSet: AttributeSet?) :
    JsonBaseView(context, attributeSet) {

    @JvmOverloads
    constructor(context: Context) : this(context, null)

    /**
     * Inflated with no parent, so init must attach the root; it must also stay declared above
     * every property initializer that reads binding, because Kotlin runs those initializers in
     * declaration order.
     */
    val binding = ToolViewCustomizeGreetingCardsBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    private var themeColor = StringCrypto.decrypt("")
    private var textColor = StringCrypto.decrypt("")
    private var bold = false
    private var italic = false
    private var underLine = false
    /**
     * Gravity.CENTER_HORIZONTAL or CENTER_VERTICAL has the same bits as Gravity.CENTER, which is
     * what setTextStyle's when tests for.
     */
    private var gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
    private val adapter = CustomizeGreetingCardsAdapter()
    private var viewData = BaseJsonViewData()
    /**
     * Each TextView owns a separate mutable style object seeded from the default fields, so edits
     * to one line never leak into another; entries differ only in gravity and the trailing number,
     * which is 100 for line and 20 for the others.
     */
    private val textViewDataMap = mutableMapOf(
        binding.titleLine to CustomizeGreetingCardsData(
            themeColor, textColor, bold, italic, underLine, Gravity.START, 20
        ), binding.line to CustomizeGreetingCardsData(
            themeColor, textColor, bold, italic, underLine, Gravity.START, 100
        ), binding.nameLine to CustomizeGreetingCardsData(
            themeColor, textColor, bold, italic, underLine, Gravity.END, 20
        ), binding.dateLine to CustomizeGreetingCardsData(
            themeColor, textColor, bold, italic, underLine, Gravity.END, 20
        )
    )
    /**
     * Stays 0 unless setType is called; initView reads it to decide whether to set up the picker
     * mode.
     */
    private var viewType = 0
    private val imageUrls = mutableListOf(
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
    )
    /**
     * Indexed by the picker's click position, so it must keep the same length and order as
     * imageUrls; index 0 is never read because position 0 opens TemplateFragment instead.
     */
    private val thumbnailUrls = mutableListOf(
        "",
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
    )

    fun onHide() {

    }

    override fun onDetach() {

    }

    fun onShow() {
    }

    override fun initView() {
        // Click handlers are bound in both modes, so text editing works whether or not viewType is
        // 0.
        textViewDataMap.forEach { (textView, data) ->
            bindTextViewClick(textView, data)
        }
        if (viewType == 0) {
            // A generated id is required because initContent adds TemplateFragment with this
            // view's id as its container.
            id = FrameLayout.generateViewId()
            initContent()
            applyTheme()
        }
        Glide.with(context.applicationContext)
            .load(StringCrypto.decrypt(""))
            .into(binding.back)
        Glide.with(context.applicationContext)
            .load(StringCrypto.decrypt(""))
            .into(binding.up)
    }

    override fun setDataJson(dataJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    private fun bindTextViewClick(
        textView: TextView,
        textViewData: CustomizeGreetingCardsData
    ) {
        textView.setOnClickListener {
            // Dialog inputs are derived from the live TextView: the size in pixels is divided by
            // scaledDensity and truncated to sp, so 48 px at scaledDensity 3.0 gives 16. Letter
            // spacing is also truncated, so 0.05 em becomes 0.
            EdTextViewDialog(
                textView.context,
                textView.text.toString(),
                (textView.textSize / textView.resources.displayMetrics.scaledDensity).toInt(),
                textViewData.tvColor,
                textView.letterSpacing.toInt(),
                textViewData.tvBold,
                textViewData.tvItalic,
                textViewData.tvUnderLine,
                textViewData.tvGravityValue,
                textViewData.viewThemeColor,
                textViewData.maxLength
            ) { text, textSize, textColor, textSpacePadding, isBold, isItalic, isUnderLine, tvGravity ->
                textViewData.tvBold = isBold
                // Only style flags, colour and gravity are kept in the data object; text, size and
                // spacing live on the TextView and are read back from it the next time the dialog
                // opens.
                textViewData.tvItalic = isItalic
                textViewData.tvUnderLine = isUnderLine
                textViewData.tvColor = textColor
                textViewData.tvGravityValue = tvGravity
                setTextStyle(
                    textView,
                    text,
                    textSize,
                    textColor,
                    textSpacePadding,
                    isBold,
                    isItalic,
                    isUnderLine,
                    tvGravity
                )
            }.show()
        }
    }

    private fun initContent() {
        binding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                val fragment = TemplateFragment()
                fragment.callback = {
                    GlideUtils.loadImage(it, binding.editLayout)
                    hostFragment().childFragmentManager.beginTransaction().remove(fragment)
                        .commitAllowingStateLoss()
                }
                hostFragment().childFragmentManager.beginTransaction().add(id, fragment)
                    .commitAllowingStateLoss()
            } else {
                // Other positions load the entry at the same index of thumbnailUrls, not the
                // imageUrls shown in the list.
                val thumbnailUrl = thumbnailUrls[position]
                GlideUtils.loadImage(thumbnailUrl, binding.editLayout)
            }
        }
        binding.downLoad.setOnClickListener {
            // Ignore repeated taps within the debounce window
            if (ClickFilter.isFastClick(1000L, binding.downLoad.id)) {
                return@setOnClickListener
            }
            downLoad()
        }
        adapter.setList(imageUrls)
    }

    private fun downLoad() {
        // With permission already granted, the card is saved and the toast is shown at once;
        // otherwise the same save and toast run from the request callback.
        if (PermissionHelper.hasPermission(context, StringCrypto.decrypt(""))) {
            ImageUtils.saveViewToGallery(context, binding.editLayout) {

            }
            ToastHelper.showToast(
                context, StringCrypto.decrypt(""), 1000L
            )
        } else {
            PermissionHelper.requestPermissionOptional(
                hostActivity(),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt("")
            ) {
                ImageUtils.saveViewToGallery(context, binding.editLayout) {

                }
                ToastHelper.showToast(
                    context, StringCrypto.decrypt(""), 1000L
                )
            }
        }
    }

    private fun applyTheme() {
        ThemeApplier2.applyTheme(viewData, binding.root)
        // Color.parseColor throws IllegalArgumentException when themeColor is not a valid colour
        // string such as #RRGGBB.
        binding.activityDownLoad.setBackgroundColor(Color.parseColor(viewData.themeColor))
        // Updates the field only; the CustomizeGreetingCardsData entries keep the colour they were
        // created with.
        themeColor = viewData.themeColor
    }

    fun setType(viewType: Int) {
        this.viewType = viewType
        // Switches to the activity layout; this call is what makes loadIntentData run, so back, up
        // and activityDownLoad get handlers only through it.
        binding.viewGroup.visibility = View.GONE
        binding.activityGroup.visibility = View.VISIBLE
        loadIntentData()
    }

    private fun loadIntentData() {
        var childrenUrls = hostActivity().intent.getStringExtra(StringCrypto.decrypt("")) ?: ""
        // A var because the back and up lambdas share it and move it one step per tap.
        var position = hostActivity().intent.getIntExtra(StringCrypto.decrypt(""), 0)
        val backgroundData = hostActivity().intent.getStringExtra(StringCrypto.decrypt("")) ?: ""

        // When theme JSON is present it replaces the default viewData, so a later applyTheme uses
        // the colour from the intent.
        if (backgroundData.isNotBlank()) {
            viewData = Gson().fromJson(backgroundData, BaseJsonViewData::class.java)
            binding.activityDownLoad.setBackgroundColor(Color.parseColor(viewData.themeColor))
        }
        // With a blank URL list, no navigation or download handlers are installed.
        if (childrenUrls.isNotBlank()) {
            val urls: ArrayList<String> =
                Gson().fromJson(childrenUrls, object : TypeToken<ArrayList<String>>() {}.type)
            val thumbnailUrl: String = urls.get(position)
            GlideUtils.loadImage(thumbnailUrl, binding.editLayout)
            binding.back.setOnClickListener {
                // Stepping stops at the ends with a toast. For example, with 3 URLs and position
                // 2, up only shows the toast, while back moves to 1 and loads urls[1].
                if (position == 0) {
                    ToastHelper.showToast(
                        context,
                        StringCrypto.decrypt(""), 1000L
                    )
                } else {
                    position--
                    val thumbnailUrl = urls.get(position)
                    GlideUtils.loadImage(thumbnailUrl, binding.editLayout)
                }
            }
            binding.up.setOnClickListener {
                if (position == urls.size - 1) {
                    ToastHelper.showToast(
                        context, StringCrypto.decrypt(""), 1000L
                    )
                } else {
                    position++
                    val thumbnailUrl = urls.get(position)
                    GlideUtils.loadImage(thumbnailUrl, binding.editLayout)
                }
            }
            binding.activityDownLoad.setOnClickListener {
                // Uses a 2000 ms debounce window here instead of the 1000 ms window of the
                // picker-mode button.
                if (ClickFilter.isFastClick(2000L, binding.downLoad.id)) {
                    return@setOnClickListener
                }
                downLoad()
            }
        }
    }

    private fun setTextStyle(
        textView: TextView,
        content: String,
        textSize: Float,
        textColor: String,
        textSpacePadding: Float,
        isBold: Boolean,
        isItalic: Boolean,
        isUnderLine: Boolean,
        tvGravity: Int
    ) {
        // Plain text is set first; if underline is on, it is replaced by a spannable that
        // underlines the whole string.
        textView.text = content
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        textView.setTextColor(Color.parseColor(textColor))
        // Bold and italic combine; neither set reverts to normal
        val style = when {
            isBold && isItalic -> Typeface.BOLD_ITALIC
            isItalic -> Typeface.ITALIC
            isBold -> Typeface.BOLD
            else -> Typeface.NORMAL
        }
        if (isUnderLine) {
            val spannable = SpannableString(content)
            spannable.setSpan(UnderlineSpan(), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannable
        }
        // The typeface is reset to NORMAL within the same family before the style is applied, so
        // turning bold or italic off actually removes it instead of stacking on the previous
        // style.
        textView.setTypeface(Typeface.create(textView.typeface, Typeface.NORMAL), style)
        textView.letterSpacing = textSpacePadding
        this.textColor = textColor
        bold = isBold
        italic = isItalic
        underLine = isUnderLine
        gravity = tvGravity
        // Only CENTER and START are mapped explicitly, and CENTER keeps only horizontal centring;
        // any other value, for example CENTER_VERTICAL, falls through to END.
        when (tvGravity) {
            Gravity.CENTER -> {
                textView.gravity = Gravity.CENTER_HORIZONTAL
            }

            Gravity.START -> {
                textView.gravity = Gravity.START
            }

            else -> {
                textView.gravity = Gravity.END
            }
        }
    }

}
