/*
 * Mutable holder of loader settings: stores, executors, sizing and monitor factories are public
 * fields that callers fill in. A map and an options builder are created with each instance, and l
 * is fixed at 4.
 */
package com.bumptech.glide;

import cache.DiskStoreFactory;
import cache.MemoryStore;

import callback.BoundCallback;

import config.OptionsBuilder;

import executor.TaskExecutor;

import java.util.List;

import monitor.MonitorFactory;

import pool.ArrayStore;
import pool.BitmapStore;

import sizing.SizeCalculator;

public final class g_2 {
    public com.bumptech.glide.load.engine.b_2 c;
    public BitmapStore d;
    public ArrayStore e;
    public MemoryStore f;
    public TaskExecutor g;
    public TaskExecutor h;
    public DiskStoreFactory i;
    public SizeCalculator j;
    public MonitorFactory k;
    public MonitorFactory n;
    public TaskExecutor o;
    public List p;
    public final androidx.collection.ArrayMap a = new androidx.collection.ArrayMap();
    public final OptionsBuilder b = new OptionsBuilder(1);
    public final int l;
    public final BoundCallback m;

    public g_2() {
        l = 4;
        // this escapes before the constructor finishes. At that point only a, b and l are set, and
        // every other field is still null.
        m = new BoundCallback(15, this);
    }
}
