/*
 * Holds one map: either a new mutable map picked by an int flag or a read-only copy of an options
 * builder's entries.
 */
package com.bumptech.glide;

import config.OptionsBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class i_2 {
    public final Map a;

    public i_2(int i) {
        // 2 selects an insertion-ordered map
        if (i != 2) {
            this.a = new HashMap();
        } else {
            this.a = new LinkedHashMap();
        }
    }

    public i_2(OptionsBuilder builder) {
        // The HashMap copy keeps this map apart from later changes to builder.options, and the
        // unmodifiable wrapper rejects writes.
        this.a = Collections.unmodifiableMap(new HashMap(builder.options));
    }
}
