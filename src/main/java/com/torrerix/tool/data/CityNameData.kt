/*
 * Keeps two fixed lists of Chinese city names: 40 mainland cities and 20 foreign ones.
 */
package com.torrerix.tool.data

/** Names of the cities a search or a draw may pick from: at home and abroad. */
object CityNameData {
    /**
     * Mainland names, each unique within the list.
     */
    val cityList: List<String> = listOf(
        "北京", "上海", "广州", "深圳", "成都", "重庆", "杭州", "武汉", "西安", "南京", "天津", "苏州", "长沙", "郑州",
        "沈阳", "青岛", "厦门", "昆明", "大连", "哈尔滨", "济南", "福州", "合肥", "南昌", "南宁", "贵阳", "海口", "三亚",
        "兰州", "太原", "石家庄", "长春", "呼和浩特", "乌鲁木齐", "拉萨", "银川", "西宁", "宁波", "无锡", "珠海",
    )
    /**
     * Foreign cities are kept apart from the mainland list, so the two can be offered separately.
     */
    val foreignList: List<String> = listOf(
        "东京", "大阪", "首尔", "新加坡", "曼谷", "吉隆坡", "悉尼", "墨尔本", "伦敦", "巴黎", "罗马", "柏林", "纽约",
        "洛杉矶", "旧金山", "温哥华", "多伦多", "迪拜", "莫斯科", "开罗",
    )
}
