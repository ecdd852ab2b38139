/*
 * Adapts a three-argument function to ValueCallback2, forwarding each onUpdate call's arguments
 * unchanged.
 */
package unnamed

class Function3Callback(
    private val function: Function3<Int, Double, Long, Unit>
) : ValueCallback2 {
    override fun onUpdate(int: Int, double: Double, long: Long) {
        function.invoke(int, double, long)
    }
}
