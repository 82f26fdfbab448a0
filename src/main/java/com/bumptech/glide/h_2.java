/*
 * A context wrapper that carries the parts passed to its constructor: array store, target factory,
 * callback, map, list, engine, component map and an int. The k_2 argument is kept only inside a
 * LazySupplier, and a() returns the supplier's value cast to j_2.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import callback.BoundCallback;

import java.util.List;
import java.util.Map;

import pool.ArrayStore;

import request.RequestSettings;

import supplier.LazySupplier;

import target.TargetFactory;

public final class h_2 extends ContextWrapper {
    public static final a_2 k = new a_2();
    public RequestSettings j;
    public final BoundCallback d;
    public final ArrayStore a;
    public final TargetFactory c;
    public final List e;
    public final Map f;
    public final com.bumptech.glide.load.engine.b_2 g;
    public final i_2 h;
    public final int i;
    public final LazySupplier b;

    public h_2(Context context, ArrayStore arrayStore, k_2 forgotPassRepository, TargetFactory targetFactory, BoundCallback callback, androidx.collection.ArrayMap arrayMap, List list, com.bumptech.glide.load.engine.b_2 engine, i_2 componentMap, int i) {
        // The wrapper's base is the application context, not the context passed in.
        super(context.getApplicationContext());
        this.a = arrayStore;
        this.c = targetFactory;
        this.d = callback;
        this.e = list;
        this.f = arrayMap;
        this.g = engine;
        this.h = componentMap;
        this.i = i;
        this.b = new LazySupplier(forgotPassRepository);
    }

    public final j_2 a() {
        // The cast expects the supplier to yield a j_2; any other value throws ClassCastException
        // here.
        return (j_2) this.b.get();
    }
}
