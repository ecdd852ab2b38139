/*
 * Holds mutable defaults for widget styles: two lists of display names taken from
 * LingDongWidgetRegistry, mipmap resource ids for each numbered style plus the charge and step
 * styles, and a default title. Nothing here ties a title to an icon, so callers must pair them
 * themselves, and every field is a public var that callers may replace.
 */
package unnamed

import com.valmefen.dong.R

class WidgetStyleConfig {
    /**
     * The order here is not numeric (seven, three, nine, four, eight, five, ten, six), so a name's
     * position in titles does not match its style number.
     */
    var titles: MutableList<String> = mutableListOf(
        LingDongWidgetRegistry.commonWidgetProviderSevenName,
        LingDongWidgetRegistry.commonWidgetProviderThreeName,
        LingDongWidgetRegistry.commonWidgetProviderNineName,
        LingDongWidgetRegistry.commonWidgetProviderFourName,
        LingDongWidgetRegistry.commonWidgetProviderEightName,
        LingDongWidgetRegistry.commonWidgetProviderFiveName,
        LingDongWidgetRegistry.commonWidgetProviderTenName,
        LingDongWidgetRegistry.commonWidgetProviderSixName
    )

    var subTitles: MutableList<String> = mutableListOf(
        LingDongWidgetRegistry.widgetProviderName,
        LingDongWidgetRegistry.widgetProviderTwoName
    )

    var styleOneIcon: Int = R.mipmap.img_widget_style_one
    var styleTwoIcon: Int = R.mipmap.img_widget_style_two
    var styleThreeIcon: Int = R.mipmap.img_common_widget_style_three
    var styleFourIcon: Int = R.mipmap.img_common_widget_style_four
    var styleFiveIcon: Int = R.mipmap.img_common_widget_style_five
    var styleSixIcon: Int = R.mipmap.img_common_widget_style_six
    var styleSevenIcon: Int = R.mipmap.img_common_widget_style_seven
    var styleEightIcon: Int = R.mipmap.img_common_widget_style_eight
    var styleNineIcon: Int = R.mipmap.img_common_widget_style_nine
    var styleTenIcon: Int = R.mipmap.img_common_widget_style_ten

    var chargeIcon: Int = R.mipmap.img_widget_style_charge
    var stepOneIcon: Int = R.mipmap.img_widget_style_step_one
    var stepTwoIcon: Int = R.mipmap.img_widget_style_step_two

    var defaultTitle: String = LingDongWidgetRegistry.widgetProviderName
}
