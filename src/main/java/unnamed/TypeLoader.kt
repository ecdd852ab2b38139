package unnamed

/** Where a build variant's transforms look classes up. */
interface TypeLoader
