package com.torrerix.component.util

import java.text.Normalizer

/** Turns a typed question into the text the search service is sent. */
object SearchConvertUtil {

    /** Full-width letters, digits and signs become their plain forms; blanks around the question go. */
    fun convert(text: String): String = Normalizer.normalize(text, Normalizer.Form.NFKC).trim()
}
