/*
 * Maven-style coordinates of the build artifact as compile-time constants: group, artifact,
 * version and source revision.
 */
package unnamed;

public interface BuildInfo3 {

    public static final String GROUP = "com.didiglobal.booster";

    public static final String REVISION = "2a4581ceac600a151b42f093cece1882158dd66c";

    public static final String ARTIFACT = "booster-build";

    public static final String VERSION = "4.2.0";
}
