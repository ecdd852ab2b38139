/*
 * Two plain constants with no fields; Title has ordinal 0 and Consult has ordinal 1.
 */
package com.torrerix.education.data

/** The two collections: questions and articles. */
enum class TitleCollectType {
    Title, Consult
}
