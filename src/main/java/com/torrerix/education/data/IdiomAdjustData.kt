package com.torrerix.education.data

import com.torrerix.component.data.IdiomStoreData

/** The bundled idioms of the meaning quiz, each with its meaning. */
class IdiomAdjustData : ArrayList<IdiomStoreData>()
