/*
 * Persists travel projects and their per-day journey lists as Gson JSON strings through
 * MmkvManager. The whole project list is stored under the fixed key "project_bean_List", and each
 * project's day items are stored under a key equal to its travelProjectId. Every write method
 * follows the same cycle: it decodes the current list with getProjectList, getDayItems or
 * fromJson, edits that list in memory, then re-encodes the whole list with toJson and overwrites
 * the stored value. The date helpers all use the "yyyy.MM.dd" pattern, so strings from getToday
 * and formatDate can be passed to daysBetween.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.page.travel.bean.JourneyItemBean
import com.page.travel.bean.ProjectDayItemBean
import com.page.travel.bean.TravelProjectBean
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.abs

object TravelStorage {

    /**
     * Counts days inclusively. Both dates are truncated to midnight, the absolute millisecond gap
     * is divided by 86,400,000, and one is added. Two dates two days apart give 2 + 1 = 3, and the
     * same date twice gives 1. Because of abs, the argument order does not matter.
     */
    fun daysBetween(dateStr1: String, dateStr2: String): Int {
        val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        try {
            val date1 = sdf.parse(dateStr1)
            val date2 = sdf.parse(dateStr2)
            val calendar1 = Calendar.getInstance().apply { time = date1 }
            val calendar2 = Calendar.getInstance().apply { time = date2 }
            // 将时间部分设置为零
            calendar1.set(Calendar.HOUR_OF_DAY, 0)
            calendar1.set(Calendar.MINUTE, 0)
            calendar1.set(Calendar.SECOND, 0)
            calendar1.set(Calendar.MILLISECOND, 0)
            calendar2.set(Calendar.HOUR_OF_DAY, 0)
            calendar2.set(Calendar.MINUTE, 0)
            calendar2.set(Calendar.SECOND, 0)
            calendar2.set(Calendar.MILLISECOND, 0)
            // 转换为天数
            val diff = abs(calendar2.timeInMillis - calendar1.timeInMillis)
            val days = diff / (24 * 60 * 60 * 1000)
            return if (days.toInt() == 0) 1 else days.toInt() + 1
        } catch (e: ParseException) {
            // The checked ParseException is rethrown as an unchecked IllegalArgumentException, so
            // callers must expect it when they pass user-entered text.
            throw IllegalArgumentException("无效的日期格式：请确保日期格式为 yyyy.MM.dd")
        }
    }

    /**
     * Updates an existing project by travelProjectId, replacing only the first match. When storage
     * is blank or the decoded list is empty, the project is stored as the only element. If no
     * stored id matches, the list is written back unchanged, so new projects go through
     * appendProject.
     */
    fun saveProject(context:Context,travelProjectBean:TravelProjectBean){
        val projectList =
            MmkvManager.getInstance(context)
                .getString("project_bean_List", "")
        if (projectList?.isBlank() == true){
            val list = mutableListOf<TravelProjectBean>()
            list.add(travelProjectBean)
            MmkvManager.getInstance(context).putString("project_bean_List", toJson(list.toList()))
        } else {
            val list = fromJson<TravelProjectBean>(projectList ?: "")?.toMutableList()
            if (list?.isEmpty() == true){
                list.add(travelProjectBean)
            } else {
                for (index in list!!.indices){
                    val projectBean = list[index]
                    if (projectBean.travelProjectId == travelProjectBean.travelProjectId){
                        list[index] = travelProjectBean
                        break
                    }
                }
            }
            MmkvManager.getInstance(context).putString("project_bean_List", toJson(list.toList()))
        }
    }

    /**
     * Returns the first stored day item whose day equals currentDayPosition. It returns null when
     * the project has no day items or none matches.
     */
    fun findDayItem(context: Context,travelProjectId: String,currentDayPosition: Int,journeyPosition: Int): ProjectDayItemBean?{
        val projectDayItemList = getDayItems(context,travelProjectId)
        if (projectDayItemList.isNotEmpty()){
            for (item in projectDayItemList) {
                if (item.day == currentDayPosition){
                    return item
                }
            }
            // 在此处理未找到的情况
            return null
        }
        // 在此处添加处理空列表的情况
        return null
    }

    /**
     * Upserts a day item by its day value under the key travelProjectId, or "" when that id is
     * null. A missing day is appended. An existing day keeps its other stored fields and only has
     * its journeyItemList replaced by the incoming one.
     */
    fun saveDayItem(context: Context,projectDayItem:ProjectDayItemBean,isAdjustSort:Boolean = false){
        val projectDayItemList = getDayItems(context,projectDayItem.travelProjectId?:"")
        if (projectDayItemList.isNotEmpty()){
            val foundDayItem = projectDayItemList.find { it.day == projectDayItem.day }
            if (foundDayItem == null){
                // 当天的钥匙没有拿到，等于当前次新添加的日游，需要新增一条
                projectDayItemList.add(projectDayItem)
                MmkvManager.getInstance(context).putString(projectDayItem.travelProjectId?:"", toJson(projectDayItemList))
            } else {
                val position = projectDayItemList.indexOfFirst {
                    it.day == projectDayItem.day
                }
                if (isAdjustSort){
                    projectDayItemList[position].journeyItemList?.clear()
                }
                projectDayItemList[position].journeyItemList = projectDayItem.journeyItemList
                MmkvManager.getInstance(context).putString(projectDayItem.travelProjectId?:"", toJson(projectDayItemList))
            }
        } else {
            // Nothing is stored yet, so a one-element list holding the incoming day item is
            // written.
            projectDayItemList.add(projectDayItem)
            val resultList = arrayListOf(projectDayItem)
            MmkvManager.getInstance(context).putString(projectDayItem.travelProjectId?:"", toJson(resultList))
        }
    }

    // 每次更新之前都要先检测全量 DayItemList，检测本地是否有缓存
    // 如果本地没有保存，那么要走新增流程(1,传参的时候添加一个项目的 projectDayItemBean：projectDayItemBean 参数传递的是被编辑的 day 的 projectDayItemBean。
    // 2.需要在方法中给一个 isAdd。如果是添加，那么被添加的 JourneyItem 在传进来的 approjectDayItemBean 寻找)
    fun updateJourneyItem(context: Context,projectDayItemBean:ProjectDayItemBean,journeyPosition:Int,isAdd:Boolean){
        // Works like saveDayItem when the day is absent or no day items exist: the whole incoming
        // day item is stored. Otherwise only the journey at journeyPosition in the incoming item
        // is merged into the stored day.
        val projectDayItemList = getDayItems(context,projectDayItemBean.travelProjectId?:"")
        if (projectDayItemList.isNotEmpty()){
            val foundDayItem = projectDayItemList.find { it.day == projectDayItemBean.day }
            if (foundDayItem == null){
                // 当天的钥匙没有拿到，等于当前次新添加的日游，需要新增一条
                projectDayItemList.add(projectDayItemBean)
                MmkvManager.getInstance(context).putString(projectDayItemBean.travelProjectId?:"", toJson(projectDayItemList))
            } else {
                val position = projectDayItemList.indexOfFirst {
                    it.day == projectDayItemBean.day
                }
                // The incoming journey at journeyPosition is appended. If the incoming list is
                // null, a blank JourneyItemBean is appended instead. A position outside the
                // incoming list throws IndexOutOfBoundsException.
                if (isAdd){
                    //add
                    projectDayItemList[position].journeyItemList?.add(projectDayItemBean.journeyItemList?.get(journeyPosition)?:JourneyItemBean())
                } else {
                    // Editing removes the stored journey with the same journeyProjectId and then
                    // appends the incoming one, so the edited journey moves to the end. For
                    // example, editing B in [A, B, C] gives [A, C, B'].
                    val removePosition = projectDayItemList[position].journeyItemList?.indexOfFirst {
                        TextUtils.equals(it.journeyProjectId,projectDayItemBean.journeyItemList?.get(journeyPosition)?.journeyProjectId)
                    }
                    // removePosition is null when the stored day has no journey list, and -1 when
                    // no id matches. In the -1 case the journey is only appended.
                    if (removePosition != null && removePosition >= 0) {
                        projectDayItemList[position].journeyItemList?.removeAt(removePosition)
                    }
                    projectDayItemList[position].journeyItemList?.add(projectDayItemBean.journeyItemList?.get(journeyPosition)?:JourneyItemBean())
                }
                MmkvManager.getInstance(context).putString(projectDayItemBean.travelProjectId?:"", toJson(projectDayItemList))
            }
        } else {
            projectDayItemList.add(projectDayItemBean)
            val resultList = arrayListOf(projectDayItemBean)
            MmkvManager.getInstance(context).putString(projectDayItemBean.travelProjectId?:"", toJson(resultList))
        }
    }

    /**
     * Encodes any list with GsonUtils. Any exception is printed and null is returned, and callers
     * pass that null straight to putString.
     */
    inline fun <T> toJson(list: List<T>): String? {
        return try {
            GsonUtils.toJson(list)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Appends without checking for an existing travelProjectId, so calling it twice for one
     * project stores two entries.
     */
    fun appendProject(context: Context,projectBean:TravelProjectBean){
        val projectList =
            MmkvManager.getInstance(context)
                .getString("project_bean_List", "")
        if (projectList?.isBlank() == true){
            val list = mutableListOf<TravelProjectBean>()
            list.add(projectBean)
            MmkvManager.getInstance(context).putString("project_bean_List", toJson(list.toList()))
        } else {
            val list = fromJson<TravelProjectBean>(projectList ?: "")?.toMutableList()
            list?.add(projectBean)
            MmkvManager.getInstance(context).putString("project_bean_List", toJson(list?.toList() ?: ArrayList<TravelProjectBean>()))
        }
    }

    /**
     * Overwrites the stored project list wholesale with the given list.
     */
    fun saveProjectList(context: Context,travelProjectBeanList:List<TravelProjectBean>){
        MmkvManager.getInstance(context).putString("project_bean_List", toJson(travelProjectBeanList.toList()))
    }

    /**
     * T must be reified so the anonymous TypeToken captures the real element type at each call
     * site and Gson builds beans of that type. Malformed JSON prints the exception and yields
     * null.
     */
    inline fun <reified T> fromJson(jsonString: String): List<T>? {
        return try {
            val listType: Type = object :
                TypeToken<List<T>>() {}.type
            GsonUtils.fromJson<List<T>?>(jsonString, listType)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Always returns a new mutable list. It is empty when the key is absent, the stored value is
     * empty, or decoding fails. Callers mutate this list and write it back.
     */
    fun getDayItems(context: Context,travelProjectId:String):MutableList<ProjectDayItemBean>{
        val projectDayItemJson = MmkvManager.getInstance(context).getString(travelProjectId, "")
        return if (projectDayItemJson?.isNotEmpty() == true) {
            fromJson<ProjectDayItemBean>(projectDayItemJson)?.toMutableList() ?: arrayListOf()
        } else {
            arrayListOf()
        }
    }

    fun removeJourneyItem(context: Context,travelProjectId:String,currentDayPosition:Int,journeyItemBean: JourneyItemBean){
        val projectDayItemList = getDayItems(context,travelProjectId)
        if (projectDayItemList.isEmpty()){
            return
        }
        val position = projectDayItemList.indexOfFirst {
            it.day == currentDayPosition
        }
        if (position != -1){
            val journeyList = projectDayItemList[position].journeyItemList
            // MutableList.remove drops only the first element equal to journeyItemBean, so a match
            // depends on JourneyItemBean's equality.
            journeyList?.remove(journeyItemBean)
        }
        // The list is rewritten even when no day matched, which leaves its content unchanged.
        MmkvManager.getInstance(context).putString(travelProjectId, toJson(projectDayItemList))
    }

    /**
     * Formats the current moment in the default time zone and locale, using the same pattern that
     * daysBetween parses.
     */
    fun getToday(): String {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    fun formatDate(longString: String): String {
        val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        // longString must hold epoch milliseconds as digits; anything else makes toLong throw
        // NumberFormatException.
        return dateFormat.format(Date(longString.toLong()))
    }

    /**
     * A null or blank stored value, or JSON that fails to decode, yields an empty list rather than
     * null.
     */
    fun getProjectList(context: Context): List<TravelProjectBean>{
        val projectList =
            MmkvManager.getInstance(context)
                .getString("project_bean_List", "")
        if (projectList?.isBlank() == true){
            return ArrayList()
        } else {
            return fromJson<TravelProjectBean>(projectList ?: "")?.toMutableList() ?: ArrayList()
        }
    }

    fun generateUuid(): String {
        // Produces a random 36-character UUID string, used as a new id.
        return UUID.randomUUID().toString()
    }

}
