package com.torrerix.education.data

/** An accounting answer tab: its label and the page URL of its content. */
data class AccountingDataList(val label: String, val frameUrl: String)
