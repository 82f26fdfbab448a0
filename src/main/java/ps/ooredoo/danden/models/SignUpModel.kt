/*
 * Sign-up request body that Gson serializes under the keys phoneNumber and deviceId.
 */
package ps.ooredoo.danden.models

import com.google.gson.annotations.SerializedName

data class SignUpModel(
    @SerializedName("phoneNumber")
    val phoneNumber: String,

    @SerializedName("deviceId")
    val deviceId: String
)
