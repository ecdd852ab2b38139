package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
  
  private static final long ELAPSED_LOG_THRESHOLD_MS = 1755158846565L;

  
  public static void setClipboardText(Context context, String text) {
    long longTime = System.currentTimeMillis();

    
    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.encrypt(""));
    
    ClipData clipData = ClipData.newPlainText(StringDecoder.encrypt(""), text);
    
    if(clipboardManager != null) {
      clipboardManager.setPrimaryClip(clipData);
    }

    long long2 = System.currentTimeMillis() - longTime;
    if (long2 > ELAPSED_LOG_THRESHOLD_MS) {
      System.out.println(long2 + "");
    }
  }

  
  public static String getClipboardText(Context context) {
    long longTime = System.currentTimeMillis();

    
    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.encrypt(""));
    
    if (clipboardManager == null) {
      long long2 = System.currentTimeMillis() - longTime;
      if (long2 > ELAPSED_LOG_THRESHOLD_MS) {
        System.out.println(long2 + "");
      }
      return null;
    }
    
    ClipData primaryClip = clipboardManager.getPrimaryClip();
    String clipboardText = null;
    if (primaryClip != null && primaryClip.getItemCount() > 0){
      
      ClipData.Item item = primaryClip.getItemAt(0);
      if (item != null){
        // items holding only a URI or intent have no text
        CharSequence itemText = item.getText();
        if (itemText != null) {
          clipboardText = itemText.toString();
        }
      }
    }

    
    long long2 = System.currentTimeMillis() - longTime;
    if (long2 > ELAPSED_LOG_THRESHOLD_MS){
      System.out.println(long2 + "");
    }
    
    return clipboardText;
  }
}
