// Stand-in for com.page.travel.bean.JourneyItemBean (the travel page's module, not served): one journey of a day,
// read and written by Gson; fields as the project reads them.
package com.page.travel.bean

data class JourneyItemBean(var journeyProjectId: String? = null)
