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
    // The elapsed time covers only the two clock reads. It is printed only when it exceeds the
    // fixed threshold.
    long l1 = System.currentTimeMillis();
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1755158831155L)
    {
      System.out.println(l2 + "ms)");
    }
  }
  
  @Override
  public String getKey()
  {
    long l1 = System.currentTimeMillis();
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1755158831155L)
    {
      System.out.println(l2 + "ms)");
    }
    return null;
  }
}
