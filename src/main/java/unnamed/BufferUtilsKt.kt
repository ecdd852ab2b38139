/*
 * Releases a Buffer through dispose only when it also implements Disposable.
 */
package unnamed

import java.nio.Buffer

fun Buffer.disposeIfDisposable() {
    if (this is Disposable) {
        dispose()
    }
}
