package com.torrerix.component.data

/** A photo taken for a search. */
class TakePictureData
