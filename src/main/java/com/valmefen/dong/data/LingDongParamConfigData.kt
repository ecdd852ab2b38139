package com.valmefen.dong.data

/** A configured parameter of a module, keyed by name in the server's map (no field is read by the app). */
class LingDongParamConfigData
