/*
 * Static helpers grouped in one class: a check that enqueuing a work chain keeps workers with
 * content URI triggers within a configured limit, a tail scan that finds a zip central directory,
 * pssh box parsing and MP4 file type sniffing, phone number normalization limited to calling codes
 * 970 and 972, a first-match child view search, and a lookup of the current process name. The
 * helpers do not call one another, except that j builds on i. Only f touches the static process
 * fields; it fills them lazily and keeps them across calls. Two abstract methods, one returning a
 * float for an object and one taking an object and a float, are left to subclasses.
 */
package com.bumptech.glide;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.e2;
import androidx.emoji2.text.z_2;
import androidx.fragment.app.c0_2;
import androidx.work.impl.WorkDatabase;

import binding.LayoutDaysBinding;

import collections.ListOps;

import com.google.android.exoplayer2.upstream.AssetDataSource$AssetDataSourceException;
import com.google.android.exoplayer2.upstream.ContentDataSource$ContentDataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource$FileDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource$HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource$RawResourceDataSourceException;
import com.google.android.exoplayer2.upstream.UdpDataSource$UdpDataSourceException;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink$CacheDataSinkException;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil$PhoneNumberType;
import com.google.i18n.phonenumbers.PhoneNumberUtil$ValidationResult;
import com.google.i18n.phonenumbers.Phonenumber$PhoneNumber;

import concurrent.ResultFuture;

import drm.PsshBox;

import extractor.MediaInput;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipException;

import mediautil.ByteReader;
import mediautil.Logger;

import persistence.SearchServiceHolder;
import persistence.TermsServiceHolder;

import strings.StringUtils;

import textutil.FaqRepository;

import work.QueuedWork;
import work.WorkConfiguration;

import workdao.PlanApiHolderA;

import workimpl.WorkChain;

public abstract class c_2 {
    public static LayoutDaysBinding a;
    // cached name of the current process
    public static String j;
    // cached id of the current process
    public static int k;
    // MP4 brands accepted as compatible, as four-character codes
    public static final int[] b = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793,
            1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462,
            862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808,
            1297305174, 1684175153, 1769172332, 1885955686};
    public static final byte[] c = {48, 49, 53, 0};
    public static final byte[] d = {48, 49, 48, 0};
    public static final byte[] e = {48, 48, 57, 0};
    public static final byte[] f = {48, 48, 53, 0};
    public static final byte[] g = {48, 48, 49, 0};
    public static final byte[] h = {48, 48, 49, 0};
    public static final byte[] i = {48, 48, 50, 0};

    /**
     * Throws when enqueuing the continuation would push the number of workers with
     * content URI triggers over the configured limit.
     */
    public static final void a(WorkDatabase workDatabase, WorkConfiguration configuration, WorkChain continuation) {
        // Counts workers with content URI triggers in the given chain and in its parent chains that
        // are not enqueued yet, then checks the stored
        // count only when that number is above zero, so chains without such workers never touch
        // the database.
        int count;
        com.google.android.material.datepicker.c_2.j("configuration", configuration);
        com.google.android.material.datepicker.c_2.j("continuation", continuation);
        // pending is used as a stack, popping from the end, so the walk is depth first. A parent
        // reached through two children is pushed, and its work counted, once for each.
        ArrayList pending = c0_2.X(new WorkChain[]{continuation});
        int total = 0;
        while (!pending.isEmpty()) {
            WorkChain current = (WorkChain) ListOps.removeLast(pending);
            List work = current.work;
            com.google.android.material.datepicker.c_2.i("current.work", work);
            Iterable<QueuedWork> iterable = work;
            // For an empty collection this shortcut gives zero without creating an iterator. Any
            // other iterable goes through the loop, which also gives zero when it has no elements.
            if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                count = 0;
            } else {
                count = 0;
                for (QueuedWork request : iterable) {
                    // count grows only for requests with content URI triggers. The increment sits
                    // inside the overflow test, so the exception fires only when the int wraps
                    // past Integer.MAX_VALUE to a negative value.
                    if (request.workSpec.constraints.hasContentUriTriggers() && (count = count + 1) < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            // total sums the counts of every chain walked. For example, a chain with two triggered
            // requests and one unenqueued parent holding one more gives 3.
            total += count;
            List<WorkChain> parents = current.parents;
            if (parents != null) {
                for (WorkChain parent : parents) {
                    // Enqueued parents are not walked, so only the given chain and its unenqueued
                    // ancestors add to total.
                    if (!parent.isEnqueued()) {
                        pending.add(parent);
                    }
                }
            }
        }
        if (total == 0) {
            return;
        }
        PlanApiHolderA dao = workDatabase.u();
        dao.getClass();
        TermsServiceHolder query = TermsServiceHolder.acquire(0, "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)");
        SearchServiceHolder database = (SearchServiceHolder) dao.database;
        database.beforeQuery();
        Cursor cursor = e_2.s(database, query);
        int enqueued = 0;
        // The cursor and the query are released in finally, so both are freed even when reading
        // throws. A result with no rows leaves enqueued at 0.
        try {
            if (cursor.moveToFirst()) {
                enqueued = cursor.getInt(0);
            }
        } finally {
            cursor.close();
            query.release();
        }
        int limit = configuration.contentUriTriggerWorkersLimit;
        // Only a strictly larger sum throws, so reaching the limit exactly is allowed. For
        // example, with limit 8 and 6 already enqueued, a total of 2 passes and a total of 3
        // throws.
        if (enqueued + total > limit) {
            throw new IllegalArgumentException(StringUtils.concat(androidx.activity.b_2.s("Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: ", limit, ";\nalready enqueued count: ", enqueued, ";\ncurrent enqueue operation count: "), total, ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."));
        }
    }

    /**
     * Scans backwards from the end of the file for the End Of Central Directory record
     * and returns the central directory's size and offset.
     */
    public static z_2 b(RandomAccessFile randomAccessFile) throws IOException {
        // 22 is the size of the End Of Central Directory record without its trailing comment. The
        // last offset where the record can start is therefore 22 bytes before the end, and a
        // shorter file cannot hold one.
        long length = randomAccessFile.length() - 22;
        if (length < 0) {
            throw new ZipException("File too short to be a zip file: " + randomAccessFile.length());
        }
        long stopOffset = 0L;
        // The record's comment is at most 65535 bytes, so the scan stops 65536 bytes before the
        // last possible start, or at offset 0 for smaller files. For example, a 100000-byte file
        // is scanned from 99978 down to 34442.
        long earliest = length - 65536;
        if (earliest >= 0) {
            stopOffset = earliest;
        }
        // Zip fields are little-endian, while RandomAccessFile.readInt reads big-endian. The
        // signature constant is therefore reversed once here instead of reversing every read.
        int reverseBytes = Integer.reverseBytes(101010256);
        do {
            randomAccessFile.seek(length);
            if (randomAccessFile.readInt() == reverseBytes) {
                // The four skipped shorts are the two disk numbers and the two entry counts, which
                // leaves the file pointer on the directory size and then its offset.
                randomAccessFile.skipBytes(2);
                randomAccessFile.skipBytes(2);
                randomAccessFile.skipBytes(2);
                randomAccessFile.skipBytes(2);
                z_2 directory = new z_2();
                // Each 32-bit field is byte-reversed and then masked to an unsigned long, so
                // values past Integer.MAX_VALUE stay positive.
                directory.b = Integer.reverseBytes(randomAccessFile.readInt()) & 4294967295L;
                directory.a = 4294967295L & Integer.reverseBytes(randomAccessFile.readInt());
                return directory;
            }
            // The scan steps back one byte at a time because the comment length, and with it the
            // record's position, can be any value.
            length--;
        } while (length >= stopOffset);
        throw new ZipException("End Of Central Directory signature not found");
    }

    /** Looks up the id below each direct child of the given view group. */
    public static View c(int i, View view) {
        // A view that is not a group has no children to search, so the result is null even when
        // the view itself carries the id.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        int index = 0;
        while (index < childCount) {
            // findViewById on a child also matches the child itself, so a direct child with the id
            // is found. Children are tried in index order and the first hit wins.
            View findViewById = viewGroup.getChildAt(index).findViewById(i);
            if (findViewById != null) {
                return findViewById;
            }
            index++;
        }
        return null;
    }

    public static Drawable d(Context context, int i) {
        return e2.c().e(context, i);
    }

    /**
     * Returns the formatted number when it parses as a possible mobile number with calling
     * code 970 or 972, otherwise null. Numbers without a country prefix get 970.
     */
    public static String e(String str) {
        try {
            com.google.i18n.phonenumbers.a_2 phoneUtil = com.google.i18n.phonenumbers.a_2.d();
            com.google.android.material.datepicker.c_2.i("getInstance(...)", phoneUtil);
            boolean addPrefix = true;
            // These checks decide whether 970 is prepended. Input starting with 970, 972 or + is
            // left as it is, and anything else gets 970; for example 599123456 becomes
            // 970599123456 and is then parsed as +970599123456.
            if (str != null && FaqRepository.startsWith(str, "970", false)) {
                addPrefix = false;
            }
            if (addPrefix && (str == null || !FaqRepository.startsWith(str, "972", false))) {
                if (str != null && FaqRepository.startsWith(str, "+", false)) {
                    addPrefix = false;
                }
                if (addPrefix) {
                    str = "970".concat(str);
                }
            }
            com.google.android.material.datepicker.c_2.g(str);
            // A + is added unless one is already present, so the digits are read as an
            // international number that carries its own calling code.
            Phonenumber$PhoneNumber number = phoneUtil.q(kotlin.text.c_2.S(str, "+") ? str : "+".concat(str));
            if (number.K) {
                int countryCode = number.L;
                if ((countryCode == 970 || countryCode == 972) && phoneUtil.l(number)) {
                    PhoneNumberUtil$PhoneNumberType type = PhoneNumberUtil$PhoneNumberType.MOBILE;
                    String nationalNumber = com.google.i18n.phonenumbers.a_2.g(number);
                    int callingCode = number.L;
                    PhoneNumberUtil$ValidationResult result;
                    // A calling code missing from phoneUtil.b counts as INVALID_COUNTRY_CODE,
                    // which is not one of the two accepted results, so the method returns null.
                    if (!phoneUtil.b.containsKey(callingCode)) {
                        result = PhoneNumberUtil$ValidationResult.INVALID_COUNTRY_CODE;
                    } else {
                        result = com.google.i18n.phonenumbers.a_2.s(nationalNumber, phoneUtil.f(callingCode, phoneUtil.j(callingCode)), type);
                    }
                    // IS_POSSIBLE_LOCAL_ONLY is accepted as well, so a number whose length is only
                    // dialable locally still yields a formatted result.
                    if (result == PhoneNumberUtil$ValidationResult.IS_POSSIBLE
                            || result == PhoneNumberUtil$ValidationResult.IS_POSSIBLE_LOCAL_ONLY) {
                        return phoneUtil.c(number);
                    }
                }
            }
        } catch (NumberParseException ignored) {
        }
        // This line is reached on a parse failure or when any check rejects the number, so callers
        // get null instead of an exception.
        return null;
    }

    /** Returns a future that already holds the given throwable. */
    public static ResultFuture h(Throwable error) {
        ResultFuture future = new ResultFuture();
        // getClass() throws NullPointerException for a null error before the future is touched.
        error.getClass();
        future.setResult(error, null);
        return future;
    }

    /** Parses a pssh box; returns null when the data is not a well-formed box of version 0 or 1. */
    public static PsshBox i(byte[] atomData) {
        ByteReader reader = new ByteReader(atomData);
        // 32 bytes is the smallest version 0 box: size, type, the version and flags word, a
        // 16-byte system id and the data size field.
        if (reader.limit < 32) {
            return null;
        }
        reader.setPosition(0);
        // the box size must match the data and the type must be "pssh"
        if (reader.readInt() != reader.limit - reader.position + 4 || reader.readInt() != 1886614376) {
            return null;
        }
        // The version is the top byte of the full-box header word; the low 24 bits hold the flags
        // and are dropped.
        int version = (reader.readInt() >> 24) & 255;
        if (version > 1) {
            androidx.activity.b_2.A("Unsupported pssh version: ", version, "PsshAtomUtil");
            return null;
        }
        // The two longs are read in order as the most and then the least significant half of the
        // system id.
        UUID uuid = new UUID(reader.readLong(), reader.readLong());
        if (version == 1) {
            // skip the key ids
            reader.skipBytes(reader.readUnsignedIntToInt() * 16);
        }
        int dataSize = reader.readUnsignedIntToInt();
        // The data must fill the rest of the buffer exactly, so both trailing bytes and a
        // truncated payload yield null.
        if (dataSize != reader.limit - reader.position) {
            return null;
        }
        byte[] schemeData = new byte[dataSize];
        reader.readBytes(schemeData, 0, dataSize);
        return new PsshBox(uuid, version, schemeData);
    }

    /** Returns the scheme data of the pssh box when its system id equals the given one. */
    public static byte[] j(UUID uuid, byte[] atomData) {
        PsshBox box = i(atomData);
        if (box == null) {
            return null;
        }
        UUID boxUuid = (UUID) box.uuid;
        // A box for another system id returns null, after both ids are passed to Logger.log.
        if (uuid.equals(boxUuid)) {
            return (byte[]) box.schemeData;
        }
        Logger.log("PsshAtomUtil", "UUID mismatch. Expected: " + uuid + ", got: " + boxUuid + ".");
        return null;
    }

    /**
     * Peeks at the leading boxes of the input and reports whether it carries a compatible
     * file type and matches the expected fragmentation.
     */
    public static boolean l(MediaInput input, boolean fragmented, boolean acceptHeif) throws AssetDataSource$AssetDataSourceException,
            ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException,
            HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException,
            UdpDataSource$UdpDataSourceException, CacheDataSink$CacheDataSinkException, EOFException,
            InterruptedIOException {
        long length = input.getLength();
        // At most the first 4096 bytes are scanned, or fewer when the input length is known and
        // smaller. An unknown length of -1 falls back to 4096.
        int searchLength = (int) (length != -1L && length <= 4096L ? length : 4096L);
        ByteReader buffer = new ByteReader(64);
        int bytesSearched = 0;
        boolean foundGoodFileType = false;
        boolean isFragmented = false;
        while (bytesSearched < searchLength) {
            buffer.reset(8);
            // When peekFully returns false the loop ends and control goes straight to the final
            // check.
            if (!input.peekFully(buffer.data, 0, 8, true)) {
                break;
            }
            long atomSize = buffer.readUnsignedInt();
            int atomType = buffer.readInt();
            int headerSize = 8;
            if (atomSize == 1L) {
                // 64-bit size follows the type
                input.peek(buffer.data, 8, 8);
                headerSize = 16;
                buffer.setLimit(16);
                atomSize = buffer.readLong();
            } else if (atomSize == 0L) {
                // the box runs to the end of the input
                long inputLength = input.getLength();
                if (inputLength != -1L) {
                    // Example: a box whose header starts at 200 in a 1000-byte input leaves the
                    // peek position at 208, giving 1000 - 208 + 8 = 800, which covers the header
                    // and the rest of the input.
                    atomSize = inputLength - input.getPeekPosition() + headerSize;
                }
            }
            long headerLength = headerSize;
            // A size smaller than the box's own header is malformed, so the input is rejected
            // outright.
            if (atomSize < headerLength) {
                return false;
            }
            bytesSearched += headerSize;
            // "moov": search its children as well
            if (atomType == 1836019574) {
                // Only the header is counted as searched and no payload is skipped, so the next
                // pass reads moov's first child. The limit grows by the box size but never past a
                // known input length.
                searchLength += (int) atomSize;
                if (length != -1L && searchLength > length) {
                    searchLength = (int) length;
                }
                continue;
            }
            // "moof" or "mvex"
            if (atomType == 1836019558 || atomType == 1836475768) {
                // The first moof or mvex box decides fragmentation and ends the scan, so an ftyp
                // only counts if it came before it.
                isFragmented = true;
                break;
            }
            // A box whose payload reaches the search limit ends the scan without being read. For
            // example, with limit 4096, 100 bytes searched after this header and a size of 4100,
            // 100 + 4092 >= 4096.
            if (bytesSearched + atomSize - headerLength >= searchLength) {
                break;
            }
            int atomDataSize = (int) (atomSize - headerLength);
            bytesSearched += atomDataSize;
            // "ftyp"
            if (atomType == 1718909296) {
                // A payload under 8 bytes cannot hold both the major brand and the minor version,
                // so the input is rejected.
                if (atomDataSize < 8) {
                    return false;
                }
                buffer.reset(atomDataSize);
                input.peek(buffer.data, 0, atomDataSize);
                // Each 4-byte slot is visited: slot 0 is the major brand, slot 1 the minor version
                // and the rest are compatible brands. A trailing 1 to 3 bytes are ignored.
                int brandCount = atomDataSize / 4;
                for (int index = 0; index < brandCount; index++) {
                    if (index == 1) {
                        // skip the minor version
                        buffer.skipBytes(4);
                    } else {
                        int brand = buffer.readInt();
                        // any "3gp" brand, or "heic" when allowed
                        boolean compatible = brand >>> 8 == 3368816 || (brand == 1751476579 && acceptHeif);
                        if (!compatible) {
                            // The brand is checked against b by a linear scan. A match sets the
                            // flag, and the break below then stops the brand loop as well.
                            for (int candidate : b) {
                                if (candidate == brand) {
                                    compatible = true;
                                    break;
                                }
                            }
                        }
                        if (compatible) {
                            foundGoodFileType = true;
                            break;
                        }
                    }
                }
                // An ftyp without any accepted brand rejects the input at once, without looking
                // for fragment boxes.
                if (!foundGoodFileType) {
                    return false;
                }
            } else if (atomDataSize != 0) {
                // Other payloads are skipped in the peek stream so the next header lines up. A
                // zero-length payload needs no skip.
                input.skipPeek(atomDataSize);
            }
        }
        // Both conditions must hold. For example, a compatible ftyp followed by moof passes only
        // when fragmented is true, and input with no ftyp in range fails either way.
        return foundGoodFileType && fragmented == isFragmented;
    }

    /** Returns the name of the current process, read from /proc before API 28. */
    public static String f() {
        // A null result from the /proc read leaves j null, so a later call tries again, while the
        // pid stays cached in k.
        if (j == null) {
            // Application.getProcessName exists from API 28, so older releases read the process
            // command line instead.
            if (Build.VERSION.SDK_INT >= 28) {
                j = Application.getProcessName();
            } else {
                int pid = k;
                // A zero pid means k has not been filled yet.
                if (pid == 0) {
                    pid = android.os.Process.myPid();
                    k = pid;
                }
                String name = null;
                if (pid > 0) {
                    BufferedReader reader = null;
                    try {
                        String path = "/proc/" + pid + "/cmdline";
                        // Disk reads are allowed only while the reader is opened, and the earlier
                        // policy is restored in finally even if opening fails.
                        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                        try {
                            reader = new BufferedReader(new FileReader(path));
                        } finally {
                            StrictMode.setThreadPolicy(policy);
                        }
                        // String.trim removes all characters up to U+0020 from both ends, which
                        // includes NUL bytes at the ends of the command line.
                        name = reader.readLine().trim();
                    } catch (IOException ignored) {
                        // an unreadable cmdline leaves the name unknown
                    } finally {
                        // reader is still null here when opening the file failed.
                        c0_2.p(reader);
                    }
                }
                j = name;
            }
        }
        return j;
    }

    public abstract float g(Object obj);

    public abstract void k(Object obj, float f10);
}
