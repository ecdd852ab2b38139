package com.torrerix.component.data

/** A message posted on the event bus: which event happened. */
data class BaseEventData(val event: String)
