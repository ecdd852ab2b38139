/*
 * The constants carry no codes of their own; only their declaration order gives them ordinals.
 */
package com.ju.lang.ad.constants

/** States an ad goes through, reported to the app's listeners (`AdInfo3.state`). */
enum class TorreRixAdState {
    AD_LOADED,
    AD_LOAD_FAIL,
    AD_SHOWED,
    AD_SHOW_FAIL,
    AD_CLOSED,
    AD_CLICKED,
    VIDEO_FINISH,
    SKIPPED_VIDEO,
    STIMULATE_SUCCESS,
    STIMULATE_FAIL,
    REWARD_FINISH,
    AD_EXTRA_REWARD,
    UN_KNOW
}
