/*
 * Acts as a splash screen that first runs a set of root checks. If any check reports root, it
 * starts RootActivity and finishes the task. Otherwise it shows the version text and either opens
 * the main screen for a logged-in user or posts a DismissRunnable after two seconds. The root
 * checks combine RootBeer's public checks with private helpers that read the output of getprop,
 * mount and which su, and that read RootBeer's internal path lists by reflection. While resumed,
 * the activity registers an ActivityEventReceiver in SMS mode and starts SMS user consent; the
 * consent result returns to onActivityResult, which restarts consent.
 */
package ps.ooredoo.danden.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.scottyab.rootbeer.RootBeerNative
import app.storage.PreferenceStore
import app.databinding.SplashVersionBindingBase
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.scottyab.rootbeer.RootBeer
import com.scottyab.rootbeer.util.QLog
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.NoSuchElementException
import java.util.Scanner
import java.util.regex.Pattern
import ps.ooredoo.danden.R
import ps.ooredoo.danden.main.MainActivityNew
import ps.ooredoo.danden.root.RootActivity
import runnables.DismissRunnable

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    /**
     * ActivityEventReceiver launches the consent intent with this request code, and
     * onActivityResult matches on the same value.
     */
    val smsConsentRequestCode = 2
    /**
     * Mode 1 makes the receiver handle SMS Retriever broadcasts instead of logout responses.
     */
    private val smsReceiver = ActivityEventReceiver(this, 1)

    /**
     * The binding is inflated on the first use of value, which happens in onCreate's
     * setContentView.
     */
    private val bindingLazy = lazy {
        SplashVersionBindingBase.inflate(layoutInflater)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == smsConsentRequestCode) {
            if (resultCode == RESULT_OK && data != null) {
                val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                // Matches the first run of six consecutive digits. For example, "Your code is
                // 482913" yields "482913", while a message containing only five digits yields no
                // match.
                val pattern = Pattern.compile("(\\d{6})")
                val matcher = pattern.matcher(message)
                if (matcher.find()) {
                    matcher.group(0)
                }
            }
            // Consent is restarted after every result, whether approved or not, so a following SMS
            // can also be offered.
            SmsRetriever.getClient(this).startSmsUserConsent(null)
        }

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingLazy.value.root)
        val rootDetector = RootBeer(this)
        // The checks are joined with ||, so evaluation stops at the first one that reports root
        // and the later shell commands are not run.
        if (
            rootDetector.detectRootManagementApps() ||
            rootDetector.detectPotentiallyDangerousApps() ||
            rootDetector.checkForBinary("su") ||
            getRootProp() ||
            getRootMountPermission() ||
            isTestKeysFound() ||
            isSuCommandFound() ||
            isRootBinaryFound(rootDetector) ||
            rootDetector.checkForBinary("magisk"))
                    startActivity(
                        Intent(applicationContext, RootActivity::class.java).apply {
                            finishAffinity()
                        })
        else {
            val complete = String.format(getString(R.string.my_rbt_version), "1.5.6")
            bindingLazy.value.run {
                versionText.text = complete
            }
            // Reads the flag that ActivityEventReceiver sets to false on logout. A missing value
            // defaults to false.
            val isLoggedIn = PreferenceStore(this).getValue("IS_LOGGED_IN_USER", false) as Boolean
            var intent: Intent? = null
            if (isLoggedIn) {
                intent = Intent(applicationContext, MainActivityNew::class.java)
            }
            // A logged-in user goes straight to the main screen with no transition animation.
            // Otherwise the splash stays for 2000 ms before the DismissRunnable runs on the main
            // thread.
            if (intent != null) {
                finishAffinity()
                startActivity(intent)
                overridePendingTransition(0, 0)
            } else Handler(Looper.getMainLooper()).postDelayed(DismissRunnable(4,this), 2000)
        }
    }

    // Looks for system properties that are only set on debuggable or insecure builds.
    private fun getRootProp(): Boolean {
        // Each key maps to the value that marks an insecure build. getprop prints lines such as
        // "[ro.secure]: [0]", so a line matches when it contains both the key and the bracketed
        // value.
        val props = HashMap<String, String>()
        props["ro.debuggable"] = "1"
        props["ro.secure"] = "0"
        val lines: Array<String>? = try {
            val process = Runtime.getRuntime().exec("getprop")
            try {
                val inputStream = process.inputStream
                if (inputStream != null) {
                    // The "\\A" delimiter makes next() return the whole output as one token. Empty
                    // output throws NoSuchElementException, which is caught below and treated as
                    // no data.
                    Scanner(inputStream).use { scanner ->
                        scanner.useDelimiter("\\A").next().split("\n")
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                    }
                } else {
                    null
                }
            } finally {
                // The process is destroyed whether or not reading succeeded.
                process.destroy()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: NoSuchElementException) {
            e.printStackTrace()
            null
        }
        var found = false
        if (lines != null) {
            for (line in lines) {
                for (key in props.keys) {
                    if (line.contains(key)) {
                        val value = "[${props[key]}]"
                        if (line.contains(value)) {
                            QLog.i("$key = $value detected!")
                            found = true
                        }
                    }
                }
            }
        }
        return found
    }

    // Checks whether a system path that should be read-only is mounted read-write.
    private fun getRootMountPermission(): Boolean {
        val lines: Array<String>? = try {
            val process = Runtime.getRuntime().exec("mount")
            try {
                val inputStream = process.inputStream
                if (inputStream != null) {
                    Scanner(inputStream).useDelimiter("\\A").next().split("\n")
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                } else {
                    null
                }
            } finally {
                process.destroy()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: NoSuchElementException) {
            e.printStackTrace()
            null
        }
        var found = false
        if (lines != null) {
            for (line in lines) {
                // Mount lines are split on single spaces, and a line with fewer than six fields is
                // logged and skipped. For "/dev/block/dm-0 on /system type ext4 (ro,seclabel)",
                // field 2 is the mount point "/system" and field 5 is the options "(ro,seclabel)".
                val args = line.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
                if (args.size < 6) {
                    QLog.e("Error formatting mount line: $line")
                } else {
                    val mountPoint = args[2]
                    var mountOptions = args[5]
                    val paths = rootBeerConstants("pathsThatShouldNotBeWritable")
                    // Only the first seven entries of the reflected list are compared, so the list
                    // must hold at least seven entries.
                    for (i in 0 until 7) {
                        val path = paths[i]
                        if (mountPoint.equals(path, ignoreCase = true)) {
                            // Parentheses are stripped so that "(rw,seclabel)" splits into "rw"
                            // and "seclabel". The break stops only the option loop for this path.
                            mountOptions = mountOptions.replace("(", "").replace(")", "")
                            for (option in mountOptions.split(",")) {
                                if (option.equals("rw", ignoreCase = true)) {
                                    QLog.i("$path path is mounted with rw permissions! $line")
                                    found = true
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
        return found
    }

    private fun isTestKeysFound(): Boolean {
        val tags = Build.TAGS
        // Build.TAGS contains "test-keys" on builds signed with test keys rather than release
        // keys. A null value counts as not found.
        return tags != null && tags.contains("test-keys")
    }

    // Asks the shell whether an "su" command can be resolved.
    private fun isSuCommandFound(): Boolean {
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec(arrayOf("which", "su"))
            // which prints a path when su resolves and prints nothing otherwise, so any first line
            // of output counts as found. Any failure, including which itself being missing,
            // returns false.
            return BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
        } catch (e: Throwable) {
            return false
        } finally {
            process?.destroy()
        }
    }

    // Lets the native library look for an "su" binary in the known paths.
    private fun isRootBinaryFound(rootDetector: RootBeer): Boolean {
        // If the native library is not loaded, the check reports no root instead of failing.
        if (!RootBeerNative().wasNativeLibraryLoaded()) {
            QLog.e("We could not load the native library to test for root")
            return false
        }
        val paths = rootBeerConstants("getPaths")
        // Each known directory gets "su" appended, so "/system/bin/" becomes "/system/bin/su".
        // This relies on each entry ending with a slash.
        val suPaths = Array(paths.size) { paths[it] + "su" }
        val rootBeerNative = RootBeerNative()
        return try {
            rootBeerNative.setLogDebugMessages(true)
            // A positive count from the native check means at least one su path was found. A link
            // error is reported as no root.
            rootBeerNative.checkForRoot(suPaths) > 0
        } catch (e: UnsatisfiedLinkError) {
            false
        }
    }

    // RootBeer keeps its lists of paths in a class that is not public: read them from it.
    @Suppress("UNCHECKED_CAST")
    private fun rootBeerConstants(name: String): Array<String> {
        val constants = Class.forName("com.scottyab.rootbeer.Const")
        // "getPaths" is read through a static method and every other name through a static field.
        // Both are made accessible first, and the result is cast to a string array; a name that
        // does not exist throws.
        return (if (name == "getPaths") constants.getDeclaredMethod(name).apply { isAccessible = true }.invoke(null)
        else constants.getDeclaredField(name).apply { isAccessible = true }.get(null)) as Array<String>
    }

    override fun onPause() {
        // Unregistering here pairs with the registration in onResume, so the receiver is active
        // only while the activity is in the foreground.
        unregisterReceiver(smsReceiver)
        super.onPause()
    }

    @Suppress("UnspecifiedRegisterReceiverFlag")
    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // From API 33, the receiver is also flagged as exported. On every level, only senders
        // holding the SEND permission can deliver to this receiver.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(smsReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null, RECEIVER_EXPORTED) else registerReceiver(smsReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null)
        // Passing null accepts a consent SMS from any sender. The resulting broadcast reaches
        // smsReceiver.
        SmsRetriever.getClient(this).startSmsUserConsent(null)
    }
}
