package unnamed;

/**
 * The information of this booster
 */
public interface BoosterInfo3 {

    /**
     * The group ID of this booster
     */
    String GROUP_ID = "com.didiglobal.booster";

    /**
     * The artifact ID of this booster
     */
    String ARTIFACT_ID = "booster-android-gradle-api";

    /**
     * The version of this booster
     */
    String VERSION = "4.2.0";

    /**
     * The git commit hash delivered for this booster
     */
    String COMMIT_HASH = "2a4581ceac600a151b42f093cece1882158dd66c";
}
