package com.valmefen.dong.data

/** The wake-up pop window's content, kept as JSON (no field is read by the app). */
class LingDongWakePopWindowDataBean
