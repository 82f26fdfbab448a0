package cards

/**
 * Told when a card of the plan card stack is swiped away or brought back.
 */
interface CardSwipeListener {
    fun onCardSwiped()
    fun onCardRewound()
}
