package unnamed;

/**
 * 加载状态
 */
public class LoadState {
    /** 初始状态 */
    public static final int STATE_NONE = 0;
    /** 正在加载中 */
    public static final int STATE_LOADING = 1;
    /** 加载成功 */
    public static final int STATE_SUCCESS = 2;
    /** 加载失败 */
    public static final int STATE_FAILED = 3;
    /** 加载已取消 */
    public static final int STATE_CANCELLED = 4;
}
