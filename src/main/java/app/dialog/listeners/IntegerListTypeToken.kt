package app.dialog.listeners

import types.TypeReference

/**
 * Subclassing keeps List<Int> in the superclass signature despite erasure.
 */
class IntegerListTypeToken : TypeReference<List<Int>>()
