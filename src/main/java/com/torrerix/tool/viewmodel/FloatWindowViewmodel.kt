/*
 * Supplies fixed display data for a floating-window feature: a list of labels, a list of option
 * names and a list of default FloatWindowData entries, all built from decoded strings. Every
 * getter builds a new mutable list on each call, so a caller can edit its list without changing
 * what the next call returns.
 */
package com.torrerix.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torrerix.tool.data.FloatWindowData
import unnamed.StringCrypto

class FloatWindowViewmodel: ViewModel() {

    /**
     * LiveData through which a FloatWindowData is shared with observers of this ViewModel.
     */
    val floatWindowData = MutableLiveData<FloatWindowData>()

    /**
     * Returns 13 entries: the first is a plain literal that is not passed through
     * StringCrypto.decode, and the other 12 are decoded.
     */
    fun getLabels(): MutableList<String> {
        return mutableListOf(
            "",
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
        )
    }


    /**
     * Returns six decoded names, the same count as the entries from getDefaultWindows.
     */
    fun getOptionNames(): MutableList<String> {
        return mutableListOf(
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
        )

    }

    /**
     * Returns six FloatWindowData defaults, each built from three decoded strings in constructor
     * order.
     */
    fun getDefaultWindows(): MutableList<FloatWindowData> {
        return mutableListOf(
            FloatWindowData(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
            ), FloatWindowData(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode("")
            ),
            FloatWindowData(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
            ), FloatWindowData(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
            ), FloatWindowData(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode("")
            ), FloatWindowData(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
            )
        )
    }
}
