package unnamed;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;

/*Condition which forwards all method calls to another condition.*/
public abstract class ForwardingCondition implements Condition {

  /**
   * Returns the object backing this wrapper instance. The other methods of this class
   * delegate to the result of this method.
   */
  public abstract Condition delegate();

  /**
   * delegate() is called anew on every forwarded call and never cached. A subclass returning a
   * different condition therefore redirects later calls.
   */
  @Override
  public void await() throws InterruptedException {
    delegate().await();
  }

  @Override
  public long awaitNanos(long nanosTimeout) throws InterruptedException {
    // The remaining-time result and any InterruptedException pass through unchanged.
    return delegate().awaitNanos(nanosTimeout);
  }

  @Override
  public void awaitUninterruptibly() {
    delegate().awaitUninterruptibly();
  }

  @Override
  public boolean awaitUntil(Date deadline) throws InterruptedException {
    return delegate().awaitUntil(deadline);
  }

  @Override
  public void signal() {
    delegate().signal();
  }

  @Override
  public void signalAll() {
    delegate().signalAll();
  }

  @Override
  public boolean await(long time, TimeUnit unit) throws InterruptedException {
    return delegate().await(time, unit);
  }
}
