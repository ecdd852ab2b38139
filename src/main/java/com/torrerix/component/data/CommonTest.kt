package com.torrerix.component.data

/** A knowledge quiz in progress: answers right, answers given and its questions. */
class CommonTest(var correctNumber: Int, var ansNumber: Int, var commonList: ArrayList<CommonSense>)
