/*
 * Sealed set of text-search navigation targets, each pairing a destination id with a description.
 */
package com.torrerix.education.activity

import androidx.annotation.IdRes
import com.torrerix.education.R
import unnamed.StringCrypto

sealed class TextSearchRoute constructor(
	@IdRes
	val destination: Int,
	val description: String,
) {
    object SearchResult : TextSearchRoute(R.id.fragment_text_search_result, StringCrypto.decrypt(""))
}
