/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. Every incoming message bumps a
 * stored counter and ends with a local "NOTIFICATIONS" broadcast. A data message with operationId
 * 19 or 20 sends a "CALL_CHECK_STATUS" broadcast instead of a notification. Any other data message
 * becomes a system notification that opens MainActivityNew. A new token is posted, with the
 * device's ANDROID_ID, to the API on a background coroutine.
 */
package ps.ooredoo.danden

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.google.gson.internal.LinkedTreeMap
import app.http.ContextProvider
import app.network.NetworkStatusChecker
import ps.ooredoo.danden.main.MainActivityNew

class FirebaseMessaging : FirebaseMessagingService() {
    lateinit var notificationManager: NotificationManager

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val appContext = App.instance
        // The count defaults to 0 and goes up for every message, even ones with empty data.
        val count = ContextProvider.getPreferenceStore().getValue("pref_notification_count", 0) as Int
        ContextProvider.getPreferenceStore().putValue("pref_notification_count", count + 1)

        if (remoteMessage.data.isNotEmpty()) {
            // operationId arrives as a string; "19" or "20" after toInt() takes the status-check
            // path.
            if (remoteMessage.data["operationId"] != null &&
                listOf(19, 20).contains(remoteMessage.data["operationId"]!!.toInt())
            ) {
                val intent = Intent("CALL_CHECK_STATUS")
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            } else {
                val body = remoteMessage.data["body"].toString()
                val title = remoteMessage.data["title"].toString()
                // CLEAR_TOP reuses an existing MainActivityNew, and goToNotifications tells it to
                // open the notifications screen.
                val intent = Intent(applicationContext, MainActivityNew::class.java).apply {
                    putExtra("goToNotifications", true)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }

                // Every message uses request code 0, so all these pending intents share one
                // identity. From Android 12 the platform demands an explicit mutability flag, so
                // FLAG_IMMUTABLE is used there.
                val resultPendingIntent = TaskStackBuilder.create(applicationContext)
                    .addNextIntent(intent)
                    .getPendingIntent(
                        0,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            PendingIntent.FLAG_IMMUTABLE
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        },
                    )

                notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notificationChannel = channelId

                // Channels exist only from Android O. Re-creating an existing channel id keeps the
                // importance it was first given, so this call runs on every message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                        notificationChannel,
                        "danden",
                        NotificationManager.IMPORTANCE_MAX,
                    ).apply {
                        lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                        enableLights(true)
                        enableVibration(true)
                        lightColor = Color.RED
                    }
                    notificationManager.createNotificationChannel(channel)
                }

                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                NotificationCompat.Builder(this, notificationChannel).apply {
                    setSmallIcon(R.mipmap.ic_launcher)
                    setContentTitle(title)
                    setContentText(body)
                    setAutoCancel(true)
                    // 2 is PRIORITY_MAX, which sets heads-up display before Android O, where
                    // channel importance does not apply.
                    setPriority(2)
                    // Default stream, with sonification / notification audio attributes.
                    setSound(defaultSoundUri)
                    setStyle(
                        NotificationCompat.BigTextStyle().bigText(body),
                    )
                    setContentIntent(resultPendingIntent)
                    // The id is the low 32 bits of the current time in milliseconds, so each
                    // message adds a new notification instead of replacing the last one.
                    notificationManager.notify(System.currentTimeMillis().toInt(), build())
                }
            }
        }

        // Sent after either branch, and for messages with no data too.
        val intent = Intent("NOTIFICATIONS")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onNewToken(token: String) {
        Log.v("FirebaseMessaging", "FirebaseMessaging: token received")
        // Touches the lazy checker so it gets created.
        networkStatusChecker
        // LinkedTreeMap keeps insertion order, so the body is serialized as fcmToken then
        // deviceId.
        val body = LinkedTreeMap<String, JsonPrimitive>()
        body.put("fcmToken", JsonPrimitive(token))
        val deviceId: String = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID,
        )
        body.put("deviceId", JsonPrimitive(deviceId))
        // Sent as MainActivityNew.callFcmTokenAPI sends it: execute() blocks, so off the main thread.
        GlobalScope.launch {
            try {
                ContextProvider.getApiService().updateFcmToken(Gson().toJsonTree(body).asJsonObject).execute()
            } catch (e: Exception) {
                Log.w("FirebaseMessaging", "FirebaseMessaging: token update not sent", e)
            }
        }
    }

    /**
     * One id for the channel created above and for every notification posted on it.
     */
    val channelId: String = "1"
    /**
     * Lazy because getSystemService needs the service's base context, which is attached only after
     * construction.
     */
    private val networkStatusChecker: NetworkStatusChecker by lazy {
        val cm = getSystemService(ConnectivityManager::class.java)
        NetworkStatusChecker(cm)
    }
}
