/*
 * Requires implementers to expose an AGPInterface and a Revision as read-only properties.
 */
package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.gradle.AGPInterface

interface VersionedItem {
    val info: AGPInterface
    val revision: Revision
}
