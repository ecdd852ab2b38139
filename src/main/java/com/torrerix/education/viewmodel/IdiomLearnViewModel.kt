/*
 * Moves idioms from a to-learn list into a learned list, saves both as JSON in MMKV and signals
 * other components through local broadcasts. markLearned changes the two caller-owned lists,
 * writes each under a separate key from StringCrypto, then posts the remaining list. updateTimeOut
 * exposes DateTimeUtil's timeout check as LiveData.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.torrerix.component.data.IdiomStoreData
import com.relax.game.utils.util.DateTimeUtil
import com.tencent.mmkv.MMKV

import unnamed.StringCrypto

class IdiomLearnViewModel : ViewModel() {
    private val text = MutableLiveData<String>()

    private val message = MutableLiveData<String>()

    private val timeOut = MutableLiveData<Boolean>()
    val timeOutData: LiveData<Boolean> get() = timeOut

    private val learnList = MutableLiveData<List<IdiomStoreData>>()
    val learnListData: LiveData<List<IdiomStoreData>> get() = learnList

    fun markLearned(
        haveBeenLearnList: MutableList<IdiomStoreData>,
        learnIdiomList: MutableList<IdiomStoreData>,
        itemPosition: Int,
        kvUtil: MMKV
    ) {
        // The membership check keeps haveBeenLearnList free of duplicates, yet the item leaves
        // learnIdiomList either way; marking an already-learned idiom only shrinks the to-learn
        // list.
        if (learnIdiomList[itemPosition] !in haveBeenLearnList) {
            haveBeenLearnList.add(learnIdiomList[itemPosition])
        }
        learnIdiomList.removeAt(itemPosition)
        kvUtil.putString(
            StringCrypto.encrypt(""),
            Gson().toJson(learnIdiomList)
        )
        kvUtil.putString(
            StringCrypto.encrypt(""),
            Gson().toJson(haveBeenLearnList)
        )
        learnList.value = learnIdiomList
    }


    fun sendAction(context: Context) {
        val intent = Intent(StringCrypto.encrypt(""))
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun updateTimeOut(lastTime: Long) {
        timeOut.value = DateTimeUtil.isTimeOut(lastTime)
    }

    /**
     * Sends the list as a JSON string extra, and only receivers registered with
     * LocalBroadcastManager in this process get it.
     */
    fun sendLearnList(context: Context, learnIdiomList: List<IdiomStoreData>) {
        val learnList = Gson().toJson(learnIdiomList)
        val intent = Intent(StringCrypto.encrypt(""))
        intent.putExtra(StringCrypto.encrypt(""), learnList)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
