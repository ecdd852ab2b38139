package unnamed;

/**
 * 构建配置常量
 */
public final class BuildConfig5 {

    /**
     * 是否开启debug模式
     */
    public static final boolean DEBUG = false;

    /**
     * 包类型
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 包名
     */
    public static final String APPLICATION_ID = "com.yao.guang.support";

    /**
     * 版本号
     */
    public static final int VERSION_CODE = 31002;

    /**
     * 版本名称
     */
    public static final String VERSION_NAME = "3.10.0.2";
}
