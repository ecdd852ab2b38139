/*
 * Reads a JSON asset and deserializes it with Gson, builds styled text whose prefix is bold and
 * whose following text is plain, and composes strings from StringDecoder output.
 */
package unnamed

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader

object AssetJsonLoader {

    fun appendBoldPrefix(text: String, prefix: String): SpannableStringBuilder {
        val prefixSpan = SpannableStringBuilder()

        prefixSpan.append(prefix)
        // The span covers only the prefix and is set before the text is appended, so
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the appended text out of the bold style.
        prefixSpan.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            0,
            prefixSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        prefixSpan.append(text)
        return prefixSpan
    }

    fun <T> loadJsonAsset(context: Context, fileName: String, clazz: Class<T>): T {
        val inputStream = context.assets.open(fileName)
        // use closes the reader and the asset stream after reading the whole file, even when
        // reading throws.
        val jsonString = BufferedReader(InputStreamReader(inputStream)).use { it.readText() }

        // The token is built from a raw Class, so type arguments are lost, and a generic target
        // such as a list type is read without its element type.
        val type = TypeToken.get(clazz).type
        return Gson().fromJson(jsonString, type)

    }

    /** The argument is not used. */
    fun wrappedMessage(s: String): String {
        return wrap(StringDecoder.decode("")) + StringDecoder.decode("")
    }

    fun wrap(s: String): String {
        return "" + s + ""
    }

    /** The argument is not used. */
    fun wrappedLabel(s: String): String {
        return wrap(StringDecoder.decode("")) + StringDecoder.decode("")
    }

    /** The argument is not used. */
    fun wrappedTitle(s: String): String {
        return wrap(StringDecoder.decode("")) + StringDecoder.decode("")
    }

    fun withPrefix(s: String): String {
        return StringDecoder.decode("") + s
    }

}
