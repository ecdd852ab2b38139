package com.torrerix.tool.data

/** City names the random-city box and the flight search pick from: cities at home and abroad. */
object CityNameData {
    val cityList: List<String> = listOf(
        "北京", "上海", "广州", "深圳", "成都", "杭州", "重庆", "西安", "武汉", "南京",
        "天津", "苏州", "长沙", "郑州", "青岛", "厦门", "昆明", "大连", "哈尔滨", "三亚"
    )
    val foreignList: List<String> = listOf(
        "东京", "首尔", "新加坡", "曼谷", "伦敦", "巴黎", "纽约", "悉尼", "罗马", "柏林"
    )
}
