package unnamed;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildInfo2 {
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.example.sharedui";
    public static final String BUILD_TYPE = "release";
}
