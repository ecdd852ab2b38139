package com.torrerix.component.data

/** A bundled list of dictionary idioms. */
class IdiomStoreDataList : ArrayList<IdiomStoreData>()
