package com.torrerix.component.jsonview.consts

/** Registered widget names of a page. */
enum class WidgetType(val value: String) {
    CHEST_CRASH_VIEW("chest_crash_view"),
    FLOATING_RED_PACKET_VIEW("floating_red_packet_view"),
    TOP_PAYOUTS_VIEW("top_payouts_view");
}
