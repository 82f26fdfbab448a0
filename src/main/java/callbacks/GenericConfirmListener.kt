package callbacks

/**
 * Answer of DialogConfirmationGeneric: confirm or cancel.
 */
interface GenericConfirmListener {
    fun onConfirm()
    fun onCancel()
}
