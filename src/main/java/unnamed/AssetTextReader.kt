package unnamed

import android.content.Context

/**
 * 资源文本读取
 *
 * <br> ClassName:   AssetTextReader
 */
object AssetTextReader {
    
    /**
     * 从 assets 读取文本文件内容
     */
    fun readAssetText(context: Context, fileName: String): String {
        return context.assets.open(fileName)
            .bufferedReader()
            .use { it.readText() }
    }
    
}
