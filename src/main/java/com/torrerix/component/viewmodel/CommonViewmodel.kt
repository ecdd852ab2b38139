package com.torrerix.component.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torrerix.component.data.CommonTest
import unnamed.MmkvManager
import unnamed.StringCrypto

/** Keeps a knowledge quiz in progress, one store entry per quiz kind, where the quiz view loads it from. */
class CommonViewmodel : ViewModel() {

    fun submitType1(test: CommonTest, context: Context) = save(StringCrypto.encrypt(""), test, context)

    fun submitType2(test: CommonTest, context: Context) = save(StringCrypto.encrypt(""), test, context)

    fun submitType3(test: CommonTest, context: Context) = save(StringCrypto.encrypt(""), test, context)

    private fun save(key: String, test: CommonTest, context: Context) {
        MmkvManager.getInstance(context).putString(key, Gson().toJson(test))
    }
}
