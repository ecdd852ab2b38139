/*
 * Builds Android view trees from WidgetBean descriptions, often parsed from JSON. It creates each
 * widget's class by reflection, gives it layout params that match its parent, applies its property
 * list, then recurses into its children. Each property goes through applyProperty in stages:
 * layout and spacing keys first, then weight or relative rules depending on the params type, then
 * keys for the view's own type, then keys shared by all views. The resolve helpers turn string
 * values into sizes, colours, gravity flags, text and resources, looking resource names up at
 * runtime. Ids named by ID properties go into viewIds so later RelativeLayout siblings can anchor
 * to them, and createFragmentView also gathers registry-mapped children in pendingChildren for its
 * caller to attach.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ReflectUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.torrerix.component.const_.JsonListType
import com.torrerix.component.jsonview.bean.PropertyBean
import com.torrerix.component.jsonview.bean.WidgetBean
import com.torrerix.component.jsonview.consts.Property
import com.torrerix.component.jsonview.consts.PropertyValue
import com.torrerix.component.jsonview.consts.PropertyValueType
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.JsonListView
import com.torrerix.component.view.RoundConstraintLayout
import com.torrerix.component.view.RoundEditText
import com.torrerix.component.view.RoundFrameLayout
import com.torrerix.component.view.RoundImageView
import com.torrerix.component.view.RoundLinearLayout
import com.torrerix.component.view.RoundRelativeLayout
import com.torrerix.component.view.RoundTextView
import com.torrerix.component.view.ScrollTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bumptech.glide.Glide

/**
 * As an object, its viewIds map and pendingChildren list live for the whole process and are shared
 * by every build made through it.
 */
object JsonViewFactory {

    private val TAG = StringDecoder.decode("")

    /**
     * Maps the raw value of each ID property to the view id assigned for it. Entries are never
     * removed, and a later view with the same value replaces the earlier id, so an anchor resolves
     * to the most recently built view with that name.
     */
    private val viewIds = mutableMapOf<String, Int>()

    /**
     * Returns null when the class is not a View or reflection yields no instance. An unknown class
     * name, or children on a widget that is not a ViewGroup, throws instead, and only
     * createViewFromJson catches that.
     */
    fun createView(context: Context, widgetBean: WidgetBean, parent: ViewGroup? = null): View? {
        val widget = widgetBean.widget
        // 注册表中没有时，按控件名拼出完整类名
        val className = WidgetTagMapper.getWidgetClassName(widget)
            ?: if (!widget.contains(StringDecoder.decode(""))) StringDecoder.decode("") + widget else widget

        if (!isViewClass(className)) return null

        val clazz = ReflectUtils.reflect(className)
        // Builds the widget through its one-argument Context constructor, so every widget class
        // used here must declare one.
        val view = clazz.newInstance(context).get<View>() ?: return null

        // Must run before properties are applied. applyLayoutProperty writes width, height and
        // margins straight into view.layoutParams, and the params subtype chosen from the parent
        // decides which margin, weight and relative keys take effect.
        applyDefaultLayoutParams(view, parent)

        // Properties are applied before any child is built, so an ID on this view is already in
        // viewIds when its descendants resolve their anchors.
        if (!widgetBean.properties.isNullOrEmpty()) {
            applyProperties(view, parent, widgetBean.properties)
        }

        if (!widgetBean.children.isNullOrEmpty()) {
            // A widget with children must be a ViewGroup, otherwise this cast throws.
            val group = view as ViewGroup
            // Children are built and added in list order. A RelativeLayout child can therefore
            // anchor only to a sibling listed before it, because that sibling's id enters viewIds
            // only when the sibling is built.
            for (child in widgetBean.children) {
                val childView = createView(context, child, group)
                if (childView != null) {
                    group.addView(childView)
                }
            }
        }

        return view
    }

    private fun isViewClass(className: String): Boolean {
        // Loads the class without running its static initialisers, only to check the type. A name
        // that matches no class throws ClassNotFoundException rather than returning false.
        val type = Class.forName(className, false, JsonViewFactory::class.java.classLoader)
        return View::class.java.isAssignableFrom(type)
    }

    /**
     * Parses the JSON with a fresh Gson and builds the tree. Any exception from parsing or
     * building, such as an unknown class, a malformed number or an unreadable colour, is printed
     * and returned as null, and the partly built tree is dropped.
     */
    fun createViewFromJson(context: Context, jsonStr: String, parent: ViewGroup? = null): View? {
        return try {
            val bean = Gson().fromJson(jsonStr, WidgetBean::class.java)
            createView(context, bean, parent)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Applies properties one at a time in list order, so the later entry wins when two touch the
     * same attribute. For example, a PADDING after PADDING_TOP resets the top padding as well.
     */
    fun applyProperties(view: View, parent: ViewGroup?, properties: List<PropertyBean>) {
        for (property in properties) {
            applyProperty(view, parent, property)
        }
    }

    /**
     * Every property is offered to each stage, and a stage ignores names it does not handle. A
     * name handled by more than one stage therefore takes effect in each of them.
     */
    private fun applyProperty(view: View, parent: ViewGroup?, property: PropertyBean) {
        applyLayoutProperty(view, parent, property)

        val params = view.layoutParams
        if (params is LinearLayout.LayoutParams) {
            applyWeight(params, property)
        } else if (params is RelativeLayout.LayoutParams) {
            applyRelativeRule(params, property)
        }

        when {
            // Only the first matching branch runs. EditText is tested before TextView because
            // EditText is a subclass of TextView and would otherwise never reach its own handler.
            view is LinearLayout -> applyLinearProperty(view, parent, property)
            view is EditText -> applyEditTextProperty(view, property)
            view is TextView -> applyTextProperty(view, property)
            view is ImageView -> applyImageProperty(view, property)
            view is ScrollTextView -> applyTextProperty(view.getTextView(), property)
        }

        // Runs last for every view, after any type-specific handling.
        applyCommonProperty(view, property)
    }

    /**
     * LinearLayout and RelativeLayout parents get their own params subclasses, and both extend
     * MarginLayoutParams. Any other parent, or no parent, gets plain ViewGroup.LayoutParams, which
     * has no margins, so margin properties on such a view are dropped. Both sizes start as
     * WRAP_CONTENT until width or height properties replace them.
     */
    private fun applyDefaultLayoutParams(view: View, parent: ViewGroup?) {
        view.layoutParams = when (parent) {
            is LinearLayout -> LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            is RelativeLayout -> RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            else -> ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun applyLayoutProperty(view: View, parent: ViewGroup?, property: PropertyBean) {
        // lp is the live params object on the view, set earlier by applyDefaultLayoutParams, so
        // writes to it need no reassignment.
        val lp = view.layoutParams
        when (property.name) {
            Property.ID.value -> {
                // A REFERENCE id is looked up by name as a resource. A name with no resource (id
                // 0), or any non-reference value, gets a freshly generated id instead.
                if (property.type == PropertyValueType.REFERENCE.value && !property.value.isBlank()) {
                    val id = view.resources.getIdentifier(property.value, StringDecoder.decode(""), view.context.packageName)
                    view.id = if (id != 0) id else View.generateViewId()
                } else {
                    view.id = View.generateViewId()
                }
                // The raw value is recorded even when the id was generated, so relative rules can
                // still name this view. A blank value is stored under its blank key too.
                viewIds[property.value] = view.id
            }
            Property.LAYOUT_WIDTH.value -> {
                lp.width = resolveSize(view, property)
            }
            Property.LAYOUT_HEIGHT.value -> {
                lp.height = resolveSize(view, property)
            }
            Property.BACKGROUND.value -> {
                applyBackground(view, property)
            }
            Property.PADDING.value -> {
                // Sets all four sides at once, replacing any single-side padding applied earlier
                // in the list.
                val p = resolveDimension(view, property)
                view.setPadding(p, p, p, p)
            }
            Property.PADDING_VERTICAL.value -> {
                val p = resolveDimension(view, property)
                view.setPadding(view.paddingStart, p, view.paddingEnd, p)
            }
            Property.PADDING_HORIZONTAL.value -> {
                val p = resolveDimension(view, property)
                view.setPadding(p, view.paddingTop, p, view.paddingBottom)
            }
            Property.PADDING_START.value,
            Property.PADDING_LEFT.value -> {
                view.setPadding(resolveDimension(view, property), view.paddingTop, view.paddingEnd, view.paddingBottom)
            }
            Property.PADDING_END.value,
            Property.PADDING_RIGHT.value -> {
                view.setPadding(view.paddingStart, view.paddingTop, resolveDimension(view, property), view.paddingBottom)
            }
            Property.PADDING_TOP.value -> {
                view.setPadding(view.paddingStart, resolveDimension(view, property), view.paddingEnd, view.paddingBottom)
            }
            Property.PADDING_BOTTOM.value -> {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, resolveDimension(view, property))
            }
            Property.LAYOUT_MARGIN.value -> {
                // Margins take effect only when the parent supplied MarginLayoutParams, that is,
                // when the parent is a LinearLayout or RelativeLayout.
                if (lp is ViewGroup.MarginLayoutParams) {
                    val m = resolveDimension(view, property)
                    lp.setMargins(m, m, m, m)
                }
            }
            Property.LAYOUT_MARGIN_VERTICAL.value -> {
                if (lp is ViewGroup.MarginLayoutParams) {
                    val m = resolveDimension(view, property)
                    lp.topMargin = m
                    lp.bottomMargin = m
                }
            }
            Property.LAYOUT_MARGIN_HORIZONTAL.value -> {
                if (lp is ViewGroup.MarginLayoutParams) {
                    val m = resolveDimension(view, property)
                    lp.leftMargin = m
                    lp.rightMargin = m
                }
            }
            // START and LEFT both write leftMargin, and END and RIGHT both write rightMargin, so
            // the two spellings behave alike for margins.
            Property.LAYOUT_MARGIN_START.value,
            Property.LAYOUT_MARGIN_LEFT.value -> {
                if (lp is ViewGroup.MarginLayoutParams) {
                    lp.leftMargin = resolveDimension(view, property)
                }
            }
            Property.LAYOUT_MARGIN_END.value,
            Property.LAYOUT_MARGIN_RIGHT.value -> {
                if (lp is ViewGroup.MarginLayoutParams) {
                    lp.rightMargin = resolveDimension(view, property)
                }
            }
            Property.LAYOUT_MARGIN_TOP.value -> {
                if (lp is ViewGroup.MarginLayoutParams) {
                    lp.topMargin = resolveDimension(view, property)
                }
            }
            Property.LAYOUT_MARGIN_BOTTOM.value -> {
                if (lp is ViewGroup.MarginLayoutParams) {
                    lp.bottomMargin = resolveDimension(view, property)
                }
            }
            Property.LAYOUT_GRAVITY.value -> {
                // layout_gravity is honoured only under a LinearLayout parent.
                if (lp is LinearLayout.LayoutParams) {
                    lp.gravity = resolveGravity(view, property)
                }
            }
        }
    }

    private fun applyWeight(lp: LinearLayout.LayoutParams, property: PropertyBean) {
        if (property.name == Property.LAYOUT_WEIGHT.value) {
            // A non-numeric weight throws NumberFormatException.
            lp.weight = property.value.toFloat()
        }
    }

    /**
     * Boolean rules are added only when the value parses as true, ignoring case. Any other value
     * adds nothing and does not remove a rule already present. Anchor rules look the value up in
     * viewIds and are skipped silently when no view with that ID value has been built yet.
     */
    private fun applyRelativeRule(lp: RelativeLayout.LayoutParams, property: PropertyBean) {
        when (property.name) {
            Property.LAYOUT_CENTER_IN_PARENT.value -> {
                if (property.value.toBoolean()) lp.addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            Property.LAYOUT_CENTER_VERTICAL.value -> {
                if (property.value.toBoolean()) lp.addRule(RelativeLayout.CENTER_VERTICAL)
            }
            Property.LAYOUT_CENTER_HORIZONTAL.value -> {
                if (property.value.toBoolean()) lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            Property.LAYOUT_ALIGN_PARENT_START.value -> {
                if (property.value.toBoolean()) lp.addRule(RelativeLayout.ALIGN_PARENT_START)
            }
            Property.LAYOUT_ALIGN_PARENT_END.value -> {
                if (property.value.toBoolean()) lp.addRule(RelativeLayout.ALIGN_PARENT_END)
            }
            Property.LAYOUT_ALIGN_PARENT_LEFT.value -> {
                if (property.value.toBoolean()) lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }
            Property.LAYOUT_ALIGN_PARENT_RIGHT.value -> {
                if (property.value.toBoolean()) lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            Property.LAYOUT_ALIGN_PARENT_TOP.value -> {
                if (property.value.toBoolean()) lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
            Property.LAYOUT_ALIGN_PARENT_BOTTOM.value -> {
                if (property.value.toBoolean()) lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
            Property.LAYOUT_ABOVE.value -> {
                val anchorId = viewIds[property.value]
                if (anchorId != null) lp.addRule(RelativeLayout.ABOVE, anchorId)
            }
            Property.LAYOUT_BELOW.value -> {
                val anchorId = viewIds[property.value]
                if (anchorId != null) lp.addRule(RelativeLayout.BELOW, anchorId)
            }
            Property.LAYOUT_TO_LEFT_OF.value -> {
                val anchorId = viewIds[property.value]
                if (anchorId != null) lp.addRule(RelativeLayout.LEFT_OF, anchorId)
            }
            Property.LAYOUT_TO_RIGHT_OF.value -> {
                val anchorId = viewIds[property.value]
                if (anchorId != null) lp.addRule(RelativeLayout.RIGHT_OF, anchorId)
            }
            Property.LAYOUT_TO_START_OF.value -> {
                val anchorId = viewIds[property.value]
                if (anchorId != null) lp.addRule(RelativeLayout.START_OF, anchorId)
            }
            Property.LAYOUT_TO_END_OF.value -> {
                val anchorId = viewIds[property.value]
                if (anchorId != null) lp.addRule(RelativeLayout.END_OF, anchorId)
            }
        }
    }

    private fun applyBackground(view: View, property: PropertyBean) {
        // rawValue has an optional leading marker stripped and feeds the colour and image
        // branches. The reference branch looks up the full property.value instead.
        val rawValue = property.value.removePrefix(StringDecoder.decode(""))
        when {
            property.type == PropertyValueType.REFERENCE.value -> {
                val resId = view.resources.getIdentifier(property.value, StringDecoder.decode(""), view.context.packageName)
                view.setBackgroundResource(resId)
            }
            rawValue.startsWith(StringDecoder.decode("")) -> {
                // Splits on a separator. Three or more parts give a two-colour gradient whose
                // direction comes from the last part: with parts A, B and X, the colours are A and
                // B and X picks the orientation, and any parts between the second and the last are
                // ignored. Exactly two parts give a left-to-right gradient, and one part gives a
                // solid colour. Color.parseColor throws on any part it cannot read.
                val parts = rawValue.split(StringDecoder.decode(""))
                if (parts.size >= 3) {
                    val orientation = toOrientation(parts[parts.size - 1])
                    val colors = intArrayOf(Color.parseColor(parts[0]), Color.parseColor(parts[1]))
                    view.background = GradientDrawable(orientation, colors)
                } else if (parts.size >= 2) {
                    view.background = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(Color.parseColor(parts[0]), Color.parseColor(parts[1]))
                    )
                } else {
                    view.setBackgroundColor(Color.parseColor(parts[0]))
                }
            }
            rawValue.isNotBlank() -> {
                // Any other non-blank value is treated as an image location, and only the text
                // before the first separator is loaded.
                val localPath = rawValue.split(StringDecoder.decode(""))[0]
                // Glide.with(view) ties the load to the view's lifecycle. The custom target puts
                // the result into the background rather than into image content.
                Glide.with(view)
                    .asDrawable()
                    .load(localPath)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            view.background = resource
                        }
                        // Clearing leaves the last background in place.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
    }

    private fun toOrientation(value: String?): GradientDrawable.Orientation {
        // Any value other than the two known tokens, null included, falls back to LEFT_RIGHT.
        return when (value) {
            PropertyValue.LEFT_RIGHT.value -> GradientDrawable.Orientation.LEFT_RIGHT
            PropertyValue.TOP_BOTTOM.value -> GradientDrawable.Orientation.TOP_BOTTOM
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    private fun applyLinearProperty(linearLayout: LinearLayout, parent: ViewGroup?, property: PropertyBean) {
        when (property.name) {
            Property.ORIENTATION.value -> {
                // Any value other than the VERTICAL token, an empty one included, makes the layout
                // horizontal.
                linearLayout.orientation = if (property.value == PropertyValue.VERTICAL.value) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            }
            Property.GRAVITY.value -> {
                linearLayout.gravity = resolveGravity(linearLayout, property)
            }
            Property.WEIGHT_SUM.value -> {
                // A non-numeric value throws NumberFormatException.
                linearLayout.weightSum = property.value.toFloat()
            }
        }
    }

    private fun applyTextProperty(textView: TextView, property: PropertyBean) {
        when (property.name) {
            Property.TEXT_COLOR.value -> {
                textView.setTextColor(resolveColor(textView, property))
            }
            Property.TEXT_SIZE.value -> {
                // The textSize setter reads the number as scaled pixels.
                textView.textSize = resolveFloat(textView, property)
            }
            Property.TEXT_STYLE.value -> {
                when (property.value) {
                    // Passing null as the typeface makes TextView use the default family in the
                    // requested style, which replaces any custom typeface.
                    PropertyValue.BOLD.value -> textView.setTypeface(null, Typeface.BOLD)
                    PropertyValue.ITALIC.value -> textView.setTypeface(null, Typeface.ITALIC)
                    PropertyValue.NORMAL.value -> textView.setTypeface(null, Typeface.NORMAL)
                }
            }
            Property.INCLUDE_FONT_PADDING.value -> {
                textView.includeFontPadding = property.value.toBoolean()
            }
            Property.MAX_LINES.value -> {
                textView.maxLines = property.value.toInt()
            }
            Property.MAX_LENGTH.value -> {
                // Replaces the whole filter array, so any filters the view had before are dropped.
                textView.filters = arrayOf(InputFilter.LengthFilter(property.value.toInt()))
            }
            Property.ELLIPSIZE.value -> {
                // An unrecognised ellipsize value leaves the current setting unchanged.
                when (property.value) {
                    PropertyValue.START.value -> textView.ellipsize = android.text.TextUtils.TruncateAt.START
                    PropertyValue.END.value -> textView.ellipsize = android.text.TextUtils.TruncateAt.END
                    PropertyValue.MIDDLE.value -> textView.ellipsize = android.text.TextUtils.TruncateAt.MIDDLE
                }
            }
            Property.GRAVITY.value -> {
                textView.gravity = resolveGravity(textView, property)
            }
            Property.TEXT.value -> {
                textView.setText(resolveText(textView, property), TextView.BufferType.NORMAL)
            }
        }
    }

    /**
     * Edit fields come here instead of to applyTextProperty. It handles the same styling keys plus
     * hint, hint colour and input type, but TEXT is not among its keys.
     */
    private fun applyEditTextProperty(editText: EditText, property: PropertyBean) {
        when (property.name) {
            Property.TEXT_COLOR.value -> {
                editText.setTextColor(resolveColor(editText, property))
            }
            Property.TEXT_SIZE.value -> {
                editText.textSize = resolveFloat(editText, property)
            }
            Property.TEXT_STYLE.value -> {
                when (property.value) {
                    // Uses the default family's style variant directly, which also replaces any
                    // custom typeface.
                    PropertyValue.BOLD.value -> editText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    PropertyValue.ITALIC.value -> editText.typeface = Typeface.defaultFromStyle(Typeface.ITALIC)
                    PropertyValue.NORMAL.value -> editText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }
            Property.INCLUDE_FONT_PADDING.value -> {
                editText.includeFontPadding = property.value.toBoolean()
            }
            Property.MAX_LINES.value -> {
                editText.maxLines = property.value.toInt()
            }
            Property.MAX_LENGTH.value -> {
                editText.filters = arrayOf(InputFilter.LengthFilter(property.value.toInt()))
            }
            Property.ELLIPSIZE.value -> {
                when (property.value) {
                    PropertyValue.START.value -> editText.ellipsize = android.text.TextUtils.TruncateAt.START
                    PropertyValue.END.value -> editText.ellipsize = android.text.TextUtils.TruncateAt.END
                    PropertyValue.MIDDLE.value -> editText.ellipsize = android.text.TextUtils.TruncateAt.MIDDLE
                }
            }
            Property.GRAVITY.value -> {
                editText.gravity = resolveGravity(editText, property)
            }
            Property.TEXT_COLOR_HINT.value -> {
                editText.setHintTextColor(resolveColor(editText, property))
            }
            Property.HINT.value -> {
                editText.hint = resolveText(editText, property)
            }
            Property.INPUT_TYPE.value -> {
                editText.inputType = resolveInputType(property)
            }
        }
    }

    /**
     * Maps each input-type token to a single InputType constant, and any unmatched token yields
     * TYPE_NULL.
     */
    private fun resolveInputType(property: PropertyBean): Int {
        return when (property.value) {
            PropertyValue.TEXT.value -> InputType.TYPE_CLASS_TEXT
            PropertyValue.DATE.value -> InputType.TYPE_DATETIME_VARIATION_DATE
            PropertyValue.DATETIME.value -> InputType.TYPE_CLASS_DATETIME
            PropertyValue.NUMBER.value -> InputType.TYPE_CLASS_NUMBER
            PropertyValue.NUMBER_DECIMAL.value -> InputType.TYPE_NUMBER_FLAG_DECIMAL
            PropertyValue.NUMBER_PASSWORD.value -> InputType.TYPE_NUMBER_VARIATION_PASSWORD
            PropertyValue.PHONE.value -> InputType.TYPE_CLASS_PHONE
            PropertyValue.TEXT_PASSWORD.value -> InputType.TYPE_TEXT_VARIATION_PASSWORD
            PropertyValue.TIME.value -> InputType.TYPE_DATETIME_VARIATION_TIME
            else -> InputType.TYPE_NULL
        }
    }

    private fun applyImageProperty(imageView: ImageView, property: PropertyBean) {
        when (property.name) {
            Property.SRC.value -> {
                applySrc(imageView, property)
            }
            Property.SCALE_TYPE.value -> {
                // An unknown scale type leaves the current one in place.
                when (property.value) {
                    PropertyValue.CENTER_CROP.value -> imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    PropertyValue.CENTER_INSIDE.value -> imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    PropertyValue.FIT_CENTER.value -> imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    PropertyValue.FIT_START.value -> imageView.scaleType = ImageView.ScaleType.FIT_START
                    PropertyValue.FIT_XY.value -> imageView.scaleType = ImageView.ScaleType.FIT_XY
                }
            }
        }
    }

    private fun applyCommonProperty(view: View, property: PropertyBean) {
        when (property.name) {
            Property.ONCLICK.value -> {
                // A blank value installs no listener and leaves any existing one in place.
                // Otherwise the captured property is handled on each click.
                if (property.value.isNotBlank()) {
                    view.setOnClickListener {
                        handleClick(property, view, it)
                    }
                }
            }
            Property.RADIUS.value -> {
                // Only the round view types listed take a radius, and RoundImageView uses
                // setCornerRadius. Any other view ignores this key.
                when (view) {
                    is RoundLinearLayout -> view.setRadius(resolveDimension(view, property))
                    is RoundRelativeLayout -> view.setRadius(resolveDimension(view, property))
                    is RoundConstraintLayout -> view.setRadius(resolveDimension(view, property))
                    is RoundFrameLayout -> view.setRadius(resolveDimension(view, property))
                    is RoundImageView -> view.setCornerRadius(resolveDimension(view, property))
                    is RoundTextView -> view.setRadius(resolveDimension(view, property))
                    is ScrollTextView -> view.setRadius(resolveDimension(view, property))
                    is RoundEditText -> view.setRadius(resolveDimension(view, property))
                }
            }
            Property.IS_CIRCLE.value -> {
                if (view is RoundImageView) {
                    view.setCircle(property.value.toBoolean())
                }
            }
            Property.LIST_TYPE.value -> {
                if (view is JsonListView) {
                    view.setListType(resolveListType(property))
                }
            }
            Property.ITEM_SPACING.value -> {
                if (view is JsonListView) {
                    view.setItemSpacing(resolveDimension(view, property))
                }
            }
            // The three JSON keys pass the raw string straight to the JsonBaseView without parsing
            // it here.
            Property.VIEW_JSON.value -> {
                if (view is JsonBaseView) {
                    view.setViewJson(property.value)
                }
            }
            Property.DATA_JSON.value -> {
                if (view is JsonBaseView) {
                    view.setDataJson(property.value)
                }
            }
            Property.DATA_LIST_JSON.value -> {
                if (view is JsonBaseView) {
                    view.setDataListJson(property.value)
                }
            }
        }
    }

    @SensorsDataInstrumented
    private fun handleClick(property: PropertyBean, view: View, it: View) {
        // Opens the property value as a route through UrlRouter first, then reports the click to
        // the SensorsData tracker with the clicked view.
        UrlRouter.openUrl(view.context, property.value)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    private fun resolveSize(view: View, property: PropertyBean): Int {
        // The MATCH_PARENT and WRAP_CONTENT tokens map to the platform constants -1 and -2. Any
        // other value is parsed as a dimension.
        return when (property.value) {
            PropertyValue.MATCH_PARENT.value -> ViewGroup.LayoutParams.MATCH_PARENT
            PropertyValue.WRAP_CONTENT.value -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> resolveDimension(view, property)
        }
    }

    private fun resolveDimension(view: View, property: PropertyBean): Int {
        // A REFERENCE value names a dimension resource, which getDimensionPixelSize converts to
        // whole pixels.
        if (property.type == PropertyValueType.REFERENCE.value) {
            val resId = view.resources.getIdentifier(property.value, StringDecoder.decode(""), view.context.packageName)
            return view.resources.getDimensionPixelSize(resId)
        }
        val v = property.value
        // Each branch drops the last two characters before toInt, so a matching value of 16
        // followed by its suffix yields 16 before conversion. A fractional number throws
        // NumberFormatException, and a value with none of the three suffixes, such as a bare 16,
        // gives 0.
        return when {
            // The first two suffixes pass the number to DisplayUtils, without or with the view's
            // context. The third returns the number unchanged as pixels.
            v.endsWith(StringDecoder.decode("")) -> {
                val number = v.substring(0, v.length - 2).toInt()
                DisplayUtils.toPx(number)
            }
            v.endsWith(StringDecoder.decode("")) -> {
                val number = v.substring(0, v.length - 2).toInt()
                DisplayUtils.toPxWithContext(view.context, number)
            }
            v.endsWith(StringDecoder.decode("")) -> {
                v.substring(0, v.length - 2).toInt()
            }
            else -> 0
        }
    }

    private fun resolveFloat(view: View, property: PropertyBean): Float {
        // A REFERENCE returns the unrounded pixel value from getDimension. Otherwise the last two
        // characters are dropped when the value ends with the suffix, and a bare number is parsed
        // as is, so 14 with or without the suffix gives 14f.
        if (property.type == PropertyValueType.REFERENCE.value) {
            val resId = view.resources.getIdentifier(property.value, StringDecoder.decode(""), view.context.packageName)
            return view.resources.getDimension(resId)
        }
        val v = property.value
        return if (v.endsWith(StringDecoder.decode(""))) {
            v.substring(0, v.length - 2).toFloat()
        } else {
            v.toFloat()
        }
    }

    private fun resolveColor(view: View, property: PropertyBean): Int {
        if (property.type == PropertyValueType.REFERENCE.value) {
            val resId = view.resources.getIdentifier(property.value, StringDecoder.decode(""), view.context.packageName)
            // getColor without a theme argument reads the colour as stored in resources.
            return view.resources.getColor(resId)
        }
        // A value starting with the marker goes to Color.parseColor. Anything else must be a
        // decimal ARGB integer; for example, -16777216 is 0xFF000000, opaque black.
        return if (property.value.startsWith(StringDecoder.decode(""))) {
            Color.parseColor(property.value)
        } else {
            property.value.toInt()
        }
    }

    private fun resolveText(view: View, property: PropertyBean): String {
        // A REFERENCE value is a string resource name, and a literal value is returned unchanged.
        if (property.type == PropertyValueType.REFERENCE.value) {
            val resId = view.resources.getIdentifier(property.value, StringDecoder.decode(""), view.context.packageName)
            return view.resources.getString(resId)
        }
        return property.value
    }

    private fun applySrc(imageView: ImageView, property: PropertyBean) {
        // A REFERENCE value names a drawable resource. Anything else goes to Glide as its load
        // model, for example a URL or a file path.
        if (property.type == PropertyValueType.REFERENCE.value) {
            val resId = imageView.resources.getIdentifier(property.value, StringDecoder.decode(""), imageView.context.packageName)
            imageView.setImageResource(resId)
        } else {
            Glide.with(imageView).load(property.value).into(imageView)
        }
    }

    private fun resolveGravity(view: View, property: PropertyBean): Int {
        // A single token maps to one Gravity flag, and a compound token ORs two, so CENTER_START
        // gives CENTER_VERTICAL or START. An unknown token falls back to CENTER, so a misspelt
        // value centres the content instead of leaving it unchanged.
        return when (property.value) {
            PropertyValue.CENTER.value -> Gravity.CENTER
            PropertyValue.START.value -> Gravity.START
            PropertyValue.END.value -> Gravity.END
            PropertyValue.LEFT.value -> Gravity.LEFT
            PropertyValue.RIGHT.value -> Gravity.RIGHT
            PropertyValue.TOP.value -> Gravity.TOP
            PropertyValue.BOTTOM.value -> Gravity.BOTTOM
            PropertyValue.CENTER_HORIZONTAL.value -> Gravity.CENTER_HORIZONTAL
            PropertyValue.CENTER_VERTICAL.value -> Gravity.CENTER_VERTICAL
            PropertyValue.CENTER_START.value -> Gravity.CENTER_VERTICAL or Gravity.START
            PropertyValue.CENTER_END.value -> Gravity.CENTER_VERTICAL or Gravity.END
            PropertyValue.CENTER_LEFT.value -> Gravity.CENTER_VERTICAL or Gravity.LEFT
            PropertyValue.CENTER_RIGHT.value -> Gravity.CENTER_VERTICAL or Gravity.RIGHT
            PropertyValue.CENTER_TOP.value -> Gravity.CENTER_HORIZONTAL or Gravity.TOP
            PropertyValue.CENTER_BOTTOM.value -> Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            PropertyValue.START_TOP.value -> Gravity.START or Gravity.TOP
            PropertyValue.START_BOTTOM.value -> Gravity.START or Gravity.BOTTOM
            PropertyValue.LEFT_TOP.value -> Gravity.LEFT or Gravity.TOP
            PropertyValue.LEFT_BOTTOM.value -> Gravity.LEFT or Gravity.BOTTOM
            PropertyValue.END_TOP.value -> Gravity.END or Gravity.TOP
            PropertyValue.END_BOTTOM.value -> Gravity.END or Gravity.BOTTOM
            PropertyValue.RIGHT_TOP.value -> Gravity.RIGHT or Gravity.TOP
            PropertyValue.RIGHT_BOTTOM.value -> Gravity.RIGHT or Gravity.BOTTOM
            else -> Gravity.CENTER
        }
    }

    private fun resolveListType(property: PropertyBean): JsonListType {
        // An unknown token falls back to VERTICAL.
        return when (property.value) {
            PropertyValue.VERTICAL.value -> JsonListType.VERTICAL
            PropertyValue.HORIZONTAL.value -> JsonListType.HORIZONTAL
            PropertyValue.GRID.value -> JsonListType.GRID
            PropertyValue.GRID_FOUR_COLUMN.value -> JsonListType.GRID_FOUR_COLUMN
            else -> JsonListType.VERTICAL
        }
    }

    /**
     * Builds like createView but for a fragment, returning the root view together with the shared
     * pendingChildren list. Children whose widget name has a registry entry go into that list
     * instead of being attached, so the caller must add them itself.
     */
    fun createFragmentView(fragment: Fragment, widgetBean: WidgetBean, parent: ViewGroup? = null): Pair<View?, List<Pair<View, List<PropertyBean>>>> {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must be called while it is.
        val context = fragment.requireActivity()
        val widget = widgetBean.widget
        // 注册表中没有时，按控件名拼出完整类名
        val className = WidgetTagMapper.getWidgetClassName(widget)
            ?: if (!widget.contains(StringDecoder.decode(""))) StringDecoder.decode("") + widget else widget

        // Even on failure the shared list is returned, and it may already hold entries from
        // earlier calls.
        if (!isViewClass(className)) return Pair(null, pendingChildren)

        val clazz = ReflectUtils.reflect(className)
        val view = clazz.newInstance(context).get<View>() ?: return Pair(null, pendingChildren)

        // The fragment is handed over before properties are applied, so it is already set when the
        // property setters run.
        if (view is JsonBaseView) {
            view.setBaseFragment(fragment)
        }

        applyDefaultLayoutParams(view, parent)

        if (!widgetBean.properties.isNullOrEmpty()) {
            applyProperties(view, parent, widgetBean.properties)
        }

        if (!widgetBean.children.isNullOrEmpty()) {
            val group = view as ViewGroup
            for (child in widgetBean.children) {
                // Only the view from the recursive result is used. Its list is the same shared
                // object, which the recursion has already extended with any pending grandchildren.
                val childView = createFragmentView(fragment, child, group).first
                if (childView != null) {
                    // 子控件在注册表中有对应名称时不直接 addView，而是存入 pendingChildren
                    val childViewClassName = WidgetTagMapper.getWidgetClassName(child.widget)
                    if (childViewClassName != null && childViewClassName.isNotBlank()) {
                        // A pending child already had its properties applied in the recursive
                        // call. The list stores them again next to the view, or an empty list when
                        // the widget had none.
                        pendingChildren.add(Pair(childView, child.properties ?: ArrayList()))
                    } else {
                        group.addView(childView)
                    }
                }
            }
        }

        return Pair(view, pendingChildren)
    }

    /**
     * Shared by every createFragmentView call and its recursion. This object only ever appends to
     * it, so every caller receives the same growing list.
     */
    private val pendingChildren = mutableListOf<Pair<View, List<PropertyBean>>>()
}
