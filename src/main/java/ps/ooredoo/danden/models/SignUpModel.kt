package ps.ooredoo.danden.models

import serialization.SerializedName

/**
 * The JSON keys are pinned by the annotations, so renaming a property does not change the wire
 * format.
 */
data class SignUpModel(
    @SerializedName("phoneNumber")
    val phoneNumber: String,

    @SerializedName("deviceId")
    val deviceId: String
)
