/*
 * Builds, once on first access, a map from each widget provider's class name to a LingDongWidget
 * holding its style, request code, icon, view flags and pending-intent factory. The init block
 * runs registerWidgets, which fills the map through createWidget, taking request codes from
 * nextRequestCode and icons from the module's widget config. Callers then look up single entries
 * by class name, or turn the config's titles and subTitles lists into provider classes.
 */
package unnamed

import com.valmefen.dong.data.LingDongWidget
import com.valmefen.dong.widget.LingDongWidgetModule
import com.valmefen.dong.widget.provider.ChargeWidgetProvider
import com.valmefen.dong.widget.provider.CommonWidgetProviderEight
import com.valmefen.dong.widget.provider.CommonWidgetProviderFive
import com.valmefen.dong.widget.provider.CommonWidgetProviderFour
import com.valmefen.dong.widget.provider.CommonWidgetProviderNine
import com.valmefen.dong.widget.provider.CommonWidgetProviderSeven
import com.valmefen.dong.widget.provider.CommonWidgetProviderSix
import com.valmefen.dong.widget.provider.CommonWidgetProviderTen
import com.valmefen.dong.widget.provider.CommonWidgetProviderThree
import com.valmefen.dong.widget.provider.LingDongBaseWidgetProvider
import com.valmefen.dong.widget.provider.StepWidgetOneProvider
import com.valmefen.dong.widget.provider.StepWidgetTwoProvider
import com.valmefen.dong.widget.provider.WidgetProvider
import com.valmefen.dong.widget.provider.WidgetProviderTwo

object LingDongWidgetRegistry {

    /**
     * Keys of the widgets map are these binary class names from Class.name, so any name passed to
     * getWidget or listed in the config's titles and subTitles must be in the same form to match.
     */
    val widgetProviderName: String = WidgetProvider::class.java.name
    val widgetProviderTwoName: String = WidgetProviderTwo::class.java.name
    val commonWidgetProviderThreeName: String = CommonWidgetProviderThree::class.java.name
    val commonWidgetProviderFourName: String = CommonWidgetProviderFour::class.java.name
    val commonWidgetProviderFiveName: String = CommonWidgetProviderFive::class.java.name
    val commonWidgetProviderSixName: String = CommonWidgetProviderSix::class.java.name
    val commonWidgetProviderSevenName: String = CommonWidgetProviderSeven::class.java.name
    val commonWidgetProviderEightName: String = CommonWidgetProviderEight::class.java.name
    val commonWidgetProviderNineName: String = CommonWidgetProviderNine::class.java.name
    val commonWidgetProviderTenName: String = CommonWidgetProviderTen::class.java.name
    val chargeWidgetProviderName: String = ChargeWidgetProvider::class.java.name

    val stepWidgetOneProviderName: String = StepWidgetOneProvider::class.java.name
    val stepWidgetTwoProviderName: String = StepWidgetTwoProvider::class.java.name

    /**
     * Must stay declared above the init block: Kotlin runs property initializers and init blocks
     * in source order, so moving it below would leave it null when registerWidgets runs.
     */
    private val widgets = HashMap<String, LingDongWidget>()

    private fun createWidget(
        clazz: Class<out LingDongBaseWidgetProvider>,
        style: String,
        requestCode: Int,
        img: Int,
        isCommonView: Boolean,
        isMiniView: Boolean,
        factory: WidgetPendingIntentFactory,
        miniWidgetModeStr: String? = null,
    ): LingDongWidget {
        // A null miniWidgetModeStr, the default for every registration that is not a mini widget,
        // is stored as an empty string, so the field is never null.
        val widget = LingDongWidget(
            clazz = clazz,
            style = style,
            requestCode = requestCode,
            img = img,
            isCommonView = isCommonView,
            isMiniWidget = isMiniView,
            widgetFactory = factory,
            miniWidgetModeStr = miniWidgetModeStr ?: ""
        )
        // Each registration passes a newly constructed factory, so this call pairs one factory
        // instance with exactly one widget; the widget also holds that factory, so the two refer
        // to each other.
        factory.bindWidget(widget)
        return widget
    }

    /**
     * Registers thirteen providers in a fixed order, and the order matters because each request
     * code comes from how many entries the map already holds. Icons are copied as Int values from
     * the widget config at this moment, so later changes to the config do not reach the stored
     * widgets.
     */
    private fun registerWidgets() {
        // nextRequestCode() is evaluated as an argument before this assignment stores the entry,
        // so the charge widget, registered into an empty map, gets 22000, WidgetProvider gets
        // 22001, and so on up to 22012 for the step two widget.
        widgets[chargeWidgetProviderName] = createWidget(
            ChargeWidgetProvider::class.java,
            StringDecoder.decode(""),
            nextRequestCode(),
            LingDongWidgetModule.getInstance().getWidgetConfig().chargeIcon,
            false, 
            false,
            ChargeWidgetProvider2()
        )

        // Plain style, neither common nor mini view, with a DefaultWidgetFactory; the second style
        // widget and both step widgets use the same combination.
        widgets[widgetProviderName] = createWidget(
            WidgetProvider::class.java,
            StringDecoder.decode(""),
            nextRequestCode(),
            LingDongWidgetModule.getInstance().getWidgetConfig().styleOneIcon,
            false, 
            false,
            DefaultWidgetFactory()
        )

        widgets[widgetProviderTwoName] = createWidget(
            WidgetProviderTwo::class.java,
            StringDecoder.decode(""),
            nextRequestCode(),
            LingDongWidgetModule.getInstance().getWidgetConfig().styleTwoIcon,
            false, 
            false,
            DefaultWidgetFactory()
        )

        // Styles three to six are common views that are not mini widgets; they share the
        // CommonWidgetFactory type, each with its own instance.
        widgets[commonWidgetProviderThreeName] = createWidget(
            CommonWidgetProviderThree::class.java,
            StringDecoder.decode(""),
            nextRequestCode(),
            LingDongWidgetModule.getInstance().getWidgetConfig().styleThreeIcon,
            true, 
            false,
            CommonWidgetFactory()
        )

        widgets[commonWidgetProviderFourName] = createWidget(
            CommonWidgetProviderFour::class.java,
            StringDecoder.decode(""),
            nextRequestCode(),
            LingDongWidgetModule.getInstance().getWidgetConfig().styleFourIcon,
            true, 
            false,
            CommonWidgetFactory()
        )

        widgets[commonWidgetProviderFiveName] = createWidget(
            CommonWidgetProviderFive::class.java,
            StringDecoder.decode(""),
            nextRequestCode(),
            LingDongWidgetModule.getInstance().getWidgetConfig().styleFiveIcon,
            true, 
            false,
            CommonWidgetFactory()
        )

        widgets[commonWidgetProviderSixName] = createWidget(
            CommonWidgetProviderSix::class.java,
            StringDecoder.decode(""),
            nextRequestCode(),
            LingDongWidgetModule.getInstance().getWidgetConfig().styleSixIcon,
            true, 
            false,
            CommonWidgetFactory()
        )


        // Styles seven to ten are both common and mini views, use MiniWidgetFactory, and are the
        // only registrations that pass a miniWidgetModeStr.
        widgets[commonWidgetProviderSevenName] = createWidget(
            CommonWidgetProviderSeven::class.java,
            StringDecoder.decode(""),
            nextRequestCode(),
            LingDongWidgetModule.getInstance().getWidgetConfig().styleSevenIcon,
            true, 
            true,
            MiniWidgetFactory(),
            StringDecoder.decode("")
        )

        widgets[commonWidgetProviderEightName] = createWidget(
            CommonWidgetProviderEight::class.java,
            StringDecoder.decode(""),
            nextRequestCode(),
            LingDongWidgetModule.getInstance().getWidgetConfig().styleEightIcon,
            true, 
            true,
            MiniWidgetFactory(),
            StringDecoder.decode("")
        )

        widgets[commonWidgetProviderNineName] = createWidget(
            CommonWidgetProviderNine::class.java,
            StringDecoder.decode(""),
            nextRequestCode(),
            LingDongWidgetModule.getInstance().getWidgetConfig().styleNineIcon,
            true, 
            true,
            MiniWidgetFactory(),
            StringDecoder.decode("")
        )

        widgets[commonWidgetProviderTenName] = createWidget(
            CommonWidgetProviderTen::class.java,
            StringDecoder.decode(""),
            nextRequestCode(),
            LingDongWidgetModule.getInstance().getWidgetConfig().styleTenIcon,
            true, 
            true,
            MiniWidgetFactory(),
            StringDecoder.decode("")
        )

        widgets[stepWidgetOneProviderName] = createWidget(
            StepWidgetOneProvider::class.java,
            StringDecoder.decode(""),
            nextRequestCode(),
            LingDongWidgetModule.getInstance().getWidgetConfig().stepOneIcon,
            false, 
            false,
            DefaultWidgetFactory()
        )

        widgets[stepWidgetTwoProviderName] = createWidget(
            StepWidgetTwoProvider::class.java,
            StringDecoder.decode(""),
            nextRequestCode(),
            LingDongWidgetModule.getInstance().getWidgetConfig().stepTwoIcon,
            false, 
            false,
            DefaultWidgetFactory()
        )
    }

    // Request codes start at 22000 and grow with each registered widget
    private fun nextRequestCode(): Int = 22000 + widgets.size

    /**
     * Runs on first access to the object; since the properties above are already initialized,
     * registerWidgets sees the provider names and an empty map.
     */
    init {
        registerWidgets()
    }

    /**
     * Returns null for any name other than the thirteen registered class names.
     */
    fun getWidget(widgetProviderName: String): LingDongWidget? = widgets[widgetProviderName]

    /**
     * Maps each entry of the config's titles to its registered provider class, keeping the titles
     * order; unknown names are skipped without error, and a name listed twice yields its class
     * twice. For example titles [WidgetProvider's name, an unknown name, ChargeWidgetProvider's
     * name] give [WidgetProvider, ChargeWidgetProvider].
     */
    fun getConfiguredWidgetClasses(): List<Class<out LingDongBaseWidgetProvider>> {
        val classes = mutableListOf<Class<out LingDongBaseWidgetProvider>>()
        LingDongWidgetModule.getInstance().getWidgetConfig().titles.forEach { className ->
            widgets[className]?.let { classes.add(it.clazz) }
        }
        return classes
    }

    /**
     * Same lookup as getConfiguredWidgetClasses, but over the config's subTitles, with unknown
     * names skipped the same way and order kept.
     */
    fun getDefaultWidgetClasses(): List<Class<out LingDongBaseWidgetProvider>> {
        val classes = mutableListOf<Class<out LingDongBaseWidgetProvider>>()
        LingDongWidgetModule.getInstance().getWidgetConfig().subTitles.forEach { className ->
            widgets[className]?.let { classes.add(it.clazz) }
        }
        return classes
    }
}
