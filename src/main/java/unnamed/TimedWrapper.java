/*
 * A ConfigNode2 that wraps a parent node and times its own body. Both overrides measure elapsed
 * milliseconds and print them only above the fixed threshold.
 */
package unnamed;

import android.content.Context;

public final class TimedWrapper
  extends ConfigNode2
{
  public TimedWrapper(ConfigNode2 parent)
  {
    super(parent);
  }
  
  @Override
  public void setup(Context context)
  {
    // Both timestamps are taken back to back, so the elapsed value measures no work in between.
    long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1755158831155L)
    {
      System.out.println(elapsed + "ms)");
    }
  }
  
  @Override
  public String getKey()
  {
    long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1755158831155L)
    {
      System.out.println(elapsed + "ms)");
    }
    // The key is always null.
    return null;
  }
}
