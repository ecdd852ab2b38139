/*
 * Constant build coordinates for a Gradle artifact: group id, artifact id, version and commit
 * hash.
 */
package unnamed;

public interface BoosterInfo4 {
    String GROUP_ID = "com.didiglobal.booster";
    String ARTIFACT_ID = "booster-android-gradle-v4_1";
    String VERSION = "4.2.0";
    String COMMIT_ID = "2a4581ceac600a151b42f093cece1882158dd66c";
}
