/*
 * Only the agreed state has a constant; any other code matches none.
 */
package com.ju.lang.ad.constants

/** The user's answer to the privacy agreement; `value` is the state code the SDK reports (1: agreed). */
enum class TorreRixAgreementState(val value: Int) {
    USER_AGREE(1)
}
