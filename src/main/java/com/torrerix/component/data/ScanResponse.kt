package com.torrerix.component.data

/** A reply of the picture-scan service. */
class ScanResponse
