/*
 * Every level may be null, so readers must check data, records and each dataItem.
 */
package com.torrerix.component.data

/** The data service's answer to a page request: its records, each holding one item as JSON text. */
class SplitResponseData(val data: Page?) {

    class Page(val records: List<Record>?)

    class Record(val dataItem: String?)
}
