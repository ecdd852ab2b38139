/*
 * Registers a VersionedItem through AutoService, pairing revision 3.4.0 with V34 as its info.
 */
package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.android.gradle.v3_4.V34
import com.google.auto.service.AutoService

@AutoService(VersionedItem::class)
class VersionedGradlePlugin : VersionedItem {
    override val revision: Revision = Revision(3, 4, 0)
    override val info: BoosterTransform
        get() = V34
}
