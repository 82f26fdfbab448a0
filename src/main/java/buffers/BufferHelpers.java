/*
 * Two helpers over a segmented byte buffer: one splits off a line given the offset of its
 * terminator, the other matches buffered bytes against a flattened trie of byte options. The
 * segments form a ring reached from source.head. select walks that ring with local cursors and
 * never moves the source's own read position.
 */
package buffers;

import com.google.android.material.datepicker.c_2;

import iobuffer.BufferSource;
import iobuffer.ByteOptions;
import iobuffer.BufferSegment;

public abstract class BufferHelpers {

    /**
     * Lowercase hex digit bytes, so HEX_DIGITS[n] is the character for a value n from 0 to 15; for
     * example, 10 gives 'a'.
     */
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(textencoding.Charsets.UTF_8);
        c_2.i("(this as java.lang.String).getBytes(charset)", bytes);
        HEX_DIGITS = bytes;
    }

    /**
     * Reads {@code limit} bytes as a line and skips the terminator that follows it,
     * dropping a trailing '\r' when the line ends with "\r\n".
     */
    public static final String readLineFromSource(BufferSource source, long limit) {
        long channelLimit;
        c_2.j("<this>", source);
        // The limit > 0 test keeps an empty line from probing index -1. For example, with "ab\r\n"
        // and limit 3, byte 2 is '\r', so "ab" is read and two bytes are skipped.
        if (limit > 0 && source.getByte(limit - 1) == (byte) '\r') {
            channelLimit = limit - 1;
            String result = source.readString(channelLimit);
            source.skip(2L);
            return result;
        }
        // With no '\r' before the terminator, the whole prefix is the line and only the single
        // terminator byte is skipped.
        String result = source.readString(limit);
        source.skip(1L);
        return result;
    }

    /**
     * Walks the options trie against the buffered bytes and returns the index of the matching option.
     * When no option matches, the longest matched prefix index (or -1) is returned; when the data runs
     * out before a decision, -2 is returned if {@code selectTruncated} is set.
     */
    public static final int select(BufferSource source, ByteOptions options, boolean selectTruncated) {
        c_2.j("<this>", source);
        c_2.j("options", options);
        BufferSegment head = source.head;
        // An empty buffer is treated like data running out at the root node.
        if (head == null) {
            return selectTruncated ? -2 : -1;
        }

        BufferSegment seg = head;
        byte[] data = seg.data;
        int pos = seg.pos;
        int end = seg.limit;

        int triePos = 0;
        int prefixIndex = -1;

        outer_loop:
        while (true) {
            // Each node begins with a kind/size word and the option index that node completes, or
            // -1 if it completes none. The last completed index is kept as the fallback result.
            int scanOrSelect = options.trie[triePos++];
            int next = options.trie[triePos++];
            if (next != -1) {
                prefixIndex = next;
            }

            // seg becomes null once the ring wraps back to head, so the data is exhausted here.
            if (seg == null) break;

            if (scanOrSelect < 0) {
                // A negative word marks a scan node: the next -scanOrSelect trie bytes must all
                // match in order.
                int trieLimit = triePos + (scanOrSelect * -1);

                while (true) {
                    int readByte = data[pos++] & 0xff;
                    boolean atLimit = (++triePos == trieLimit);
                    if (readByte != options.trie[triePos - 1]) {
                        return prefixIndex;
                    }

                    if (pos == end) {
                        c_2.g(seg);
                        seg = seg.next;
                        c_2.g(seg);
                        pos = seg.pos;
                        end = seg.limit;
                        data = seg.data;
                        // Wrapping to head means the data ended. If scan bytes remain, the match
                        // is truncated; otherwise the node is complete.
                        if (seg == head) {
                            if (!atLimit) break outer_loop;
                            seg = null;
                        }
                    }
                    if (atLimit) break;
                }

                // After a scan node's bytes comes a single next-node word.
                next = options.trie[triePos++];
            } else {
                int readByte = data[pos++] & 0xff;
                // A positive word is a select node with that many candidate bytes. Each candidate
                // pairs by position with a next word stored scanOrSelect entries later. If no
                // candidate equals the byte, the best prefix so far is returned.
                int trieLimit = triePos + scanOrSelect;
                while (true) {
                    if (triePos == trieLimit) return prefixIndex;
                    if (readByte == options.trie[triePos]) break;
                    triePos++;
                }
                next = options.trie[triePos + scanOrSelect];

                if (pos == end) {
                    seg = seg.next;
                    c_2.g(seg);
                    pos = seg.pos;
                    end = seg.limit;
                    data = seg.data;
                    if (seg == head) {
                        seg = null;
                    }
                }
            }

            // A non-negative next is a final option index. A negative next is the negated trie
            // offset of the following node.
            if (next >= 0) return next;
            triePos = -next;
        }

        // Reached only when the data ran out. With selectTruncated unset, the longest complete
        // prefix index is reported instead.
        return selectTruncated ? -2 : prefixIndex;
    }
}
