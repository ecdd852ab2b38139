/*
 * One process-wide boolean: setEnabled overwrites it and isEnabled returns it; nothing else here
 * reads or changes it.
 */
package unnamed

/** A switch the app turns on for the alternative home tab (`TabFactory.createTab`); off until turned on. */
object FeatureSwitch {
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean = enabled
}
