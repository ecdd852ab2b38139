/*
 * Callback interface whose single method receives an AdInfo3 update.
 */
package unnamed

interface UpdateListener2 {
    fun onUpdate(info: AdInfo3)
}
