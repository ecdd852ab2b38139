package com.torrerix.component.data

/** One page of the turning banner: its top and middle pictures and where a tap on the middle one leads. */
class BannerTurnViewData(val topImgUrl: String?, val middleUrl: String?, val jumpUrl: String?)
