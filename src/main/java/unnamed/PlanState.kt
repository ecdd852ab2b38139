/*
 * Models states as a sealed hierarchy: five stateless singletons plus WithPlan, which carries a
 * Plan that defaults to a new instance.
 */
package unnamed

import com.torrerix.component.data.Plan

internal sealed class PlanState {
    object Idle : PlanState()
    object Running : PlanState()
    object Paused : PlanState()
    object Stopped : PlanState()
    object Finished : PlanState()
    data class WithPlan(val plan: Plan = Plan()) : PlanState()
}
