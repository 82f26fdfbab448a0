package ps.ooredoo.danden.fragments

import adapters.MyTunesPagerAdapter
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.media.d_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.c_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.karumi.dexter.Dexter
import app.countdown.VideoEditorActivity
import i2.i_2
import java.io.File
import app.ui.MyTunesPermissionListener
import ps.ooredoo.danden.R
import ps.ooredoo.danden.customviews.CustomViewPager
import ps.ooredoo.danden.customviews.MyRadioButton
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.scopedStorage.MediaStoreUtils

/**
 * Hosts a three-page pager kept in step with a radio group, and sends a picked or recorded video
 * to the editor if it is short enough.
 */
class FragmentMyTunes : BaseFragment(), RadioGroup.OnCheckedChangeListener, i_2 {

    private lateinit var binding: d_2
    private lateinit var fabIcon: FloatingActionButton

    /**
     * The second argument to MyTunesResultCallback tells the three launchers apart: 0 camera, 1
     * editor, 2 gallery.
     */
    private val cameraLauncher by lazy {
        B0(
            MyTunesResultCallback(this, 0),
            ActivityResultContracts.StartActivityForResult()
        )
    }

    private val editorLauncher by lazy {
        B0(
            MyTunesResultCallback(this, 1),
            ActivityResultContracts.StartActivityForResult()
        )
    }

    private val galleryLauncher by lazy {
        B0(
            MyTunesResultCallback(this, 2),
            ActivityResultContracts.StartActivityForResult()
        )
    }

    override fun l0(savedInstanceState: Bundle?) {
        super.l0(savedInstanceState)

        // Touch each lazy launcher so it gets registered while the fragment is created
        galleryLauncher
        cameraLauncher
        editorLauncher
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_my_tunes,
            container,
            false
        )
        // Id of the child view being looked up, reported if it is missing
        var missingId = R.id.actvTitle
        // Views are looked up one at a time. missingId is moved forward before each lookup, so the
        // exception names the first view that is absent.
        val title = c_2.c(R.id.actvTitle, view) as AppCompatTextView?
        if (title != null) {
            missingId = R.id.fab_add_story
            val fab = c_2.c(R.id.fab_add_story, view) as FloatingActionButton?
            if (fab != null) {
                missingId = R.id.rbAllTunes
                val rbAllTunes = c_2.c(R.id.rbAllTunes, view) as MyRadioButton?
                if (rbAllTunes != null) {
                    missingId = R.id.rbAssigned
                    val rbAssigned = c_2.c(R.id.rbAssigned, view) as MyRadioButton?
                    if (rbAssigned != null) {
                        missingId = R.id.rbPlayList
                        val rbPlayList = c_2.c(R.id.rbPlayList, view) as MyRadioButton?
                        if (rbPlayList != null) {
                            missingId = R.id.rg
                            val radioGroup = c_2.c(R.id.rg, view) as RadioGroup?
                            if (radioGroup != null) {
                                missingId = R.id.vpViewPager
                                val viewPager = c_2.c(R.id.vpViewPager, view) as CustomViewPager?
                                if (viewPager != null) {
                                    // The root view is cast to RelativeLayout, so any other root
                                    // type in fragment_my_tunes fails here with
                                    // ClassCastException.
                                    binding = d_2(
                                        view as RelativeLayout,
                                        title,
                                        fab,
                                        rbAllTunes,
                                        rbAssigned,
                                        rbPlayList,
                                        radioGroup,
                                        viewPager,
                                        5
                                    )
                                    fabIcon = binding.d as FloatingActionButton
                                    return binding.b as RelativeLayout
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the numeric id
        // into a readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun n0() {
        p0 = true
        galleryLauncher.unregister()
        cameraLauncher.unregister()
    }

    /**
     * Radio ids map to pager pages as all tunes 0, playlist 1, assigned 2. Passing false jumps to
     * the page without scrolling.
     */
    override fun onCheckedChanged(rGroup: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rbAllTunes -> (binding.i as CustomViewPager).setCurrentItem(DEFAULT_TAB, false)
            R.id.rbPlayList -> (binding.i as CustomViewPager).setCurrentItem(1, false)
            R.id.rbAssigned -> (binding.i as CustomViewPager).setCurrentItem(2, false)
        }
    }

    override fun p(state: Int) {
    }

    /**
     * This is the reverse of onCheckedChanged: page 0, 1 or 2 checks and bolds the matching radio
     * button. Checking it fires onCheckedChanged again, which selects the page already shown.
     */
    override fun u(position: Int) {
        when (position) {
            0 -> {
                (binding.e as MyRadioButton).isChecked = true
                (binding.e as MyRadioButton).typeface =
                    ResourcesCompat.getFont(F0(), R.font.rubik_bold)
            }

            1 -> {
                (binding.g as MyRadioButton).isChecked = true
                (binding.g as MyRadioButton).typeface =
                    ResourcesCompat.getFont(F0(), R.font.rubik_bold)
            }
            2 -> {
                (binding.f as MyRadioButton).isChecked = true
                (binding.f as MyRadioButton).typeface =
                    ResourcesCompat.getFont(F0(), R.font.rubik_bold)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.h as RadioGroup).setOnCheckedChangeListener(this)
        setupViewPager()
        fabIcon.setOnClickListener(
            NavigationClickListener(
                4,
                this
            )
        )
    }

    override fun z(
        position: Int,
        positionOffset: Float,
    ) {

    }

    fun getGalleryLauncher(): ActivityResultLauncher<Intent> {
        return galleryLauncher
    }

    fun launchGallery() {
        val mediaIntent = Intent()
        mediaIntent.type = "video/*"
        mediaIntent.action = Intent.ACTION_PICK
        getGalleryLauncher().launch(Intent.createChooser(mediaIntent, "Select videos"))
    }

    fun launchCamera() {
        // This asks the capture app for at most 30 s (EXTRA_DURATION_LIMIT is in seconds) at
        // quality 0, the low setting. The app may ignore the limit, so the length is checked again
        // after capture.
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30)
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0)
        cameraLauncher.launch(intent)
    }

    private fun setupViewPager() {

        val pagerAdapter = MyTunesPagerAdapter(childFragmentManager, 0)

        (binding.i as CustomViewPager).adapter = pagerAdapter
        (binding.i as CustomViewPager).swipeDisabled = true
        (binding.i as CustomViewPager).b(this)
    }

    /**
     * Only READ_EXTERNAL_STORAGE is checked, even for the camera. When it is not yet granted,
     * Dexter asks for it and the camera flag goes to MyTunesPermissionListener.
     */
    fun checkPermissionAndLaunch(camera: Boolean) {
        if (ContextCompat.checkSelfPermission(
                D0(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Dexter.withContext(F0())
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(
                    MyTunesPermissionListener(
                        camera,
                        this
                    )
                )
                .check()
        } else {
            if (camera)
                launchCamera()
            else
                launchGallery()
        }
    }

    suspend fun startCameraLaunch(uri: Uri) {

        // The !! throws if the uri cannot be resolved to a file path.
        val path = MediaStoreUtils.getPathFromURI(F0(), uri)!!
        val file = File(path)
        val context = F0()
        val retriever = MediaMetadataRetriever()

        try {
            retriever.setDataSource(context, Uri.fromFile(file))
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        // A null duration becomes 0 ms, which passes the length check below.
        val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        retriever.release()

        // The bound is inclusive: 31000 ms opens the editor, while 31001 ms shows the toast. It
        // allows 1 s over the 30 s asked of the camera.
        if (time <= MAX_VIDEO_DURATION) {
            editorLauncher.launch(Intent(D0(), VideoEditorActivity::class.java).apply {
                putExtra(EXTRA_VIDEO_PATH, path)
            })
        } else {
            Toast.makeText(F0(), "MAX DURATION REACHED", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Same steps as startCameraLaunch, except that a too-long video is dropped without a toast.
     */
    suspend fun startGalleryLaunch(uri: Uri) {

        val path = MediaStoreUtils.getPathFromURI(F0(), uri)!!
        val file = File(path)
        val context = F0()
        val retriever = MediaMetadataRetriever()

        try {
            retriever.setDataSource(context, Uri.fromFile(file))
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        retriever.release()

        if (time <= MAX_VIDEO_DURATION) {
            editorLauncher.launch(Intent(D0(), VideoEditorActivity::class.java).apply {
                putExtra(EXTRA_VIDEO_PATH, path)
            })
        }
    }

    companion object {
        const val DEFAULT_TAB = 0

        // Longest accepted video, in milliseconds
        private const val MAX_VIDEO_DURATION = 31000L
        private const val EXTRA_VIDEO_PATH = "videoPath"
    }
}
