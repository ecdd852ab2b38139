/*
 * Single-method interface that hands back a possibly null BaseData result.
 */
package unnamed

import com.relax.game.data.bean.BaseData

interface DataCallback {
    fun callback(data: BaseData?)
}
