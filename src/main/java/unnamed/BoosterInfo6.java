/*
 * Holds build metadata as constant strings: group, artifact, version and commit identifiers.
 */
package unnamed;

public interface BoosterInfo6
{

  String GROUP_ID = "com.didiglobal.booster";

  String VERSION = "4.2.0";

  String ARTIFACT_ID = "booster-transform-asm";

  String COMMIT = "2a4581ceac600a151b42f093cece1882158dd66c";
}
