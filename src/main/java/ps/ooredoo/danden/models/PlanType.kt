/*
 * Three plan kind codes, 0 to 2, as compile-time Int constants.
 */
package ps.ooredoo.danden.models

object PlanType {
    const val RBT: Int = 0
    const val PRAY: Int = 1
    const val STATUS: Int = 2
}
