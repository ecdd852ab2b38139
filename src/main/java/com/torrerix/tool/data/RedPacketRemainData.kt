/*
 * id sits outside the constructor and stays 0 until the calendar event's id is stored.
 */
package com.torrerix.tool.data

/** A red-packet reminder: its name, when it reminds (epoch millis), a note, the cover picture and the calendar event's id. */
class RedPacketRemainData(var name: String, var remindTime: Long, var other: String, var cover: String) {
    var id: Long = 0
}
