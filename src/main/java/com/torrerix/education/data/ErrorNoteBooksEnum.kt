/*
 * Each constant's label is computed once by StringCrypto.decode when the enum class first loads.
 */
package com.torrerix.education.data

import unnamed.StringCrypto

/** How an error-book record was made: by hand, or by a wrong pick in one of the two games; [type] is its label. */
enum class ErrorNoteBooksEnum(val type: String) {
    NATIVE_LOAD(StringCrypto.decode("")),
    KNOWLEDGE_RUN_GAME_LOAD(StringCrypto.decode("")),
    IDIOMS_PICK_GAME_LOAD(StringCrypto.decode("")),
}
