/*
 * Holds an access token alongside its refresh token, both defaulting to empty strings.
 */
package ps.ooredoo.danden.models

data class RefreshTokenBO(
    val token:String="",
    val refreshToken:String=""
)
