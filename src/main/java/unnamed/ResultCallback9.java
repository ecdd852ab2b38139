package unnamed;

/**
 * 结果回调
 *
 * @param <R> 结果的泛型
 */

public interface ResultCallback9<R> {

    /**
     * 接收结果
     *
     * @param result 结果
     */
    void onResult(R result);
}
