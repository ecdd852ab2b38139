/*
 * Supplies an AndroidX Fragment to callers through one getter.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {
    Fragment getFragment();
}
