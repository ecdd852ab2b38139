package unnamed

/** Extras kept as one list of keys and values in turn: key, value, key, value … (read by [findValue]). */
class ExtraBag(val items: List<Any?>?)
