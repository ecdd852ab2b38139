// Stand-in for com.page.travel.bean.ProjectDayItemBean (the travel page's module, not served): one day of a trip
// with its journeys, read and written by Gson; fields as the project reads them.
package com.page.travel.bean

data class ProjectDayItemBean(
    var travelProjectId: String? = null,
    var day: Int = 0,
    var journeyItemList: MutableList<JourneyItemBean>? = null
)
