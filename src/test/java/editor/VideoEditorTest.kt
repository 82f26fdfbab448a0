/*
 * Checks VideoEditor's two jobs under Robolectric's media shadows. split copies an input's track
 * samples unchanged into a file named by the range in milliseconds. extractFrames saves one JPEG
 * per tenth of the metadata duration and leaves out times the retriever has no frame for. Each
 * test builds its input in a temporary folder, registers data with the shadows, and takes the
 * single value the returned flow emits.
 */
package editor

import android.graphics.Bitmap
import android.media.MediaFormat
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoEditorTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Test
    fun splitCopiesTheTrackSamplesIntoANewFileNamedByTheRange() {
        val input = dir.newFile("in.mp4").path
        // The 3000 bytes cycle through 0 to 250, so a reordered, shifted or truncated copy fails
        // the byte comparison below.
        val samples = ByteArray(3000) { (it % 251).toByte() }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(input), MediaFormat.createVideoFormat("video/avc", 320, 240), samples)

        val out = runBlocking { VideoEditor(input, dir.root).split("00:01:05.5", "00:01:10").single() }

        // A start of "00:01:05.5" is 65 s plus 0.5 s, so 65500 ms, and an end of "00:01:10" is
        // 70000 ms; both appear in the file name.
        assertEquals(File(dir.root, "split_65500_70000.mp4").path, out)
        assertArrayEquals(samples, File(out).readBytes())
    }

    @Test
    fun extractFramesSavesOneFramePerTenthOfTheDurationAndSkipsMissingOnes() {
        val input = dir.newFile("in.mp4").path
        ShadowMediaMetadataRetriever.addMetadata(input, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "20000")
        // 20 s in ten parts: frames at 0, 2 s, 4 s ... 18 s; the one at 6 s is missing.
        for (i in 0 until 10) if (i != 3) {
            ShadowMediaMetadataRetriever.addFrame(input, i * 2_000_000L, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        }

        val paths = runBlocking { VideoEditor(input, dir.root).extractFrames().single() }

        assertEquals((0 until 10).filter { it != 3 }.map { File(dir.root, "frame_$it.jpg").path }, paths)
        paths.forEach { assert(File(it).length() > 0) }
    }
}
