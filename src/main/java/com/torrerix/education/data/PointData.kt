package com.torrerix.education.data

/** A point of the learning chart: where a label or a value sits. */
class PointData(val xPointValue: Float, val yPointValue: Float)
