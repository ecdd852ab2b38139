/*
 * Calendar helpers for plans. normalizePlan rebuilds a Plan, filling in dayOfWeek and weekOfMonth
 * from its date. getWeekDates builds a Sunday-first week of PlanDates and memoizes it in a
 * file-level map. getWeekOfMonth numbers weeks from the month's first Sunday. hasConflict looks
 * for time overlap among plans that share a date.
 */
package unnamed

import android.util.Log

import com.torrerix.component.data.Plan
import com.torrerix.component.data.PlanDate

import java.util.Calendar

/**
 * Keyed by PlanDate equality plus the week offset. Entries are never removed, and every caller
 * shares the same map.
 */
private val weekCache = mutableMapOf<Pair<PlanDate, Int>, List<PlanDate>>()


/**
 * 将计划对象的日期转换为Calendar并提取日期字段
 * 然后创建并返回一个新的Plan对象，该对象包含完整的日期和时间信息
 */
fun normalizePlan(plan: Plan): Plan {
    // Only planDate.date feeds the Calendar, while year, month and day are copied from the plan
    // unchanged.
    val calendar = Calendar.getInstance().apply {
        time = plan.planDate.date
    }


    return Plan(
        title = plan.title,
        content = plan.content,
        planDate = PlanDate(
            year = plan.planDate.year,
            month = plan.planDate.month,
            day = plan.planDate.day,
            dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK),
            weekOfMonth = getWeekOfMonth(calendar)
        ),
        startTime = plan.startTime,
        endTime = plan.endTime
    )
}

/**
 * 获取指定周相对于输入计划日期的七天内的所有日期
 * 计算并添加了每一天所属的月份中的第几周到PlanDate对象的weekOfMonth属性中
 * 将每周的起始日期设置为星期日
 * 并返回该周的七天日期
 */
fun getWeekDates(inputPlanDate: PlanDate, weekOffset: Int): List<PlanDate> {
    // On a cache hit, the caller gets back the same list instance that was stored earlier.
    val cacheKey = Pair(inputPlanDate, weekOffset)
    if (weekCache.containsKey(cacheKey)) {
        return weekCache[cacheKey]!!
    }

    val calendar = Calendar.getInstance()
    calendar.time = inputPlanDate.date
    // Which Sunday this lands on follows the default locale's first day of week.
    calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
    // weekOffset moves by whole weeks: -1 gives the previous week and 1 gives the next.
    calendar.add(Calendar.WEEK_OF_YEAR, weekOffset)

    val datesOfWeek = mutableListOf<PlanDate>()

    repeat(7) {
        val currentYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        val planDate = PlanDate(
            year = currentYear,
            month = currentMonth,
            day = currentDay,
            dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK),
            weekOfMonth = getWeekOfMonth(calendar),
        )
        datesOfWeek.add(planDate)
        // Adding a day rolls over into the next month or year as needed. For example, Sunday Jan
        // 29 yields Jan 29 through Feb 4.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
    }

    weekCache[cacheKey] = datesOfWeek
    return datesOfWeek
}


/**
 * 基于给定的日历实例，计算并返回该日期是其所在月份中的第几周
 * 首先，它计算该月第一天是星期几和该月的第一周星期日是几号
 * 接着，它计算目标日期是第一个周日之后的第几天，并根据这个天数计算目标日期所在的周
 */
fun getWeekOfMonth(calendar: Calendar): Int {
    // Works on a copy so the caller's calendar is not moved. The copy keeps the target's time of
    // day.
    val calendarCopy = calendar.clone() as Calendar

    // a. 计算该月第一天是星期几
    calendarCopy.set(Calendar.DAY_OF_MONTH, 1)
    val dayOfWeekOfFirstDay = calendarCopy.get(Calendar.DAY_OF_WEEK)

    // b. 计算该月的第一周星期日是几号
    val firstSundayOfMonth =
        when (dayOfWeekOfFirstDay) {
            Calendar.SUNDAY -> calendarCopy.clone() as Calendar
            else -> {
                // Runs at most six steps to reach the first Sunday.
                while (calendarCopy.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    calendarCopy.add(
                        Calendar.DAY_OF_MONTH,
                        1
                    )
                }
                calendarCopy.clone() as Calendar
            }
        }

    // c. 计算目标日期是第一个周日之后的第几天
    val daysAfterFirstSunday =
        ((calendar.timeInMillis - firstSundayOfMonth.timeInMillis) / (1000 * 60 * 60 * 24)).toInt()

    // d. 根据这个天数计算目标日期所在的周
    return when {
        // Example: in a month that starts on a Wednesday, the first Sunday is the 5th. The 3rd
        // gives a negative count and returns 0. The 5th gives 0/7+1 = 1, and the 12th gives 7/7+1
        // = 2.
        daysAfterFirstSunday < 0 -> 0
        else -> (daysAfterFirstSunday / 7) + 1
    }
}

/**
 * 检查指定的计划是否与已有的计划列表存在时间冲突
 */
fun hasConflict(plan: Plan, plans: List<Plan>): Boolean {
    for (existingPlan in plans) {
        Log.d(ys.`O8〇oO8〇88hqhbf`(""), ys.`O8〇oO8〇88hqhbf`("") + existingPlan)
        // Plans on different dates are never compared.
        if (existingPlan.planDate.date == plan.planDate.date) {
            if (
                existingPlan.startTime < plan.endTime &&
                existingPlan.endTime > plan.startTime
            ) {
                // The overlap test is strict, so back-to-back plans do not conflict. For example,
                // 9–10 against 10–11 gives 9<11 true but 10>10 false.
                return true
            }
            if (existingPlan.startTime == plan.startTime && existingPlan.endTime == plan.endTime) {
                // This also catches identical zero-length ranges such as 10–10 against 10–10,
                // which the strict test above misses.
                return true
            }
            if (existingPlan.startTime > plan.startTime && existingPlan.startTime < plan.endTime) {
                return true
            }
            if (existingPlan.endTime > plan.startTime && existingPlan.endTime < plan.endTime) {
                return true
            }
        }
    }
    return false
}
