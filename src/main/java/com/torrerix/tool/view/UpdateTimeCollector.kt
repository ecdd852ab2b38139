/*
 * Applies positive timestamps to the calendar, then refreshes the module's date and progress; zero
 * or negative values are dropped.
 */
package com.torrerix.tool.view

class UpdateTimeCollector(
    private val module: WeatherModule
) : kotlinx.coroutines.flow.FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        if (value > 0) {
            unnamed.TimeUtils.setCalendarTime(value)
            module.updateDateAndProgress()
        }
    }
}
