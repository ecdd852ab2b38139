package unnamed;

import androidx.databinding.BindingBuildInfo;

/**
 * Marks the module as data binding-enabled.
 */
@BindingBuildInfo
public class BindingBuildMarker {
}
