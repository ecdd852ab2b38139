/*
 * Contract for a plug-in that is attached to a non-null context and registry.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/** A plug-in, attached to a context through a {@link PluginRegistry}. */
public interface Plugin {
    void onAttach(@NonNull Context context, @NonNull PluginRegistry registry);
}
