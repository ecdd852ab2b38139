package unnamed

import java.io.File

/**
 * Describes information about a build variant
 */
interface BuildVariantInfo {
    /**
     * The name of the flavor of the variant
     */
    fun getFlavor(): String

    /**
     * The variant name
     */
    fun getVariant(): String

    /**
     * The name of the variant
     */
    fun getName(): String

    /**
     * Artifact settings
     */
    fun getSettings(): TypeLoader

    /**
     * Input files
     */
    fun getInputFiles(): Collection<File>

    /**
     * Output files
     */
    fun getOutputFiles(): Collection<File>

    /**
     * Names of tasks involved
     */
    fun getNames(): Collection<String>

    /**
     * Internal configuration
     */
    fun getConfig(): VariantInfo

    /**
     * If data contain given entry name
     */
    fun containsEntry(name: String): Boolean

    /**
     * Get data for given name (if it exists) or [or]
     */
    fun <T> getOrDefault(name: String, or: T): T = or

    /**
     * Generated java files
     */
    fun getJavaFiles(): Collection<File>

    /**
     * Working directory for this set of artifact inputs
     */
    fun getWorkDir(): File

    /**
     * Output directory for this set of artifact inputs
     */
    fun getOutputDir(): File

    /**
     * Cache directory for this set of artifact inputs
     */
    fun getCacheDir(): File

    /**
     * Report file for this set of artifact inputs
     */
    fun getReportFile(): File

    fun isEnabled(): Boolean

    fun isValid(): Boolean
}
