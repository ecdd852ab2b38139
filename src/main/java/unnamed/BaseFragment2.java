package unnamed;

import androidx.fragment.app.Fragment;

/** The fragment type whose classes {@link PendingState} holds in its pending pair; no member of it is called. */
public abstract class BaseFragment2 extends Fragment {
}
