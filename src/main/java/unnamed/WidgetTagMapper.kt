/*
 * Builds a lookup from widget type names to view class names. On first access each module type is
 * created by reflection and adds its own entries to the shared map. The three fixed view mappings
 * are written afterwards, so they replace any module entry with the same key.
 */
package unnamed

import com.blankj.utilcode.util.ReflectUtils
import com.torrerix.component.jsonview.consts.ModuleType
import com.torrerix.component.jsonview.consts.WidgetType
import com.torrerix.component.view.ChestCrashView
import com.torrerix.component.view.FloatingRedPacketView
import com.torrerix.component.view.TopPayoutsView

/**
 * 小部件名称与实体类名称对应关系对象
 */
object WidgetTagMapper {
    private val widgetClasses = mutableMapOf<String, String>()

    init {
        loadModules()
        widgetClasses[WidgetType.CHEST_CRASH_VIEW.value] = ChestCrashView::class.java.canonicalName
        widgetClasses[WidgetType.FLOATING_RED_PACKET_VIEW.value] = FloatingRedPacketView::class.java.canonicalName
        widgetClasses[WidgetType.TOP_PAYOUTS_VIEW.value] = TopPayoutsView::class.java.canonicalName
    }

    /**
     * 加载模块
     */
    private fun loadModules() {
        // Each ModuleType value is used as a class name; a failure to instantiate it, to cast it
        // to WidgetInitializer or to run init is caught and printed, so that module is skipped and
        // the rest still load.
        ModuleType.values().forEach { moduleType ->
            try {
                (ReflectUtils.reflect(moduleType.value).newInstance()
                    .get<Any>() as WidgetInitializer)
                    .init(widgetClasses)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 根据小部件名称获取实体类名称
     * @param widgetName 小部件名称
     * @return 实体类名称
     */
    fun getWidgetClassName(widgetName: String): String? {
        // Returns null for names no module or fixed mapping registered.
        return widgetClasses[widgetName]
    }
}
