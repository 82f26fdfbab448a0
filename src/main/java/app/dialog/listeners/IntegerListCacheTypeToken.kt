package app.dialog.listeners

import types.TypeReference

/**
 * Records the same List<Int> type as IntegerListTypeToken, via its superclass.
 */
class IntegerListCacheTypeToken : TypeReference<List<Int>>()
