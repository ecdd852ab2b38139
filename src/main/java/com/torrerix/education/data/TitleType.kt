/*
 * Ten bank constants, with None first; each gives its own name as value.
 */
package com.torrerix.education.data

/** The question banks whose questions can be collected; [value] is the bank's name. */
enum class TitleType {
    None, QualityKindergarten, KnowledgeKindergarten, QualityPrimary, KnowledgePrimary, QualityMiddle,
    KnowledgeMiddle, TextDocuments, Presentations, SpreadSheet;

    /**
     * Renaming a constant changes its value; for example, QualityPrimary gives "QualityPrimary".
     */
    val value: String get() = name
}
