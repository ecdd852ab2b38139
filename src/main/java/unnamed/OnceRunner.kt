package unnamed

object OnceRunner {

    private val executedIds = mutableMapOf<Int, Boolean>()

    /**
     * 执行 click 和 complete；complete 执行期间，同一 id 的重复调用不会再执行 click。
     *
     * @param id 唯一标识符，用于区分不同的运行状态。
     * @param click 需要执行的代码块。
     * @param complete 代码块运行完成后调用的回调。
     */
    fun runOnce(
        id: Int,
        click: () -> Unit,
        complete: () -> Unit
    ) {
        // 如果这个 id 还没有执行过，初始化为 true
        if (!executedIds.containsKey(id)) {
            executedIds[id] = true
        }

        // 如果这个 id 当前可执行（即 true），则执行 click
        if (executedIds[id] == true) {
            click() // 执行 click 回调
            executedIds[id] = false // 标记为执行中，complete 期间不再执行 click
        }

        // 执行完 click 后，调用 complete 回调
        complete()

        executedIds[id] = true // 恢复为 true，下次调用会再次执行 click
    }
}
