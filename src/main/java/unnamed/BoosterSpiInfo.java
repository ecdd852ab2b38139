/*
 * Constants naming the Maven group, artifact, version and source commit of a transform SPI
 * library.
 */
package unnamed;

/**
 * Booster SPI(Service Provider Interface) information.
 */
public interface BoosterSpiInfo {

    String GROUP_ID = "com.didiglobal.booster";

    String ARTIFACT_ID = "booster-transform-spi";

    String VERSION_NAME = "4.2.0";

    String COMMIT_HASH = "2a4581ceac600a151b42f093cece1882158dd66c";

}
