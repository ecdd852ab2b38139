/*
 * Holds one template's picture URL, which is null when none is given.
 */
package com.torrerix.tool.data

/** One greeting-card template of the page's list: its picture. */
class CustomizeGreetingTemplateData {
    var url: String? = null
}
