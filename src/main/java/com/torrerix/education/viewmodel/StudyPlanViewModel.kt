/*
 * Stores study plans as one Gson JSON array under a single MMKV key. updateStudyPlan and
 * addStudyPlan both change the list the caller passes in, then serialize the whole list and
 * overwrite the stored value. The stored copy therefore follows that in-memory list. Date,
 * completion state and title are exposed only as read-only LiveData.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torrerix.education.data.StudyPlanData
import unnamed.MmkvManager
import unnamed.StringCrypto

class StudyPlanViewModel : ViewModel() {
    private val dateData = MutableLiveData<String>()

    private val dateLiveData: LiveData<String> get() = dateData
    private val completeStateData = MutableLiveData<String>()
    private val completeStateLiveData: LiveData<String> get() = completeStateData

    private val titleData = MutableLiveData<String>()

    private val titleLiveData: LiveData<String> get() = titleData

    /**
     * 已经存在的计划，按照新的信息进行修改
     */
    fun updateStudyPlan(
        context: Context,
        title: String,
        date: String,
        completeState: String,
        position: Int,
        beSavedStudyPlanDate: MutableList<StudyPlanData>
    ) {
        // position must be a valid index in the list, otherwise this throws before anything is
        // written; the old entry is replaced by a new StudyPlanData, not edited in place.
        beSavedStudyPlanDate[position] = StudyPlanData(title, date, completeState)
        val json = Gson().toJson(beSavedStudyPlanDate)
        // The whole list is written under the key, replacing whatever was stored before.
        MmkvManager.getInstance(context).putString(StringCrypto.decrypt(""), json)
    }


    /**
     * 获取日期
     */
    fun getDate(): LiveData<String> {
        return dateLiveData

    }

    /**
     * 获取学习状态
     */
    fun getCompleteState(): LiveData<String> {
        return completeStateLiveData

    }

    /**
     * 获取任务
     */
    fun getTitle(): LiveData<String> {
        return titleLiveData
    }


    fun addStudyPlan(
        context: Context,
        title: String,
        date: String,
        completeState: String,
        beSavedStudyPlanDate: MutableList<StudyPlanData>
    ) {
        // New plans go to the end of the list, so the stored order is the order in which plans
        // were added.
        beSavedStudyPlanDate.add(StudyPlanData(title, date, completeState))
        val json = Gson().toJson(beSavedStudyPlanDate)

        MmkvManager.getInstance(context).putString(StringCrypto.decrypt(""), json)


    }
}
