/*
 * Turns a RecyclerView into a three-column keypad built from the keys list. Each tap edits a
 * buffer held in setupNumberPad's closure, so every pad keeps its own input, and then passes the
 * full current text to the caller. The delete key removes the last character. Other keys append
 * only while the text is shorter than ten characters, and the text is trimmed to two decimal
 * places.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.page.travel.adapter.NumberAdapter
import com.page.travel.itemdecoration.ItemDecorationBottomAndRight

/**
 * onKeyClick indexes this list by adapter position, so the adapter data has to stay in this order.
 */
val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "删除")

fun RecyclerView.setupNumberPad(itemClick: (String) -> Unit) {
    val stringBuffer = StringBuffer()
    layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
    addItemDecoration(
        ItemDecorationBottomAndRight(
            DisplayUtils.dpToPx(1),
            DisplayUtils.dpToPx(1),
            3
        )
    )
    val numberAdapter = NumberAdapter()
    adapter = numberAdapter
    numberAdapter.Oo08O88hqhbf(keys.toMutableList())
    numberAdapter.O00o0hqhbf { adapter, view, position ->
        onKeyClick(stringBuffer, itemClick, adapter, view, position)
    }
}

private fun onKeyClick(
    stringBuffer: StringBuffer,
    itemClick: (String) -> Unit,
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
) {

    // Matches on the key text rather than the position.
    if (TextUtils.equals(keys[position], "删除")) {
        if (stringBuffer.isNotEmpty()) {
            stringBuffer.deleteCharAt(stringBuffer.length - 1)
        }
    } else {
        // Text is capped at ten characters; at ten, a tap is ignored but the callback still fires
        // with unchanged text.
        if (stringBuffer.toString().length < 10) {
            stringBuffer.append(keys[position])
        }
        val content = stringBuffer.toString()
        // At most two digits after the decimal point
        if (content.contains(".")) {
            // Example: "3.14" plus "5" gives "3.145"; the part after the dot has three digits, so
            // the last character is removed, giving back "3.14".
            val intPart = content.split(".");
            if (intPart[1].length > 2) {
                stringBuffer.replace(content.length - 1, content.length, "")
            }
        }
    }
    val str = stringBuffer.toString()
    // Fires after every tap, including deletions and ignored keys, always with the whole text.
    itemClick(str)
}
