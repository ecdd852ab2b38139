/*
 * Wraps a coordinate-pair flow so that each downstream collector receives values only through a
 * LocationPairCollector, which filters them.
 */
package com.torrerix.tool.view

class LocationPairFilter(
    private val source: kotlinx.coroutines.flow.Flow<Pair<Double, Double>>
) : kotlinx.coroutines.flow.Flow<Pair<Double, Double>> {

    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<Pair<Double, Double>>
    ) {
        source.collect(LocationPairCollector(collector, this))
    }
}
