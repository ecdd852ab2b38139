/*
 * Passes each City emitted by the flow straight to the module for binding.
 */
package com.torrerix.tool.view

class WeatherCityCollector(
    private val module: WeatherModule
) : kotlinx.coroutines.flow.FlowCollector<com.torrerix.tool.data.City> {
    override suspend fun emit(value: com.torrerix.tool.data.City) {
        module.bindCityData(value)
    }
}
