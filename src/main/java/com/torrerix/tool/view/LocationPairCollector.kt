package com.torrerix.tool.view

import unnamed.StringCrypto

class LocationPairCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Pair<Double, Double>>,
    private val filter: LocationPairFilter
) : kotlinx.coroutines.flow.FlowCollector<Pair<Double, Double>> {

    override suspend fun emit(value: Pair<Double, Double>) {
        val isMmkvNull =
            com.tencent.mmkv.MMKV.defaultMMKV().decodeString(StringCrypto.decrypt("")) == null

        // Forward only non-zero coordinates, and only while nothing is stored under the key
        if (value.first != 0.0 &&
            value.second != 0.0 &&
            isMmkvNull
        ) {
            collector.emit(value)
        }
    }
}
