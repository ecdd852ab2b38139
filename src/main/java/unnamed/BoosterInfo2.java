/*
 * Declares string constants identifying a build artifact: its group, artifact id, version and
 * source commit.
 */
package unnamed;

public interface BoosterInfo2 {

    String ARTIFACT_ID = "booster-android-gradle-v3_6";

    String COMMIT_HASH = "2a4581ceac600a151b42f093cece1882158dd66c";

    String GROUP_ID = "com.didiglobal.booster";

    String VERSION = "4.2.0";

}
