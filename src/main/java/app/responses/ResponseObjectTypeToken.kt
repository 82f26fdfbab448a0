package app.responses

import app.reflect.TypeReference
import ps.ooredoo.danden.models.ResponseObject

/**
 * Subclassing keeps ResponseObject<Any> in the class signature, where type erasure cannot remove
 * it.
 */
class ResponseObjectTypeToken : TypeReference<ResponseObject<Any>>()
