package com.torrerix.education.data

/** The bundled idiom list of the idiom chain. */
class IdiomList : ArrayList<IdiomListData>()
