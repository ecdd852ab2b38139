package com.torrerix.education.data

/** What a piece of a planning note holds. */
enum class NoteContentType { TEXT, TABLE, IMAGE }
