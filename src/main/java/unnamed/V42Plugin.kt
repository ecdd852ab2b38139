/*
 * Registers a VersionedItem through AutoService for revision 4.2.0, with its info taken from the
 * V42 object.
 */
package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.android.gradle.v4_2.V42
import com.google.auto.service.AutoService

@AutoService(VersionedItem::class)
class V42Plugin : VersionedItem {

    override val revision: Revision = Revision(4, 2, 0)

    /**
     * This is a getter, so it is read again on every access rather than stored.
     */
    override val info: BoosterTransform
        get() = V42.`〇Ooohqhbf`

}
