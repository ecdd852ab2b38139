package unnamed

/** Guava's listenable future, which CameraX hands back. */
typealias ListenableFuture<V> = com.google.common.util.concurrent.ListenableFuture<V>
