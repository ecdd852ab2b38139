package unnamed

/** An adapter that can be dragged to reorder: the list library's marker for it. */
typealias DraggableModuleProvider = com.chad.library.adapter.base.module.DraggableModule
