/*
 * Logging and toast operations. Log methods take a tag and message, some with a Throwable, and
 * return an int; toast methods show text in a Context.
 */
package unnamed;

import android.content.Context;

public interface Logger7
{
  int errorWithThrowable(String tag, String msg, Throwable tr);
  int debug(String tag, String msg);
  int verboseThrowable(String tag, Throwable tr);
  String stackTraceString(Throwable tr);
  void toast(Context context, String tips);
  int error(String tag, String msg);
  void toastLong(Context context, String tips);
  int info(String tag, String msg);
  int verbose(String tag, String msg);
  int warn(String tag, String msg);
  void toastShort(Context context, String tips);
  int warnWithThrowable(String tag, String msg, Throwable tr);
}
