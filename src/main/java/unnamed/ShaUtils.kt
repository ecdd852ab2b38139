/*
 * Hashes text through DigestHelper and passes a hash string to a Convert method.
 */
package unnamed

import com.yao.guang.convert.Convert

object ShaUtils {

    @Throws(Exception::class)
    fun hashContent(content: String): String {
        return DigestHelper.digest(content)
    }

    fun convertSha(shaText: String): String {
        return Convert.Oo0hqhbf(shaText)
    }
}
