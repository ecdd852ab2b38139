/*
 * Tells the audio quiz's reward observer which follow-up action to run.
 */
package com.torrerix.page_step.data

/** What a quiz reward pays for: a tip, or skipping to the next sound. */
enum class ActionTypeData {
    AUDIO_TIPS,
    AUDIO_NEXT
}
