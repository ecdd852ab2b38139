package com.torrerix.component.data

/** A message posted on the event bus: [event] names what happened. */
class BaseEventData(val event: String?)
