/*
 * Declares four callbacks for the stages of an image load (start, completion with the resulting
 * bitmap, failure with its reason, and cancellation), each given the image URI and target view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public abstract interface ImageLoadingListener
{
  public abstract void onLoadingCancelled(String imageUri, View view);
  
  public abstract void onLoadingComplete(String imageUri, View view, Bitmap bitmap);
  
  public abstract void onLoadingFailed(String imageUri, View view, FailReason failReason);
  
  public abstract void onLoadingStarted(String imageUri, View view);
}
