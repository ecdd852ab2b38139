package com.torrerix.education.data

/** The pages of a music lesson (an asset). */
class NextList : ArrayList<NextData>()
