/*
 * Drives a user's video through pick, edit, post and delete under Robolectric. openMyTunes signs
 * in and reaches FragmentMyTunes. video writes a 4096-byte file, registers its duration, ten
 * frames and one track with the shadow media classes, and gives it a row in MediaStoreProvider.
 * pick taps through the add sheet and returns the uri as the gallery or camera result. The videos
 * map is shared by video and the provider, keyed by each content uri's last segment. openMyTunes
 * must run before pick, because pick and nextStarted read main.
 */
package ps.ooredoo.danden

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.countdown.VideoEditorActivity
import app.http.ContextProvider
import app.storage.PreferenceStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.slider.RangeSlider
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import ps.ooredoo.danden.TestBackend.waitUntil
import ps.ooredoo.danden.activities.SplashActivity
import ps.ooredoo.danden.dialogues.ToneOptionsDialog
import ps.ooredoo.danden.fragments.FragmentAllTunes
import ps.ooredoo.danden.fragments.FragmentMyTunes
import ps.ooredoo.danden.fragments.OptionSelectionBottomSheetFragment
import ps.ooredoo.danden.main.MainActivityNew
import ps.ooredoo.danden.viewmodels.EditorViewModel
import java.io.File

/**
 * A user's own video: picked or recorded in My Tunes (the host's gallery and camera hand a video
 * back), edited (trim, text, preview), posted to the stand-in and deleted from the My Tunes list.
 */
@RunWith(RobolectricTestRunner::class)
class VideoUploadTest {

    /** The host's media store: a row for each video file the test puts on the device, its path in DATA. */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            // The uri's last segment is the id video gave the file; an unknown id leaves file null
            // and the cursor empty.
            val file = videos[uri.lastPathSegment!!.toLong()]
            val row = mapOf(MediaStore.MediaColumns._ID to uri.lastPathSegment, MediaStore.MediaColumns.DISPLAY_NAME to file?.name,
                MediaStore.MediaColumns.SIZE to file?.length(), MediaStore.Files.FileColumns.MEDIA_TYPE to MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO,
                MediaStore.MediaColumns.MIME_TYPE to "video/mp4", MediaStore.MediaColumns.DATA to file?.path)
            // Columns come back in projection order, and a requested column missing from row gets
            // null; a null projection for a known file throws.
            return MatrixCursor(projection).apply { if (file != null) addRow(projection!!.map { row[it] }) }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    companion object {
        /**
         * video numbers each file as the map's size plus one, and nothing here removes entries.
         */
        val videos = HashMap<Long, File>()
        /**
         * The byte length of the track's single sample, kept apart from the 4096-byte source so
         * size checks can tell a cut from the whole file.
         */
        const val SAMPLE_BYTES = 3000
    }

    private lateinit var main: MainActivityNew

    /** A video file on the device (4 KB), its length, frames and track as the host's media classes report them; its media-store uri. */
    private fun video(name: String, durationMs: Long): Uri {
        val app = RuntimeEnvironment.getApplication()
        // 4096 bytes that count up and wrap every 256, so the posted size of an untouched file is
        // 4096.
        val file = File(app.filesDir, name).apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        // The duration is registered for both the path and a file uri, so a lookup by either
        // source finds it.
        for (source in listOf(DataSource.toDataSource(file.path), DataSource.toDataSource(app, Uri.fromFile(file)))) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs.toString())
        }
        // Frame times are in microseconds and evenly spaced; for 12000 ms, frame 1 is at
        // 1*12000*1000/10 = 1,200,000.
        for (i in 0 until 10) ShadowMediaMetadataRetriever.addFrame(file.path, i * durationMs * 1000 / 10, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.path), MediaFormat.createVideoFormat("video/avc", 8, 8), ByteArray(SAMPLE_BYTES))
        val id = videos.size + 1L
        videos[id] = file
        return Uri.parse("content://media/external/video/media/$id")
    }

    /** The user signed in, from the splash to the main screen's My Tunes tab; the app may read the videos. */
    private fun openMyTunes(phoneNumber: String, signedIn: () -> Unit = {}): FragmentMyTunes {
        val app = TestBackend.prepare()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        TestBackend.signedIn(app, phoneNumber)
        // The hook runs after sign-in but before any activity starts, so data it creates is there
        // when My Tunes first loads.
        signedIn()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The main screen is built from the intent the splash started.
        main = Robolectric.buildActivity(MainActivityNew::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        waitUntil("the home screen") { !main.isFirstLaunch }
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.my_tunes_nav_graph
        var tunes: Fragment? = null
        // The tab switch goes through navigation, so this polls the attached NavHostFragment's
        // primary fragment; single() fails unless exactly one host is attached.
        waitUntil("My Tunes") {
            tunes = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { !it.isDetached }
                .childFragmentManager.primaryNavigationFragment
            tunes is FragmentMyTunes
        }
        return tunes as FragmentMyTunes
    }

    /** The add button, then the library (or camera) option; the host's app hands the video back. */
    private fun pick(tunes: FragmentMyTunes, video: Uri, camera: Boolean): Intent? {
        tunes.requireView().findViewById<View>(R.id.fab_add_story).performClick()
        waitUntil("the options") { tunes.parentFragmentManager.fragments.any { it is OptionSelectionBottomSheetFragment } }
        val sheet = tunes.parentFragmentManager.fragments.filterIsInstance<OptionSelectionBottomSheetFragment>().last()
        sheet.requireView().findViewById<View>(if (camera) R.id.lyt_chose_from_camera else R.id.lyt_choose_from_library).performClick()
        // A library pick goes out as a chooser and a camera pick as ACTION_VIDEO_CAPTURE; the
        // matching intent is answered with RESULT_OK and the uri as its data.
        val host = nextStarted { it.action == if (camera) MediaStore.ACTION_VIDEO_CAPTURE else Intent.ACTION_CHOOSER }
        shadowOf(main).receiveResult(host, Activity.RESULT_OK, Intent().setData(video))
        // When no editor intent shows up and the wait fails, runCatching turns the failure into
        // null.
        return runCatching { nextStarted { it.component?.className == VideoEditorActivity::class.java.name } }.getOrNull()
    }

    /** The next intent the main screen starts that fits (others, such as its own restart, are passed over). */
    private fun nextStarted(fits: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        waitUntil("the activity started") {
            // Drains started intents until one fits or none are left; intents that do not fit are
            // consumed, and the wait repeats until one fits.
            generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }.firstOrNull(fits)?.also { found = it } != null
        }
        return found!!
    }

    private lateinit var editorIntent: Intent

    private fun openEditor(phoneNumber: String, durationMs: Long): VideoEditorActivity {
        val tunes = openMyTunes(phoneNumber)
        // The intent is kept so a test can later feed the editor's result back to the main screen.
        editorIntent = pick(tunes, video("clip-$phoneNumber.mp4", durationMs), camera = false)!!
        // The controller is kept so forgetTheUser can wind the editor down.
        return Robolectric.buildActivity(VideoEditorActivity::class.java, editorIntent).also { editorController = it }.setup().get()
    }

    private var editorController: ActivityController<VideoEditorActivity>? = null

    /** MainScreenTest waits until the main screen saves the user's info: a later test in this sandbox starts without it. */
    @After
    fun forgetTheUser() {
        // The editor's player and its polling end with it, not with the test.
        editorController?.pause()?.stop()?.destroy()
        ContextProvider.getPreferenceStore().apply {
            putValue("USER_BO", "")
            putValue("pref_notification_count", -1)
        }
    }

    /**
     * Reads what the server holds through the app's API service; both !! fail the test if the data
     * or the personal video list is missing.
     */
    private fun postedVideos() = runBlocking { App.apiService.getToneList().data!!.myPersonalVideos!! }

    @Test
    fun aVideoUpTo31SecondsOpensTheEditorAndALongerOneIsRefused() {
        val tunes = openMyTunes("+970599170001")
        val short = pick(tunes, video("short.mp4", 31_000), camera = false)
        assertEquals(VideoEditorActivity::class.java.name, short?.component?.className)
        // The editor gets the file's path on the device, not the content uri.
        assertEquals(File(main.filesDir, "short.mp4").path, short?.getStringExtra(VideoEditorActivity.EXTRA_VIDEO_PATH))

        // 31001 ms is one past the 31000 ms accepted above, so no editor starts and the toast
        // gives the reason.
        assertNull(pick(tunes, video("long.mp4", 31_001), camera = true))
        assertEquals("MAX DURATION REACHED", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun trimAndTextAreShownInThePreviewAndTheCutIsPosted() {
        val editor = openEditor("+970599170002", 12_000)
        val model = ViewModelProvider(editor)[EditorViewModel::class.java]
        editor.findViewById<View>(R.id.tv_trim).performClick()
        val trim = editor.findViewById<RangeSlider>(R.id.rs_trim)
        waitUntil("the frames") { trim.visibility == View.VISIBLE }
        // On the 12 s clip, slider values 2 and 8 become 2.4 s and 9.6 s, so each slider unit is
        // 1.2 s.
        trim.values = listOf(2F, 8F)
        assertEquals(2.4F, model.getStartingPosition())
        assertEquals(9.6F, model.getEndPosition())

        editor.findViewById<View>(R.id.tv_overlay).performClick()
        editor.findViewById<EditText>(R.id.et_overlay).setText("Eid Mubarak")
        editor.findViewById<View>(R.id.btn_save).performClick()
        val overText = editor.findViewById<TextView>(R.id.tv_over_text)
        assertEquals("Eid Mubarak" to View.VISIBLE, overText.text.toString() to overText.visibility)

        // The preview plays from the trim's start.
        editor.findViewById<View>(R.id.iv_play).performClick()
        assertTrue(model.playerProxy.player.playWhenReady)
        // The player reports milliseconds, while the view model's positions are in seconds.
        assertEquals(2400L, model.playerProxy.player.currentPosition)

        editor.findViewById<View>(R.id.btn_upload).performClick()
        waitUntil("the upload") { editor.isFinishing }
        // The cut is named from the trim bounds in milliseconds and holds only the track's sample,
        // so its length and the posted size both equal SAMPLE_BYTES.
        val cut = File(editor.cacheDir, "editor/split_2400_9600.mp4")
        assertEquals(SAMPLE_BYTES.toLong(), cut.length())
        assertEquals(listOf(SAMPLE_BYTES.toString()), postedVideos().map { it.tone?.sizeByte })
    }

    @Test
    fun aPostedVideoIsListedInMyTunes() {
        val editor = openEditor("+970599170003", 10_000)
        editor.findViewById<View>(R.id.btn_upload).performClick()
        waitUntil("the upload") { editor.isFinishing }
        // With no trim, the whole 4096-byte file is posted and the editor finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertEquals(listOf("4096"), postedVideos().map { it.tone?.sizeByte })

        // Back in My Tunes, the all-tunes page lists it as the user's own.
        shadowOf(main).receiveResult(editorIntent, Activity.RESULT_OK, null)
        val list = main.findViewById<RecyclerView>(R.id.rvAllTunes)
        waitUntil("the list") { (list.adapter?.itemCount ?: 0) == 1 && list.findViewHolderForAdapterPosition(0) != null }
        // The row's title must read "random", not the uploaded file's name.
        assertEquals("random", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.titleText).text.toString())
    }

    @Test
    fun anEmptyVideoIsRefusedAndTheEditorStaysOpen() {
        val editor = openEditor("+970599170004", 5_000)
        // The source file is emptied after the editor opened, so the upload has zero bytes.
        File(editor.intent.getStringExtra(VideoEditorActivity.EXTRA_VIDEO_PATH)!!).writeBytes(ByteArray(0))
        editor.findViewById<View>(R.id.btn_upload).performClick()
        // The stand-in's refusal is shown as the app shows a server's message.
        waitUntil("the refusal") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "The video is empty" }
        // After the refusal the editor stays open and nothing is posted.
        assertFalse(editor.isFinishing)
        assertEquals(emptyList<Any>(), postedVideos())
    }

    @Test
    fun aPostedVideoIsDeletedFromMyTunes() {
        val tunes = openMyTunes("+970599170005") {
            runBlocking {
                // 100 bytes under the form field "video", posted before the main screen exists so
                // the first load lists it.
                App.apiService.uploadVideo(MultipartBody.Part.createFormData("video", "mine.mp4", RequestBody.create(MediaType.parse("video/*"), ByteArray(100))))
            }
        }
        var allTunes: FragmentAllTunes? = null
        // FragmentAllTunes is a child of My Tunes and can appear later, so this polls for it.
        waitUntil("the all-tunes page") { tunes.childFragmentManager.fragments.filterIsInstance<FragmentAllTunes>().firstOrNull().also { allTunes = it } != null }
        val list = allTunes!!.fragmentAllTunesBinding.rvAllTunes
        waitUntil("the list") { list.findViewHolderForAdapterPosition(0) != null }
        // The row's action icon opens ToneOptionsDialog. Its delete entry should empty the list,
        // which shows as the no-tunes view becoming visible.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.actionIcon).performClick()
        waitUntil("the options") { allTunes!!.childFragmentManager.fragments.any { it is ToneOptionsDialog } }
        allTunes!!.childFragmentManager.fragments.filterIsInstance<ToneOptionsDialog>().single()
            .requireView().findViewById<View>(R.id.tv_delete).performClick()
        waitUntil("the deletion") { allTunes!!.fragmentAllTunesBinding.lytNoTunesAvailable.visibility == View.VISIBLE }
        assertEquals(emptyList<Any>(), postedVideos())
    }
}
