/*
 * Reads four stored integer counts from MMKV and turns them into pie-chart slices. Each slice's
 * weight is its count's share of the four-count total, and its label is the count followed by a
 * suffix string. Slices with no positive weight are dropped before the list is returned.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.ViewModel
import com.torrerix.education.data.PieChartData
import unnamed.MmkvManager
import unnamed.StringCrypto

class LearnTimeCountViewmodel : ViewModel() {

    /**
     * Prepended to each count key in the getters below.
     */
    private val keyPrefix = StringCrypto.s("")

    fun getPieChartData(context: Context): MutableList<PieChartData> {
        val countA = getCountA(context)
        val countB = getCountB(context)
        val countC2 = getCountC2(context)
        val countC = getCountC(context)
        // Converted to Float so each count divided by it gives a fraction, not integer division.
        // Example: counts 3, 1, 0, 0 give a total of 4.0 and weights 0.75, 0.25, 0 and 0.
        val total = (countA + countB + countC2 + countC).toFloat()
        val sortData = listOf(
            PieChartData(
                weight = countA / total,
                color = Color.parseColor(StringCrypto.s("")),
                text = countA.toString() + StringCrypto.s("")
            ),PieChartData(
                weight = countB / total,
                color = Color.parseColor(StringCrypto.s("")),
                text = countB.toString() + StringCrypto.s("")
            ),PieChartData(
                weight = countC2 / total,
                color = Color.parseColor(StringCrypto.s("")),
                text = countC2.toString() + StringCrypto.s("")
            ),PieChartData(
                weight = countC / total,
                color = Color.parseColor(StringCrypto.s("")),
                text = countC.toString() + StringCrypto.s("")
            )
        )

        // Zero-weight slices are removed, so the example above yields two slices. When all counts
        // are 0, each weight is 0/0 = NaN, which fails the test, so the list comes back empty.
        return sortData.filter {
            it.weight > 0
        }.toMutableList()
    }

    /**
     * Each getter returns 0 when its key has never been written.
     */
    fun getCountC(context: Context) =
        MmkvManager.instance.getInstance(context)
            .getInt(keyPrefix + StringCrypto.s(""), 0)

    fun getCountA(context: Context) =
        MmkvManager.instance.getInstance(context)
            .getInt(keyPrefix + StringCrypto.s(""), 0)

    fun getCountC2(context: Context) =
        MmkvManager.instance.getInstance(context)
            .getInt(keyPrefix + StringCrypto.s(""), 0)

    fun getCountB(context: Context) =
        MmkvManager.instance.getInstance(context)
            .getInt(keyPrefix + StringCrypto.s(""), 0)

}
