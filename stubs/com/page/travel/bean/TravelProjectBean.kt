// Stand-in for com.page.travel.bean.TravelProjectBean (the travel page's module, not served): a saved trip, read
// and written by Gson; fields as the project reads them.
package com.page.travel.bean

data class TravelProjectBean(var travelProjectId: String? = null)
