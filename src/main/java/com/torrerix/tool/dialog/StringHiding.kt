package com.torrerix.tool.dialog

import unnamed.StringCrypto

/** The string-hiding call in its extension form: hands back what the hiding helper gives for it. */
fun String.encrypt(): String = StringCrypto.encrypt(this)
