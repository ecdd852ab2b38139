/*
 * Provides shorthand values and LayoutParams extensions for setting ConstraintLayout anchors in
 * code. Each extension assigns only the edges its name lists, either to the parent or to a given
 * view id. Every other anchor keeps whatever it held before, so a caller can combine several of
 * these on one params object before applying it to a view.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout

val unsetValue = ConstraintLayout.LayoutParams.UNSET

val zeroValue = 0

val matchConstraintValue = -2

val parentValue = ConstraintLayout.LayoutParams.PARENT_ID

/**
 * Tying opposite edges to the same target centers the view between them at the default bias, so
 * with all four edges tied to the parent the view sits in the middle of the layout.
 */
fun ConstraintLayout.LayoutParams.constrainToParent() {
    leftToLeft = parentValue
    rightToRight = parentValue
    topToTop = parentValue
    bottomToBottom = parentValue
}

fun ConstraintLayout.LayoutParams.constrainTopLeft(id: Int) {
    topToTop = id
    leftToLeft = id
}

fun ConstraintLayout.LayoutParams.constrainRightTopToParent() {
    topToTop = parentValue
    rightToRight = parentValue
}

fun ConstraintLayout.LayoutParams.constrainTopBottom(id: Int) {
    topToTop = id
    bottomToBottom = id
}

fun ConstraintLayout.LayoutParams.constrainTopRight(id: Int) {
    topToTop = id
    rightToRight = id
}

fun ConstraintLayout.LayoutParams.constrainBottomRight(id: Int) {
    bottomToBottom = id
    rightToRight = id
}

fun ConstraintLayout.LayoutParams.constrainBottomLeft(id: Int) {
    bottomToBottom = id
    leftToLeft = id
}

fun ConstraintLayout.LayoutParams.constrainLeftBottomToParent() {
    bottomToBottom = parentValue
    leftToLeft = parentValue
}

fun ConstraintLayout.LayoutParams.constrainTopBottomToParent() {
    topToTop = parentValue
    bottomToBottom = parentValue
}

fun ConstraintLayout.LayoutParams.constrainLeftRightToParent() {
    leftToLeft = parentValue
    rightToRight = parentValue
}

fun ConstraintLayout.LayoutParams.constrainLeftTopToParent() {
    topToTop = parentValue
    leftToLeft = parentValue
}

fun ConstraintLayout.LayoutParams.constrainRightBottomToParent() {
    bottomToBottom = parentValue
    rightToRight = parentValue
}

/**
 * Works like constrainToParent but anchors to the view with this id, which ConstraintLayout
 * resolves among its own children.
 */
fun ConstraintLayout.LayoutParams.constrainAll(id: Int) {
    leftToLeft = id
    rightToRight = id
    topToTop = id
    bottomToBottom = id
}

fun ConstraintLayout.LayoutParams.constrainLeftRight(id: Int) {
    leftToLeft = id
    rightToRight = id
}
