/*
 * A list of Chapter; each chapter's homeData lessons default to an empty list.
 */
package com.torrerix.education.data

/** The music knowledge chapters (an asset): each titled, with its lessons. */
class StepMusicKnowledgeList : ArrayList<StepMusicKnowledgeList.Chapter>() {
    class Chapter {
        var title: String = ""
        var homeList: List<homeData> = emptyList()
    }
}
