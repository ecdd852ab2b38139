package com.torrerix.education.data

/** The bundled everyday idiom list as read from the app's assets. */
class EverydayIdiomDataList : ArrayList<EverydayIdiomData>()
