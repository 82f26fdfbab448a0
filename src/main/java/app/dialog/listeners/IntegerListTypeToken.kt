/*
 * Captures List<Int> as a full generic type so Gson can decode integer arrays.
 */
package app.dialog.listeners

import com.google.gson.reflect.TypeToken

class IntegerListTypeToken : TypeToken<List<Int>>()
