package com.torrerix.tool.data

/** What the red-packet cover screen shows: one cover to save, an upload, a cover to download, a category's covers, the own covers. */
enum class RedPackActivityType { SAVE, UPLOAD, DOWNLOAD, IV_LIST, CUSTOM_LIST }
