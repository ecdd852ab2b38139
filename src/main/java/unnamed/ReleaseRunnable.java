/*
 * Calls the owner's callback, if one is set, while holding the owner's lock, so the null check and
 * the call happen together.
 */
package unnamed;

public final class ReleaseRunnable
  implements Runnable {
  public final CallbackHolder owner;
  @Override
  public final  void run() {
    synchronized(CallbackHolder.getLock(owner)) {
      if(CallbackHolder.getCallback(owner) != null)
        CallbackHolder.getCallback(owner).invoke();
    }
  }
    public ReleaseRunnable(CallbackHolder owner) {
        this.owner = owner;
    }

}
