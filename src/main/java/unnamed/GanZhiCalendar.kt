/*
 * Derives four stem-branch pairs for a date and hour and prints each one with extra looked-up
 * texts. Each pillar is a two-entry array: one entry from the ten stems and one from the twelve
 * branches. printPillars computes the year, month, day and hour pillars and passes each to
 * printPillar. The day step uses java.time, hence the API 26 requirement.
 */
package unnamed

import android.os.Build
import androidx.annotation.RequiresApi
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class GanZhiCalendar {
    private val stems = arrayOf(
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    private val branches = arrayOf(
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
    )

    private val branchLists = mapOf(
        StringDecoder.decode("") to listOf(StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode(""), StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode(""), StringDecoder.decode(""))
    )

    private val pillarTexts = mapOf(
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode("")
    )

    // 打印一个干支组
    private fun printPillar(name: String, zhu: Array<String>) {
        // The stem followed by the branch forms the key into pillarTexts, and a missing key prints
        // the fallback instead. A branch absent from branchLists prints as null.
        val zhuStr = zhu[0] + zhu[1]
        println("${name}${StringDecoder.decode("")}")
        println("${StringDecoder.decode("")}${zhuStr}")
        println("${StringDecoder.decode("")}${branchLists[zhu[1]]}")
        println("${StringDecoder.decode("")}${pillarTexts[zhuStr] ?: StringDecoder.decode("")}")    
    }

    // 计算时柱
    private fun hourPillar(dayGan: String, hour: Int): Array<String> {
        // Two clock hours share a branch, and hour 23 wraps to the first one: hour 0 gives 0,
        // hours 1 and 2 give 1, hour 13 gives 7, and hour 23 gives 24/2%12 = 0.
        val index = (hour + 1) / 2 % 12
        val branch = branches[index]
        // The offset is twice the day stem folded into 0..4. A stem at index 6 gives offset 2, so
        // hour 13 picks stem (7+2)%10 = 9. A stem not found in stems gives -1 and reaches the
        // throw.
        val stemIndex = stems.indexOf(dayGan) % 5
        val offset = when (stemIndex) {
            0 -> 0
            1 -> 2
            2 -> 4
            3 -> 6
            4 -> 8
            else -> throw IllegalStateException()
        }
        val stem = stems[(index + offset) % 10]
        return arrayOf(stem, branch)
    }

    // 计算日柱
    @RequiresApi(Build.VERSION_CODES.O)
    private fun dayPillar(year: Int, month: Int, day: Int): Array<String> {
        val startDate = LocalDate.of(2020, 1, 1) // 基准日期
        val currentDate = LocalDate.of(year, month, day)
        // The +16 places 2020-01-01 at cycle position 16, giving stem 6 and branch 4; the next day
        // gives stem 7 and branch 5. floorMod keeps earlier dates within 0..59.
        val daysSinceStart = ChronoUnit.DAYS.between(startDate, currentDate).toInt() + 16
        val index = Math.floorMod(daysSinceStart, 60)
        val stem = stems[index % 10]
        val branch = branches[index % 12]
        return arrayOf(stem, branch)
    }

    // 计算月柱
    private fun monthPillar(year: Int, month: Int): Array<String> {
        val yearPillar = yearPillar(year)
        val yearStemIndex = stems.indexOf(yearPillar[0]) % 5
        // The year stem, folded into 0..4, picks where month 1 starts; year stems 0 and 5 both
        // start at index 2.
        val startOffset = when (yearStemIndex) {
            0 -> 2
            1 -> 4
            2 -> 6
            3 -> 8
            4 -> 0
            else -> throw IllegalStateException()
        }
        // For 2024 (year stem 0, start 2), month 1 gives stem 2 and branch 2, and month 12 gives
        // stem 3 and branch 1.
        val stemIndex = (startOffset + month - 1) % 10
        val branchIndex = (month + 1) % 12
        return arrayOf(stems[stemIndex], branches[branchIndex])
    }

    // 计算年柱
    private fun yearPillar(year: Int): Array<String> {
        // Both indexes count from year 4, so 2024 gives stem 0 and branch 2020 % 12 = 4. The
        // indexes stay in range only from year 4 on.
        val stem = stems[(year - 4) % 10]
        val branch = branches[(year - 4) % 12]
        return arrayOf(stem, branch)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun printPillars(year: Int, month: Int, day: Int, hour: Int) {
        // The day pillar is computed before the hour pillar because hourPillar starts from the day
        // stem.
        val yearP = yearPillar(year)
        val monthP = monthPillar(year, month)
        val dayP = dayPillar(year, month, day)
        val hourP = hourPillar(dayP[0], hour)
        printPillar(StringDecoder.decode(""), yearP)
        printPillar(StringDecoder.decode(""), monthP)
        printPillar(StringDecoder.decode(""), dayP)
        printPillar(StringDecoder.decode(""), hourP)
    }
}
