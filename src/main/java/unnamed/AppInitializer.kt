/*
 * Passes the application context, never the given context itself, to FileReadUtils, Dimens and
 * DatabaseProvider in one call. The object and its method are deprecated at warning level in
 * favour of a global application extension property.
 */
package unnamed

import android.content.Context
import com.torrerix.component.database.DatabaseProvider
import com.torrerix.component.util.FileReadUtils

@Deprecated(
    message = "该类已弃用，请使用全局扩展属性 application 代替",
    replaceWith = ReplaceWith(expression = "com.torrerix.component.providers.application"),
    level = DeprecationLevel.WARNING
)
object AppInitializer {
    @Deprecated(
        message = "该类已弃用，请使用全局扩展属性 application 代替",
        replaceWith = ReplaceWith(expression = "com.torrerix.component.providers.application"),
        level = DeprecationLevel.WARNING
    )
    fun initialize(context: Context) {
        FileReadUtils.init(context.applicationContext)
        Dimens.init(context.applicationContext)
        // 设置数据库的 Context
        DatabaseProvider.setContext(context.applicationContext)
    }
}
