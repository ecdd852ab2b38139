/*
 * Static helpers that write a string to the system clipboard and read back the first item's text,
 * through a ClipboardManager looked up on the given Context. Both methods time their own work and
 * print the elapsed milliseconds only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
  
  /**
   * Bound in milliseconds; an elapsed time is printed only when strictly greater than this value.
   */
  private static final long ELAPSED_LOG_THRESHOLD_MS = 1755158846565L;

  
  public static void setClipboardText(Context context, String text) {
    long startTime = System.currentTimeMillis();

    
    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.encrypt(""));
    
    ClipData clipData = ClipData.newPlainText(StringDecoder.encrypt(""), text);
    
    // If the lookup yields null, the clip is built but dropped without error.
    if(clipboardManager != null) {
      clipboardManager.setPrimaryClip(clipData);
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > ELAPSED_LOG_THRESHOLD_MS) {
      System.out.println(elapsed + "");
    }
  }

  
  public static String getClipboardText(Context context) {
    long startTime = System.currentTimeMillis();

    
    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.encrypt(""));
    
    // Without a manager there is nothing to read, so null is returned after the same timing check.
    if (clipboardManager == null) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > ELAPSED_LOG_THRESHOLD_MS) {
        System.out.println(elapsed + "");
      }
      return null;
    }
    
    ClipData primaryClip = clipboardManager.getPrimaryClip();
    String clipboardText = null;
    if (primaryClip != null && primaryClip.getItemCount() > 0){
      
      // Only the first item is read, and any later items in the clip are ignored.
      ClipData.Item item = primaryClip.getItemAt(0);
      if (item != null){
        // items holding only a URI or intent have no text
        CharSequence itemText = item.getText();
        if (itemText != null) {
          clipboardText = itemText.toString();
        }
      }
    }

    
    long cost = System.currentTimeMillis() - startTime;
    if (cost > ELAPSED_LOG_THRESHOLD_MS){
      System.out.println(cost + "");
    }
    
    return clipboardText;
  }
}
