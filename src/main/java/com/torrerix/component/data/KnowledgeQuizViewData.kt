/*
 * The quiz type defaults to 0 and the picture link to null.
 */
package com.torrerix.component.data

/** Data of the knowledge quiz view: [type] picks the quiz (0 reads only its asset), [quizImgUrl] its picture. */
class KnowledgeQuizViewData : BaseJsonViewData() {
    var type: Int = 0
    var quizImgUrl: String? = null
}
