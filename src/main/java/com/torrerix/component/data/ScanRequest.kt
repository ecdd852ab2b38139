package com.torrerix.component.data

/** What the identify service gets: the picture as base64 and who asks. */
class ScanRequest(val base64: String, val userToken: String, val appId: String)
