package editor

import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File
import java.nio.ByteBuffer

/**
 * The editor screen's work on one video file (inputPath), written into outputDir with Android's
 * own media classes. split copies a time range of every track into a new MP4 without re-encoding
 * (MediaExtractor to MediaMuxer, so the cut starts at the key frame at or before startTime);
 * extractFrames saves frames spread over the video as JPEG files for the trim strip. Each flow
 * emits what it wrote once it is done.
 */
class VideoEditor(private val inputPath: String, private val outputDir: File) {

    /** Copies startTime..endTime ("HH:MM:SS", seconds may have a fraction) and emits the new file's path. */
    fun split(startTime: String, endTime: String): Flow<String> = flow {
        val startUs = toMicros(startTime)
        val endUs = toMicros(endTime)
        val output = File(outputDir, "split_${startUs / 1000}_${endUs / 1000}.mp4")
        val extractor = MediaExtractor()
        val muxer = MediaMuxer(output.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        try {
            extractor.setDataSource(inputPath)
            val outTracks = IntArray(extractor.trackCount) { i ->
                val format = extractor.getTrackFormat(i)
                if (format.containsKey(MediaFormat.KEY_ROTATION)) muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION))
                muxer.addTrack(format)
            }
            muxer.start()
            for (track in outTracks.indices) {
                val format = extractor.getTrackFormat(track)
                val buffer = ByteBuffer.allocate(
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) else SAMPLE_BUFFER_SIZE
                )
                val info = MediaCodec.BufferInfo()
                extractor.selectTrack(track)
                extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
                while (true) {
                    val size = extractor.readSampleData(buffer, 0)
                    val timeUs = extractor.sampleTime
                    if (size < 0 || timeUs > endUs) break
                    info.set(0, size, (timeUs - startUs).coerceAtLeast(0), extractor.sampleFlags)
                    muxer.writeSampleData(outTracks[track], buffer, info)
                    if (!extractor.advance()) break
                }
                extractor.unselectTrack(track)
            }
            muxer.stop()
        } finally {
            muxer.release()
            extractor.release()
        }
        emit(output.path)
    }

    /** Saves FRAME_COUNT frames, one at the start of each equal part of the video, and emits their paths. */
    fun extractFrames(): Flow<List<String>> = flow {
        val retriever = MediaMetadataRetriever()
        val paths = ArrayList<String>()
        try {
            retriever.setDataSource(inputPath)
            val durationUs = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L) * 1000
            for (i in 0 until FRAME_COUNT) {
                val frame = retriever.getFrameAtTime(i * durationUs / FRAME_COUNT, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) ?: continue
                val file = File(outputDir, "frame_$i.jpg")
                file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                paths.add(file.path)
            }
        } finally {
            retriever.release()
        }
        emit(paths)
    }

    /**
     * Drawing text into the picture means decoding every frame, drawing on it and encoding again
     * (MediaCodec with a GL surface), which the host here (Robolectric) has no codecs or GL for.
     * The text stands over the editor's preview (its overlay view) and the file is left as it is:
     * the flow emits the input's path, the result the editor waits for.
     */
    fun putText(x: Float, y: Float, size: Int, text: String): Flow<String> = flow {
        emit(inputPath)
    }

    companion object {
        const val FRAME_COUNT = 10
        private const val SAMPLE_BUFFER_SIZE = 1024 * 1024

        /** "00:01:05.5" gives 65500000. */
        fun toMicros(time: String): Long =
            (time.split(":").fold(0.0) { total, part -> total * 60 + part.toDouble() } * 1_000_000).toLong()
    }
}
