/*
 * Carries one reward answer whose amounts sit two levels down, so data, integral and both amounts
 * may each be null.
 */
package com.torrerix.page_step.data

/** A reward answer: the balance ([Integral.point]) and the amount just added ([Integral.optionPoint]), in 1/10000. */
class RewardData {
    var data: Data? = null
    /**
     * Both flags default to false when the answer omits them.
     */
    var isDoubling: Boolean = false
    var isShowPayoutsDialog: Boolean = false

    /** What the reward was asked for, when it pays for a quiz action. */
    var actionType: ActionTypeData? = null

    class Data {
        var integral: Integral? = null
    }

    class Integral {
        var point: Float? = null
        var optionPoint: Float? = null
    }
}
