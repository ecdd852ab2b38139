/*
 * Registered through AutoService as a VersionedItem that reports revision 3.6.0 and returns the
 * BoosterTransform exposed by V36.
 */
package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.android.gradle.v3_6.V36
import com.google.auto.service.AutoService

@AutoService(VersionedItem::class)
class Booster36Plugin : VersionedItem {
    /**
     * Created once per instance, so getRevision returns the same object on every call.
     */
    private val revision = Revision(3, 6, 0)

    override fun getRevision(): Revision {
        return revision
    }

    override fun getInfo(): BoosterTransform {
        return V36.`〇Ooohqhbf`
    }
}
