package unnamed;

/** Booster build info. */
public interface BoosterInfo5 {

  /** The package name of booster. */
  String PACKAGE_NAME = "com.didiglobal.booster";

  /** The version name of booster. */
  String VERSION = "4.2.0";

  /** The artifact name. */
  String ARTIFACT_NAME = "booster-android-gradle-v7_0";

  /** The commit id. */
  String COMMIT_ID = "2a4581ceac600a151b42f093cece1882158dd66c";
}
