package com.torrerix.tool.data

/** A screen recording: its number, when (file name), the first frame's picture and the video file. */
class ScreenRecordData(val id: String, val time: String, val thumbUri: String, val filePath: String)
