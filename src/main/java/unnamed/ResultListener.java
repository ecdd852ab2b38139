package unnamed;

/**
 * 定义处理结果的监听者
 */
public interface ResultListener {

  /**
   * 在收到结果时调用
   *
   * @param result 结果Object
   */
  void onResult(Subscription flowable, Object result);
}
