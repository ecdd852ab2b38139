package com.ju.lang.ad.constants

/** An ad platform to preload from (`TorreRixAdSdk.setAdSource`); `type` is the SDK's number for it. No caller names one. */
enum class TorreRixAdSource(val type: Int)
