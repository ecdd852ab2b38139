package com.torrerix.education.data

/** A bundled list of column idioms. */
class ColumnIdiom : ArrayList<ColumnIdiomItem>()
