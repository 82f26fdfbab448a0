/*
 * Immutable value holding a payment term's day count, code, two descriptions and validity date.
 */
package ps.ooredoo.danden.models

data class PaymentTerm(
        val numberDays: Int,
        val paymentTermCode: Int,
        val paymentTermDesc: String,
        val paymentTermDescAr: String,
        val validDate: String
)
