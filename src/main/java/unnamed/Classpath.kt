package unnamed

/** A class path on which types are looked up by name. */
interface Classpath {
    /** The type with this name (dotted or slashed); a bare name when the class path does not hold it. */
    fun resolve(name: String): TypeInfo
}
