/*
 * Registered through AutoService as a VersionedItem, pairing revision 4.1.0 with the V41
 * BoosterTransform.
 */
package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.android.gradle.v4_1.V41
import com.google.auto.service.AutoService

@AutoService(VersionedItem::class)
class BoosterPlugin : VersionedItem {

    override val info: BoosterTransform
        get() = V41

    override val REVISION = Revision(4, 1, 0)
}
