/*
 * Shows a three-page tunes screen whose radio group and view pager follow each other, and lets the
 * user record or pick a video to edit. onCreateView builds the binding by hand, and onViewCreated
 * then connects the radio group, the pager and the add button. Because binding and fabIcon are
 * lateinit, the handlers depend on onCreateView having run first. Camera and gallery requests
 * first pass a READ_EXTERNAL_STORAGE check, then go out through launchers registered in onCreate.
 * The two start methods take a video Uri, check its length and open VideoEditorActivity through
 * the editor launcher.
 */
package ps.ooredoo.danden.fragments

import adapters.MyTunesPagerAdapter
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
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
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.databinding.FragmentMyTunesBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.karumi.dexter.Dexter
import app.countdown.VideoEditorActivity
import java.io.File
import app.ui.MyTunesPermissionListener
import ps.ooredoo.danden.R
import ps.ooredoo.danden.customviews.CustomViewPager
import ps.ooredoo.danden.customviews.MyRadioButton
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.scopedStorage.MediaStoreUtils

/**
 * The fragment is the listener for both the radio group and the pager, so each one can update the
 * other.
 */
class FragmentMyTunes : BaseFragment(), RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMyTunesBinding
    private lateinit var fabIcon: FloatingActionButton

    /**
     * Each launcher's callback gets this fragment and its own integer: 0 here, 1 for the editor
     * and 2 for the gallery.
     */
    private val cameraLauncher by lazy {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MyTunesResultCallback(this, 0)
        )
    }

    private val editorLauncher by lazy {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MyTunesResultCallback(this, 1)
        )
    }

    /**
     * The property's default JVM getter would be getGalleryLauncher(), which clashes with the
     * explicit function of that name, so the getter is renamed.
     */
    @get:JvmName("galleryLauncherOnce")
    private val galleryLauncher by lazy {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MyTunesResultCallback(this, 2)
        )
    }

    /**
     * registerForActivityResult throws IllegalStateException once the fragment is STARTED, so the
     * lazy launchers must be touched here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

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
        // missingId moves ahead before each lookup, so when a lookup returns null it names that
        // view. For example, if rbAssigned is absent, the chain stops with missingId =
        // R.id.rbAssigned and the exception shows that resource name.
        val view = inflater.inflate(
            R.layout.fragment_my_tunes,
            container,
            false
        )
        // Id of the child view being looked up, reported if it is missing
        var missingId = R.id.actvTitle
        val title = ViewBindings.findChildViewById<View>(view, R.id.actvTitle) as AppCompatTextView?
        if (title != null) {
            missingId = R.id.fab_add_story
            val fab = ViewBindings.findChildViewById<View>(view, R.id.fab_add_story) as FloatingActionButton?
            if (fab != null) {
                missingId = R.id.rbAllTunes
                val rbAllTunes = ViewBindings.findChildViewById<View>(view, R.id.rbAllTunes) as MyRadioButton?
                if (rbAllTunes != null) {
                    missingId = R.id.rbAssigned
                    val rbAssigned = ViewBindings.findChildViewById<View>(view, R.id.rbAssigned) as MyRadioButton?
                    if (rbAssigned != null) {
                        missingId = R.id.rbPlayList
                        val rbPlayList = ViewBindings.findChildViewById<View>(view, R.id.rbPlayList) as MyRadioButton?
                        if (rbPlayList != null) {
                            missingId = R.id.rg
                            val radioGroup = ViewBindings.findChildViewById<View>(view, R.id.rg) as RadioGroup?
                            if (radioGroup != null) {
                                missingId = R.id.vpViewPager
                                val viewPager = ViewBindings.findChildViewById<View>(view, R.id.vpViewPager) as CustomViewPager?
                                if (viewPager != null) {
                                    // The root is cast to RelativeLayout, so a layout with any
                                    // other root type throws ClassCastException.
                                    binding = FragmentMyTunesBinding(
                                        view as RelativeLayout,
                                        title,
                                        fab,
                                        rbAllTunes,
                                        rbAssigned,
                                        rbPlayList,
                                        radioGroup,
                                        viewPager
                                    )
                                    fabIcon = binding.fabAddStory
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        galleryLauncher.unregister()
        cameraLauncher.unregister()
    }

    /**
     * Changes the page without animation. Play list maps to page 1 and assigned to page 2, and any
     * other id leaves the page as it is.
     */
    override fun onCheckedChanged(rGroup: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rbAllTunes -> binding.vpViewPager.setCurrentItem(DEFAULT_TAB, false)
            R.id.rbPlayList -> binding.vpViewPager.setCurrentItem(1, false)
            R.id.rbAssigned -> binding.vpViewPager.setCurrentItem(2, false)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Does the reverse of onCheckedChanged: it checks the matching button and sets it to Rubik
     * bold. Positions outside 0 to 2 change nothing.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> {
                binding.rbAllTunes.isChecked = true
                binding.rbAllTunes.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.rubik_bold)
            }

            1 -> {
                binding.rbPlayList.isChecked = true
                binding.rbPlayList.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.rubik_bold)
            }
            2 -> {
                binding.rbAssigned.isChecked = true
                binding.rbAssigned.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.rubik_bold)
            }
        }
    }

    /**
     * Runs after onCreateView, so binding and fabIcon are already set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rg.setOnCheckedChangeListener(this)
        setupViewPager()
        fabIcon.setOnClickListener(
            NavigationClickListener(
                4,
                this
            )
        )
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    fun getGalleryLauncher(): ActivityResultLauncher<Intent> {
        return galleryLauncher
    }

    /**
     * Wraps an ACTION_PICK request for any video type in a chooser, and the result returns through
     * galleryLauncher's callback.
     */
    fun launchGallery() {
        val mediaIntent = Intent()
        mediaIntent.type = "video/*"
        mediaIntent.action = Intent.ACTION_PICK
        getGalleryLauncher().launch(Intent.createChooser(mediaIntent, "Select videos"))
    }

    /**
     * EXTRA_DURATION_LIMIT is in seconds and quality 0 asks for low quality. A recording capped at
     * 30 s (30,000 ms) still passes the 31,000 ms check even if its reported length runs a little
     * over.
     */
    fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30)
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0)
        cameraLauncher.launch(intent)
    }

    fun setupViewPager() {

        val pagerAdapter = MyTunesPagerAdapter(childFragmentManager, 0)

        binding.vpViewPager.adapter = pagerAdapter
        binding.vpViewPager.swipeDisabled = true
        binding.vpViewPager.addOnPageChangeListener(this)
    }

    /**
     * true leads to the camera and false to the gallery. If the permission is missing, Dexter
     * requests it and hands the flag and this fragment to MyTunesPermissionListener; otherwise the
     * launch happens at once.
     */
    fun checkPermissionAndLaunch(camera: Boolean) {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Dexter.withContext(requireContext())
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

    /**
     * Resolves the Uri to a file path, and a null path throws NullPointerException through !!. It
     * then reads the duration and opens the editor with the path under videoPath when the video is
     * at most 31,000 ms; for example, a 45,000 ms video shows a toast instead.
     */
    suspend fun startCameraLaunch(uri: Uri) {

        val path = MediaStoreUtils.getPathFromURI(requireContext(), uri)!!
        val file = File(path)
        val context = requireContext()
        val retriever = MediaMetadataRetriever()

        // If the file cannot be opened, the retriever is released and nothing is launched.
        try {
            retriever.setDataSource(context, Uri.fromFile(file))
        } catch (e: RuntimeException) {
            e.printStackTrace()
            retriever.release()
            return
        }
        // A missing duration counts as 0, so such a video passes the length check.
        val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        retriever.release()

        if (time <= MAX_VIDEO_DURATION) {
            editorLauncher.launch(Intent(requireActivity(), VideoEditorActivity::class.java).apply {
                putExtra(EXTRA_VIDEO_PATH, path)
            })
        } else {
            Toast.makeText(requireContext(), "MAX DURATION REACHED", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Follows the same steps as startCameraLaunch, except that a video over 31,000 ms is dropped
     * without any message.
     */
    suspend fun startGalleryLaunch(uri: Uri) {

        val path = MediaStoreUtils.getPathFromURI(requireContext(), uri)!!
        val file = File(path)
        val context = requireContext()
        val retriever = MediaMetadataRetriever()

        try {
            retriever.setDataSource(context, Uri.fromFile(file))
        } catch (e: RuntimeException) {
            e.printStackTrace()
            retriever.release()
            return
        }
        val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        retriever.release()

        if (time <= MAX_VIDEO_DURATION) {
            editorLauncher.launch(Intent(requireActivity(), VideoEditorActivity::class.java).apply {
                putExtra(EXTRA_VIDEO_PATH, path)
            })
        }
    }

    companion object {
        /**
         * The page index that onCheckedChanged selects for rbAllTunes.
         */
        const val DEFAULT_TAB = 0

        // Longest accepted video, in milliseconds
        private const val MAX_VIDEO_DURATION = 31000L
        /**
         * The intent extra key that carries the video file path to VideoEditorActivity.
         */
        private const val EXTRA_VIDEO_PATH = "videoPath"
    }
}
