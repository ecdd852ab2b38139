package com.torrerix.tool.data

/** What a trip screen is opened for. */
enum class ActivityType { ADD, EDIT, DETAIL }
