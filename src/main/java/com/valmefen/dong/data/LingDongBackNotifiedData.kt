package com.valmefen.dong.data

/** A notification shown when the app goes to the background: title and content. */
data class LingDongBackNotifiedData(val title: String, val content: String)
