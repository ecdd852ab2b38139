/*
 * Abstract Glide request listener whose subclasses decide, in writeResource, how a loaded resource
 * goes to a target; onRemoved does nothing unless overridden.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;

@Deprecated
public abstract class ResourceWriter<ResourceT>
    implements RequestListener<ResourceT> {

  public void onRemoved(Object resource) {
    // Default NoOp.
  }

  public abstract boolean writeResource(
      ResourceT resource,
      Object model,
      ResourceTarget<ResourceT> target,
      DataSource fallbackSource,
      boolean isFinalResource,
      boolean requiresAnimationReset
  );
}
