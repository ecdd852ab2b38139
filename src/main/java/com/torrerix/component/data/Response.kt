package com.torrerix.component.data

/** The server's answer: a status code (0 is success) and its data. */
class Response<T>(val code: Int = -1, val data: T? = null)
