/*
 * Request body backed by a slice of a byte array: contentLength reports the slice length and
 * writeTo copies content from offset for length bytes into the sink, so both always agree.
 */
package app.http;

import app.io.BufferedSink;

public final class ByteArrayRequestBody extends ReportDetails {
    public final MediaType      contentType;
    public final int            length;
    public final byte[]         content;
    public final int            offset;

    /**
     * Note the argument order: length comes before offset. The array is kept by reference, so
     * later changes to it show up in what writeTo sends.
     */
    public ByteArrayRequestBody(MediaType mediaType, byte[] content, int length, int offset) {
        super();
        this.contentType = mediaType;
        this.length = length;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public final long contentLength() {
        return this.length;
    }

    @Override
    public final MediaType getContentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        final int length = this.length;
        sink.write(this.content, this.offset, length);
    }
}
