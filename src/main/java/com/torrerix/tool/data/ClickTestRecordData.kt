package com.torrerix.tool.data

/** A recorded click script: its name, when it was made and its actions in the order they are replayed. */
class ClickTestRecordData(var title: String, val time: Long, val actions: MutableList<Action>) {

    /** A click (type 0) at (x, y) or a move (type 1) from (x, y) to (toX, toY), in screen pixels. */
    class Action(val type: Int, val x: Float, val y: Float, val toX: Float = x, val toY: Float = y)
}
