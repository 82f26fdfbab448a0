package ps.ooredoo.danden.verification

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * The verification screen's SMS receiver: kind 12 of app/receivers/TypedReceiver.kt, moved here
 * unchanged so that it builds without the other kinds' screens. A retrieved SMS opens the user's
 * consent screen through the fragment's smsLauncher.
 */
class VerificationSmsReceiver(private val target: VerificationFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("Karim","Received SMS")

        if("com.google.android.gms.auth.api.phone.SMS_RETRIEVED" == intent!!.action){
            val extras = intent.extras
            // A missing status extra makes this cast throw, because Status is
            // non-nullable.
            val status = extras?.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as Status
            Log.d("Karim","Status: "+status.statusCode)
            // Only SUCCESS is acted on, and every other status code is ignored.
            when(status.statusCode){
                CommonStatusCodes.SUCCESS ->{
                     Log.d("Karim","Success")
                    // This local intent shadows the broadcast intent and holds the consent
                    // intent extra.
                    val intent = extras!!.getParcelable<Intent>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")
                    // If no activity can handle the consent intent, the exception is
                    // swallowed and nothing happens.
                    try{
                        target.smsLauncher.launch(intent)
                    }catch (e:ActivityNotFoundException){
                    }
                }
            }
        }
    }
}
