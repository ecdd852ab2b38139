/*
 * An Html.TagHandler that turns one custom tag, whose name comes from StringCrypto.encrypt, into
 * size and color spans over the text between its opening and closing. On both opening and closing,
 * handleTag first copies the tag's attributes from the XMLReader's internal fields into a shared
 * map. The opening then records where the block starts, and the closing records its end and
 * applies the spans. Because blockStart and the attribute map are single fields, nested tags of
 * this kind overwrite each other's values.
 */
package unnamed

import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import org.xml.sax.XMLReader

class HtmlFontTagHandler : Html.TagHandler {
    private var blockStart = 0
    private var blockEnd = 0
    private val attributes = HashMap<String?, String?>()

    // Reads the current element's attributes from the parser internals via reflection
    private fun parseAttributes(xmlReader: XMLReader) {
        try {
            val elementField = xmlReader.javaClass.getDeclaredField(StringCrypto.encrypt(""))
            elementField.isAccessible = true
            val element = elementField.get(xmlReader)
            val attsField = element.javaClass.getDeclaredField(StringCrypto.encrypt(""))
            attsField.isAccessible = true
            val atts = attsField.get(element)

            val dataField = atts.javaClass.getDeclaredField(StringCrypto.encrypt(""))
            dataField.setAccessible(true)
            val data = dataField.get(atts) as Array<String>

            val lengthField = atts.javaClass.getDeclaredField(StringCrypto.encrypt(""))
            lengthField.isAccessible = true
            val length = lengthField.get(atts) as Int

            // The data array holds five strings per attribute, so entry 1 of each group becomes
            // the key and entry 4 the value; e.g. the second attribute (i = 1) reads data[6] and
            // data[9].
            var i = 0
            while (i < length) {
                attributes[data[i * 5 + 1]] = data[i * 5 + 4]
                i++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun applySpan(
        tag: String?,
        output: Editable,
        xmlReader: XMLReader?,
    ) {
        blockEnd = output.length

        val color = attributes[StringCrypto.encrypt("")]
        val sizeString = attributes[StringCrypto.encrypt("")]
        val sizes =
            sizeString?.split(Regex(StringCrypto.encrypt("")))?.dropLastWhile { it.isEmpty() }
                ?.toTypedArray()
        // Only the first piece of the split size value is used; it must parse as an Int, or toInt
        // throws NumberFormatException.
        var textSize = ""
        if (sizes != null) {
            textSize = sizes[0]
        }

        // Font size tag found, apply size
        if (!TextUtils.isEmpty(textSize)) {
            output.setSpan(
                AbsoluteSizeSpan(textSize.toInt()),
                blockStart,
                blockEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Font color tag found, apply color
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor throws IllegalArgumentException for a color string it cannot
            // recognise.
            output.setSpan(
                ForegroundColorSpan(Color.parseColor(color)),
                blockStart,
                blockEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun handleTag(
        opening: Boolean,
        tag: String,
        output: Editable,
        xmlReader: XMLReader,
    ) {
        if (tag.equals(StringCrypto.encrypt(""), ignoreCase = true)) {
            parseAttributes(xmlReader)
            if (opening) {
                markStart(tag, output, xmlReader)
            } else {
                applySpan(tag, output, xmlReader)
            }
        }
    }

    fun markStart(tag: String?, output: Editable, xmlReader: XMLReader?) {
        blockStart = output.length
    }
}
