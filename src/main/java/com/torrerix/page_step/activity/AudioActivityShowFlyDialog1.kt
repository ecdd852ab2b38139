/*
 * Pairs the quiz screen with a reward amount; AudioActivityShowFlyDialog11 then runs the amount's
 * text step when invoked.
 */
package com.torrerix.page_step.activity

/** A quiz reward of [reward] flying in on [outer]'s screen. */
class AudioActivityShowFlyDialog1(val outer: AudioActivity, val reward: Float)

/** The reward's landing: shows the amount added. */
class AudioActivityShowFlyDialog11(val outer: AudioActivityShowFlyDialog1) : () -> Unit {
    override fun invoke() = AudioActivityFlyDialogText(this).invoke()
}
