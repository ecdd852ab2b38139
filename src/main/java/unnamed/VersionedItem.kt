package unnamed

import com.android.repository.Revision

interface VersionedItem {
    val info: BoosterTransform
    val revision: Revision
}
