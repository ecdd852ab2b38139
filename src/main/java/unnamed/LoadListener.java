/*
 * Callbacks for a Glide load: success gets the resource and data source, failure gets the
 * exception, and getModel returns a model object.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

public interface LoadListener {

    public void onResourceReady(Resource<?> resource, DataSource dataSource, boolean isFirstResource);

    public void onLoadFailed(GlideException e);

    public Object getModel();
}
