package com.torrerix.component.annotation

/** Marks the method a single-click binding runs; a click within [interval] ms of the last one is dropped. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleClick(val interval: Long = 1000L)
