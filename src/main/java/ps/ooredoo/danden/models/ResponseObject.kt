/*
 * Generic response wrapper pairing an action code and messages with a payload whose type the
 * caller chooses.
 */
package ps.ooredoo.danden.models

data class ResponseObject <T> (val action:Int, val message:String?, val developerMessage:String, val data:T)
