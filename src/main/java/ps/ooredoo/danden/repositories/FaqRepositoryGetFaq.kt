/*
 * Loads FAQs for the given faqType string via apiService.getFaq and returns the result.
 */
package ps.ooredoo.danden.repositories

suspend fun FaqRepository.getFaq(faqType: String) =
    apiService.getFaq(faqType)
