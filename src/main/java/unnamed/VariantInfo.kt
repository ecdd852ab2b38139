package unnamed

/** The configuration of a build variant. */
interface VariantInfo
