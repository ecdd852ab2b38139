/*
 * Holds build identity constants: group, artifact id, version name and commit hash.
 */
package unnamed;

public interface BoosterInfo {
    String GROUP_ID = "com.didiglobal.booster";

    String VERSION_NAME = "4.2.0";

    String ARTIFACT_ID = "booster-android-gradle-v3_3";

    String COMMIT_HASH = "2a4581ceac600a151b42f093cece1882158dd66c";
}
