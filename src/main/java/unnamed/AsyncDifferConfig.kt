package unnamed

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AsyncDifferConfig<T>(
    @field:RestrictTo(RestrictTo.Scope.LIBRARY)
    val mainThreadExecutor: Executor?,
    val backgroundThreadExecutor: Executor,
    val diffCallback: DiffUtil.ItemCallback<T>
) {
    class Builder<T> constructor(
        private val diffCallback: DiffUtil.ItemCallback<T>
    ) {
        companion object {
            // Guards the lazy creation of the shared background executor
            private val LOCK = Any()

            private var defaultExecutor: Executor? = null
        }

        private var backgroundThreadExecutor: Executor? = null

        private var mainThreadExecutor: Executor? = null

        /**
         * Sets the executor on which the diff results are delivered.
         *
         * @param executor The main thread executor.
         * @return this
         */
        fun setMainThreadExecutor(executor: Executor?): Builder<T> {
            mainThreadExecutor = executor
            return this
        }

        /**
         * If provided, defines the background executor used to calculate the diff between old and new
         * item list.
         *
         *
         * Defaults to a fixed thread pool, with a thread count of 2.
         *
         * @param executor The background executor used for diff calculation.
         * @return this
         */
        fun setBackgroundThreadExecutor(executor: Executor?): Builder<T> {
            backgroundThreadExecutor = executor
            return this
        }

        /**
         * Creates an [AsyncDifferConfig] with the given parameters.
         *
         * @return A new AsyncDifferConfig.
         */
        fun build(): AsyncDifferConfig<T> {
            if (backgroundThreadExecutor == null) {
                synchronized(LOCK) {
                    if (defaultExecutor == null) {
                        defaultExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                backgroundThreadExecutor = defaultExecutor
            }
            return AsyncDifferConfig(
                mainThreadExecutor, backgroundThreadExecutor!!, diffCallback
            )
        }
    }
}
