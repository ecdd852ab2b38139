/*
 * Persists zero-purchase product lists and a count as Gson JSON in an MMKV-backed store and reads
 * them back. saveCurrentList and saveRandomList serialize the shared lists held in
 * TorreRixZeroPurchaseData, while getProductList falls back to copies of the default productList
 * when nothing is stored and getSavedProducts falls back to an empty list. Each call fetches the
 * store from the given context.
 */
package com.ju.lang.page.payment.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseData
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseProductData
import unnamed.MmkvManager
import unnamed.StringCrypto

class TorreRixZeroPurchaseViewModel : ViewModel() {

    fun saveCurrentList(context: Context) {
        val productListGson = Gson().toJson(TorreRixZeroPurchaseData.currentList)
        MmkvManager.getStore(context)
            .putString(StringCrypto.decode(""), productListGson)
    }

    fun saveRandomList(context: Context) {
        val productListGson = Gson().toJson(TorreRixZeroPurchaseData.randomList)
        MmkvManager.getStore(context)
            .putString(StringCrypto.decode(""), productListGson)
    }

    fun getProductList(context: Context): MutableList<TorreRixZeroPurchaseProductData> {
        val savedProductGson =
            MmkvManager.getStore(context).getString(StringCrypto.decode(""), "")
        return if (savedProductGson.isNullOrEmpty()) {
            // copy() gives each caller its own items, so edits to the returned products leave the
            // shared defaults unchanged.
            TorreRixZeroPurchaseData.productList.map { it.copy() }.toMutableList()
        } else {
            Gson().fromJson(savedProductGson, object : TypeToken<MutableList<TorreRixZeroPurchaseProductData>>() {}.type)
        }
    }

    fun saveCount(context: Context, count: Int) {
        MmkvManager.getStore(context).putInt(StringCrypto.decode(""), count)
    }

    fun getCount(context: Context): Int {
        // Returns 0 when no count has been saved.
        return MmkvManager.getStore(context).getInt(StringCrypto.decode(""), 0)
    }

    fun getSavedProducts(context: Context): List<TorreRixZeroPurchaseProductData> {
        val savedProductGson =
            MmkvManager.getStore(context).getString(StringCrypto.decode(""), "")
        return if (savedProductGson.isNullOrEmpty()) {
            mutableListOf()
        } else {
            Gson().fromJson(savedProductGson, object : TypeToken<List<TorreRixZeroPurchaseProductData>>() {}.type)
        }
    }
}
