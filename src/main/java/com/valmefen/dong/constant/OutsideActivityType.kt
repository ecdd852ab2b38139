package com.valmefen.dong.constant

/** Kinds of out-of-app pages (`OutsideActivityBean.type`); no caller names one. */
enum class OutsideActivityType
