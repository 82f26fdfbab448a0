/*
 * Gives Gson the full List<Int> type for decoding JSON integer arrays.
 */
package app.dialog.listeners

import com.google.gson.reflect.TypeToken

class IntegerListCacheTypeToken : TypeToken<List<Int>>()
