// Stand-in for com.page.travel.bean.LuggageItemBean (the travel page's module, not served): one item of a trip's
// luggage list, read and written by Gson; fields as the project reads them.
package com.page.travel.bean

data class LuggageItemBean(var luggageName: String? = null)
