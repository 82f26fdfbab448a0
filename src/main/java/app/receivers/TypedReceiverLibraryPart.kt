// LEFT OUT OF THE BUILD FOR GOOD: the library receivers that TypedReceiver.kt carried (kinds 0-6),
// moved here unchanged. They are merged internals of other libraries (WorkManager's constraint
// trackers, ExoPlayer's volume and network-type receivers, Firebase analytics' app receiver and
// Firebase messaging's connectivity sync) and name obfuscated classes; the app never makes these
// kinds. The app part (kinds 7-11) stays in TypedReceiver.kt; kind 12 is
// ps/ooredoo/danden/verification/VerificationSmsReceiver.kt.
package app.receivers

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View

import analytics.AnalyticsService
import analytics.Flags
import analytics.TriggerTask

import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.g9_2
import com.google.firebase.messaging.FirebaseMessaging

import logging.WorkLogger

import media.DisplayInfoCallback
import media.NetworkTypeMonitor
import media.SdkInfo

import messaging.SyncJob

import player.VolumeManager
import tracker.BatteryLevelTracker
import tracker.ChargingTracker
import tracker.ReceiverTracker
import tracker.StorageTracker

// Constructors that TypedReceiver had for the library kinds 3 and 4:
    constructor(receiver: VolumeManager) : this(3, receiver)

    /**
     * Kinds 3 and 4 store the object that their branches in libraryOnReceive cast target to: a
     * VolumeManager for kind 3 and a NetworkTypeMonitor for kind 4.
     */
    constructor(listener: NetworkTypeMonitor) : this(4, listener)

/**
 * Dispatches on kind, which the constructor fixes, and casts target to the type that kind was
 * built with, so a mismatched target throws ClassCastException at the first cast. A kind with no
 * branch here does nothing.
 */
fun TypedReceiver.libraryOnReceive(context: Context?, intent: Intent?) {
        when (kind) {
            // Kind 0 only forwards the broadcast to the listener's onChange; it reads neither
            // context nor intent.
            0 -> {
                (target as ChangeListener).onChange()
            }
            1 -> {
                // The tracker's own kind picks the action set: 0 is the charging set, 1 is the
                // battery-level set, and any other value is the storage set.
                val controller = target as ReceiverTracker

                when (controller.kind) {
                    0 -> {
                        // The intent!! throws on a null intent. A null action skips the branch,
                        // and an action not listed below is logged but leaves the state unchanged.
                        intent!!.action
                            ?.also { action ->
                                WorkLogger.get().debug(
                                    ChargingTracker.TAG,
                                    "Received $action"
                                )
                                // The power-connection actions and the charging-state actions feed
                                // one flag: connected or charging sets it to true, and
                                // disconnected or discharging sets it to false.
                                when (action) {
                                    "android.intent.action.ACTION_POWER_CONNECTED" -> controller.setState(
                                        true
                                    )
                                    "android.intent.action.ACTION_POWER_DISCONNECTED" -> controller.setState(
                                        false
                                    )
                                    "android.os.action.DISCHARGING" -> controller.setState(
                                        false
                                    )
                                    "android.os.action.CHARGING" -> controller.setState(
                                        true
                                    )
                                }
                            }
                    }
                    1 -> {
                        // The battery tracker reacts only to BATTERY_OKAY, which sets true, and
                        // BATTERY_LOW, which sets false; the intent!! throws on a null intent.
                        intent!!.action
                            ?.let {
                                WorkLogger.get().debug(
                                    BatteryLevelTracker.TAG,
                                    "Received ${intent.action}"
                                )
                                when (intent.action) {
                                    "android.intent.action.BATTERY_OKAY" -> controller.setState(
                                        true
                                    )
                                    "android.intent.action.BATTERY_LOW" -> controller.setState(
                                        false
                                    )
                                }
                            }
                    }
                    else -> {
                        // A tracker kind other than 0 or 1 is handled as storage:
                        // DEVICE_STORAGE_OK sets true and DEVICE_STORAGE_LOW sets false.
                        intent!!.action
                            ?.let {
                                WorkLogger.get().debug(
                                    StorageTracker.TAG,
                                    "Received ${intent.action}"
                                )
                                when (intent.action) {
                                    "android.intent.action.DEVICE_STORAGE_OK" -> controller.setState(
                                        true
                                    )
                                    "android.intent.action.DEVICE_STORAGE_LOW" -> controller.setState(
                                        false
                                    )
                                }
                            }
                    }
                }
            }
            2 -> {
                androidx.activity.b_2.z(target)
                throw NullPointerException()
            }
            3 -> {
                // The work is posted to the VolumeManager's handler. It therefore runs later on
                // that handler's thread, not inside onReceive.
                with(target as VolumeManager) {
                    handler.post(androidx.activity.e_2(16, this))
                }

            }
            4 -> {
                // The context!! throws when there is no context. The run block below returns 0
                // when there is no ConnectivityManager or when reading the active network throws
                // SecurityException, and 1 when no network is connected.
                val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val networkType = run {
                    if (connectivityManager == null) {
                        return@run 0
                    }
                    val activeNetworkInfo: NetworkInfo? = try {
                        connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@run 0
                    }
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        return@run 1
                    }
                    // Otherwise the NetworkInfo type picks the result, and types 0, 4 and 5 are
                    // split further by subtype. Examples: type 0 with subtype 13 gives 5 and type
                    // 1 gives 2. Type 0 with subtype 20 gives 9 on SDK 29 and above but 0 below
                    // it, and an unlisted type gives 8.
                    when (activeNetworkInfo.type) {
                        0, 4, 5 -> when (activeNetworkInfo.subtype) {
                            1, 2 -> 3
                            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                            13 -> 5
                            18 -> 2
                            20 -> if (SdkInfo.SDK_INT >= 29) 9 else 0
                            else -> 6
                        }
                        1 -> 2
                        6 -> 5
                        9 -> 7
                        else -> 8
                    }
                }
                // Only a result of 5 on SDK 31 or later takes the telephony path. There, if
                // anything in the block throws a RuntimeException, the monitor is still updated
                // with 5. Every other result goes straight to updateNetworkType.
                if (SdkInfo.SDK_INT >= 31 && networkType == 5) {
                    val listener = target as NetworkTypeMonitor
                    try {
                        val telephonyCallback = DisplayInfoCallback(listener)
                        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        telephonyManager.registerTelephonyCallback(context.mainExecutor, telephonyCallback)
                        // The callback is registered only briefly and removed right away.
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback)
                    } catch (e: RuntimeException) {
                        NetworkTypeMonitor.updateNetworkType(5, listener)
                    }
                } else {
                    NetworkTypeMonitor.updateNetworkType(
                        networkType,
                        target as NetworkTypeMonitor
                    )
                }
            }
            // Each rejected input makes sure the log is initialized and writes an error, and
            // nothing else runs. The rejected inputs are a null intent, a null action and any
            // action other than TRIGGERS_AVAILABLE.
            5 -> {
                if (intent == null) {
                    val log = (target as AnalyticsService).log
                    AnalyticsService.ensureInitialized(log)
                    log.error.write("App receiver called with null intent")
                } else {
                    val action = intent.action
                    if (action == null) {
                        val log = (target as AnalyticsService).log
                        AnalyticsService.ensureInitialized(log)
                        log.error.write("App receiver called with null action")
                    } else if (!action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                        val log = (target as AnalyticsService).log
                        AnalyticsService.ensureInitialized(log)
                        log.error.write("App receiver called with unknown action")
                    } else {
                        val service = target as AnalyticsService
                        g9_2.a()
                        // Even for the expected action, the trigger task runs only when the
                        // TRIGGERS_AVAILABLE flag is enabled in the service config. The worker is
                        // initialized before the task is handed to it.
                        if (service.config.isEnabled(null, Flags.TRIGGERS_AVAILABLE)) {
                            val log = service.log
                            AnalyticsService.ensureInitialized(log)
                            log.verbose.write("App receiver notified triggers are available")
                            val worker = service.worker
                            AnalyticsService.ensureInitialized(worker)
                            worker.runTask(TriggerTask(1, service))
                        }
                    }
                }
            }
            6 -> {
                // The branch acts only while the SyncJob reports a connection. A broadcast
                // received while offline leaves the receiver registered for the next change.
                if ((target as SyncJob?)?.isDeviceConnected() == true) {
                    // Level 3 is Log.DEBUG, so the message is written only when debug logging is
                    // enabled for that tag.
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }

                    FirebaseMessaging.b((target as SyncJob), 0L)

                    (target as SyncJob).messaging.b.unregisterReceiver(this)
                    // After unregistering, target is cleared, so a broadcast delivered afterwards
                    // finds a null SyncJob and the check above is false.
                    target = null
                }
            }
        }
}

// A member of TypedReceiver, used only by Firebase messaging's sync (kind 6).
fun registerConnectivityReceiver() {
    // Registers this receiver for CONNECTIVITY_CHANGE on the same object that kind 6 later
    // unregisters it from. Target must already be the SyncJob, or the cast throws.
    if (Log.isLoggable("FirebaseMessaging", 3)) {
        Log.d("FirebaseMessaging", "Connectivity change received registered")
    }

    val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")

    (target as SyncJob).messaging.b.registerReceiver(this, filter)
}
