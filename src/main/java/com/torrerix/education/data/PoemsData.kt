package com.torrerix.education.data

/** A bundled list of poems. */
class PoemsData : ArrayList<PoemsDataItem>()
