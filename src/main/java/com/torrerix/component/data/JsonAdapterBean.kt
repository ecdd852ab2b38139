package com.torrerix.component.data

import java.io.Serializable

/** Item data a list page hands to the screen it opens. */
class JsonAdapterBean : Serializable
