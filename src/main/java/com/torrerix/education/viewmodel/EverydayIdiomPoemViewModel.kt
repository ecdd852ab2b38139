/*
 * Picks an idiom or a poem for the day by moving a stored index through the given list and
 * wrapping to 0 past the end. Each method reads the index and a boolean flag from MmkvManager,
 * then either keeps the index or advances it and writes it back. getIdiomOfDay and getPoemOfDay
 * follow the same steps for different list types.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.data.PoemsDataItem
import com.relax.game.utils.util.DateTimeUtil
import unnamed.MmkvManager
import unnamed.StringCrypto

class EverydayIdiomPoemViewModel : ViewModel() {

    fun getIdiomOfDay(ctx: Context, date: Long, idiomList: List<ColumnIdiomItem>): ColumnIdiomItem {
        val mmkv = MmkvManager.getInstance(ctx)

        // The default of -1 stands for no stored index yet, so the first advance lands on 0.
        val idx = mmkv.getInt(StringCrypto.encrypt(""), -1)

        // When date is today and the flag is set, the stored index is reused. Otherwise it moves
        // one step forward. For example, with 5 items and a stored 4, the next index is 5, which
        // wraps to 0.
        return if (isSameDay(date)) {

            if (mmkv.getBoolean(
                    StringCrypto.encrypt(""),
                    false
                )
            ) {
                mmkv.putInt(StringCrypto.encrypt(""), idx)
                idiomList[idx]
            } else {
                val nextIdx = (idx + 1).let {
                    if (it > idiomList.size - 1) 0 else it
                }
                mmkv.putInt(StringCrypto.encrypt(""), nextIdx)
                idiomList[nextIdx]
            }
        } else {
            // A date that is not today advances the index and sets the flag, so a later call with
            // today's date keeps that same entry.
            val nextIdx = (idx + 1).let {
                if (it > idiomList.size - 1) 0 else it
            }
            mmkv.putInt(StringCrypto.encrypt(""), nextIdx)
            mmkv.putBoolean(
                StringCrypto.encrypt(""),
                true
            )
            idiomList[nextIdx]
        }
    }

    fun isSameDay(lastTime: Long): Boolean {
        return DateTimeUtil.isToday(lastTime)
    }

    fun getPoemOfDay(ctx: Context, date: Long, poemList: List<PoemsDataItem>): PoemsDataItem {
        val mmkv = MmkvManager.getInstance(ctx)

        // Same index handling as getIdiomOfDay, applied to poemList.
        val idx = mmkv.getInt(StringCrypto.encrypt(""), -1)

        return if (isSameDayLast(date)) {

            if (mmkv.getBoolean(
                    StringCrypto.encrypt(""),
                    false
                )) {
                mmkv.putInt(StringCrypto.encrypt(""), idx)
                poemList[idx]
            } else {
                val nextIdx = (idx + 1).let {
                    if (it > poemList.size - 1) 0 else it
                }
                mmkv.putInt(StringCrypto.encrypt(""), nextIdx)
                poemList[nextIdx]
            }
        } else {
            val nextIdx = (idx + 1).let {
                if (it > poemList.size - 1) 0 else it
            }
            mmkv.putInt(StringCrypto.encrypt(""), nextIdx)
            mmkv.putBoolean(StringCrypto.encrypt(""), true)
            poemList[nextIdx]
        }
    }

    fun isSameDayLast(lastTime: Long): Boolean {
        return DateTimeUtil.isToday(lastTime)
    }

}
