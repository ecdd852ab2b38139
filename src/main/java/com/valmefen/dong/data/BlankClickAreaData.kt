package com.valmefen.dong.data

/** The blank-area click setting, kept as JSON (no field is read by the app). */
class BlankClickAreaData
