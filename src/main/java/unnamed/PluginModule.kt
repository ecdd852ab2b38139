package unnamed

import android.content.Context
import android.content.Intent

/**
 * 功能模块
 */
interface PluginModule {


    /**
     * 初始化
     */
    fun initialize(context: Context)

    /**
     * 将Intent分发给module，让每个module有机会去处理对应的Intent
     */
    fun handleIntent(intent: Intent)

    /**
     * 需要申请的权限
     */
    fun getPermissions(): List<String>
}
