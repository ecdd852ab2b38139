/*
 * Both fields stay null when the server's JSON leaves them out.
 */
package com.valmefen.dong.data

/** One module style the server enables: which module and which product series it is for. */
class LingDongStyleData {
    var moduleType: String? = null
    var prdSeries: String? = null
}
