/*
 * Subclassing TypeToken keeps the ResponseObject<Any> type available to Gson at runtime.
 */
package app.responses

import com.google.gson.reflect.TypeToken
import ps.ooredoo.danden.models.ResponseObject

class ResponseObjectTypeToken : TypeToken<ResponseObject<Any>>()
