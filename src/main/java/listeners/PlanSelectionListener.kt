package listeners

import ps.ooredoo.danden.models.PlanBO

/**
 * Told which plan the user picked from a list of plans.
 */
interface PlanSelectionListener {
    fun onPlanSelected(bo: PlanBO)
}
