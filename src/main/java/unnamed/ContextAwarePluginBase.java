/*
 * Base plugin that always reports itself enabled and does nothing on attach; subclasses can
 * override either.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class ContextAwarePluginBase extends ContextAwarePlugin implements Plugin {
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onAttach(@NonNull Context context, @NonNull PluginRegistry registry) {
    }
}
