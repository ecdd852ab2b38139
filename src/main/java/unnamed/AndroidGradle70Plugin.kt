/*
 * Registers, via AutoService, a versioned item that pairs Android Gradle Plugin revision 7.0.0
 * with the V70 transform info.
 */
package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.android.gradle.v7_0.V70
import com.google.auto.service.AutoService

@AutoService(VersionedItem::class)
class AndroidGradle70Plugin : VersionedItem {

    override val revision = Revision(7, 0, 0)

    override val info: BoosterTransform
        get() = V70
}
