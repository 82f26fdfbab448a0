/*
 * Packs one of twenty kinds of deferred work into a single Runnable. The kind field picks a branch
 * in run, and the three Object slots hold that branch's receiver and arguments, each cast back to
 * the type the branch expects. The branches deliver a typeface or value to a callback, run a
 * Callable and post its result back through a Handler, complete a task source, acknowledge a cloud
 * message, replay lifecycle callbacks, do measurement database and service work, finish a job,
 * attach a view, and pace crash report sends. Any kind outside 0 to 19 falls through to
 * alignArrow, which places a balloon tooltip's arrow next to its card. The constructors take their
 * arguments in different orders, so which slot a value lands in depends on the constructor that
 * built the task.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.datastore.preferences.protobuf.n1_2;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzd;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.i4;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.m2_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.internal.measurement.t4;
import com.google.android.gms.internal.measurement.w_2;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzbc;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowOrientationRules;
import com.skydoves.balloon.Balloon;

import measurement.ConfigStore;
import measurement.EventConverter;
import measurement.JobFinisher;
import measurement.LogChannel;
import measurement.LoggableId;
import measurement.MeasurementCore;
import measurement.MeasurementDatabase;
import measurement.MeasurementLogger;
import measurement.MeasurementServiceClient;
import measurement.MeasurementServiceHandler;
import measurement.ParamUtils;
import measurement.ReferrerConnection;
import measurement.ReferrerServiceClient;
import measurement.SignupServiceHolder;
import measurement.WorkerScheduler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import viewsupport.ViewAnimatorRegistry;
import viewsupport.ViewSupport;

import app.misc.MiscUtils;
import misc.MyTunesAdapter;
import misc.ResultSource;

import work.WorkProcessor;
import work.WorkToken;

import messaging.DirectExecutor;
import messaging.LatchListener;
import messaging.MessengerClient;
import messaging.MessengerRequest;

import lifecycle.CallbackFragment;

import fonts.FontCallbackHolder;
import callbacks.ValueConsumer;
import common.StateHolder;
import async.BackgroundTask;
import completion.CompletionSource;
import checks.Checks;
import tooltip.BalloonSettings;
import layout.ViewAttacher;
import sending.ReportQueue;
import reports.CrashReport;

/**
 * A task holds no state beyond its kind and three slots; run reads them once, and nothing else in
 * the class caches results between runs.
 */
public final class DispatchTask implements Runnable {
    /**
     * Branch selector read by run: values 0 to 19 name a case and any other value runs alignArrow.
     * It is not final, so it can be changed after construction and before run.
     */
    public int kind;
    /**
     * Slot whose type depends on kind. For example, kind 2 keeps the Handler here, kind 6 the
     * CallbackFragment, kind 19 the ReportQueue, and alignArrow the anchor View.
     */
    public final Object third;
    /**
     * Slot whose type depends on kind. For example, kind 1 keeps the ValueConsumer here, kind 2
     * the Callable, and alignArrow the arrow image view.
     */
    public final Object first;
    /**
     * Slot whose type depends on kind. For example, kind 1 keeps the value handed to the consumer,
     * kind 2 the consumer that later receives the result, and alignArrow the Balloon.
     */
    public final Object second;

    /**
     * The argument order is third, first, kind, second. Kind 2 relies on it: new
     * DispatchTask(this, consumer, 1, result) stores consumer in first and result in second, which
     * is exactly what kind 1 reads.
     */
    public DispatchTask(Object third, Object first, int kind, Object second) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Places the arrow view from first against the card of the balloon in second, relative to the
     * anchor view in third. Unless the rules are ALIGN_FIXED, it may first flip the orientation
     * stored in the balloon's settings. That change stays in the settings object, and the switch
     * below reads the possibly updated value.
     */
    private final void alignArrow() {
        Balloon balloon = (Balloon) this.second;
        balloon.getClass();
        View anchor = (View) this.third;
        BalloonSettings settings = balloon.S;
        if (settings.arrowOrientationRules != ArrowOrientationRules.ALIGN_FIXED) {
            Rect rect = new Rect();
            // The anchor's visible rectangle is taken in global coordinates and compared with the
            // screen location of the balloon content, where location[1] is the content's top edge.
            anchor.getGlobalVisibleRect(rect);
            int[] location = new int[]{0, 0};
            balloon.M.getContentView().getLocationOnScreen(location);
            ArrowOrientation orientation = settings.arrowOrientation;
            // flip the arrow when the balloon ended up on the other side of the anchor
            if (orientation == ArrowOrientation.TOP && location[1] < rect.bottom) {
                // For example, with orientation TOP, a content top at y 300 and an anchor bottom
                // at y 420, 300 < 420 holds, so the arrow becomes BOTTOM. The BOTTOM case flips
                // the other way when the content top lies below the anchor's top.
                settings.arrowOrientation = ArrowOrientation.BOTTOM;
            } else if (orientation == ArrowOrientation.BOTTOM && location[1] > rect.top) {
                settings.arrowOrientation = ArrowOrientation.TOP;
            }
            // Called on every non-fixed path, whether or not the orientation changed.
            balloon.n();
        }
        // The ordinal order of ArrowOrientation decides the branch. Each branch sets a rotation
        // and places the arrow against one card edge, overlapping that edge by one pixel. The
        // other coordinate comes from Balloon.c or Balloon.d with the anchor and balloon.
        switch (balloon.S.arrowOrientation.ordinal()) {
            case 0: {
                AppCompatImageView arrow = (AppCompatImageView) this.first;
                arrow.setRotation(180.0f);
                arrow.setX(Balloon.c(anchor, balloon));
                View card = balloon.K.e;
                com.google.android.material.datepicker.c_2.i("binding.balloonCard", card);
                float cardY = card.getY();
                View card2 = balloon.K.e;
                com.google.android.material.datepicker.c_2.i("binding.balloonCard", card2);
                // The arrow starts at the card's bottom edge minus one. For example, a card y of
                // 100 and a height of 80 give an arrow y of 179. Only this branch also sets the
                // arrow's elevation.
                arrow.setY(cardY + card2.getHeight() - 1);
                float elevation = balloon.S.arrowElevation;
                WeakHashMap animators = ViewAnimatorRegistry.animators;
                ViewSupport.setElevation(arrow, elevation);
                break;
            }
            case 1: {
                AppCompatImageView arrow = (AppCompatImageView) this.first;
                arrow.setRotation(0.0f);
                arrow.setX(Balloon.c(anchor, balloon));
                View card = balloon.K.e;
                com.google.android.material.datepicker.c_2.i("binding.balloonCard", card);
                // The arrow sits above the card, so its last row overlaps the card's top row. For
                // example, a card y of 100 and an arrowSize of 12 give 100 - 12 + 1 = 89.
                arrow.setY(card.getY() - balloon.S.arrowSize + 1);
                break;
            }
            case 2: {
                AppCompatImageView arrow = (AppCompatImageView) this.first;
                arrow.setRotation(-90.0f);
                View card = balloon.K.e;
                com.google.android.material.datepicker.c_2.i("binding.balloonCard", card);
                // The arrow sits left of the card and reaches one pixel into its left edge,
                // mirroring the branch above.
                arrow.setX(card.getX() - balloon.S.arrowSize + 1);
                arrow.setY(Balloon.d(anchor, balloon));
                break;
            }
            case 3: {
                AppCompatImageView arrow = (AppCompatImageView) this.first;
                arrow.setRotation(90.0f);
                View card = balloon.K.e;
                com.google.android.material.datepicker.c_2.i("binding.balloonCard", card);
                float cardX = card.getX();
                View card2 = balloon.K.e;
                com.google.android.material.datepicker.c_2.i("binding.balloonCard", card2);
                // The arrow starts at the card's right edge minus one. For example, a card x of 40
                // and a width of 200 give an arrow x of 239.
                arrow.setX(cardX + card2.getWidth() - 1);
                arrow.setY(Balloon.d(anchor, balloon));
                break;
            }
        }
    }

    @Override
    public final void run() {
        // Each case casts the slots to its own types, so a task built with the wrong kind or slot
        // order fails here with a ClassCastException.
        switch (this.kind) {
            case 0: {
                FontCallbackHolder holder = (FontCallbackHolder) this.first;
                Typeface typeface = (Typeface) this.second;
                i4 callback = (i4) holder.callback;
                // A typeface delivered while the holder has no callback is dropped without error.
                if (callback != null) {
                    callback.F(typeface);
                }
                return;
            }
            // Hands second to the consumer in first. This is also the follow-up task that kind 2
            // posts.
            case 1:
                ((ValueConsumer) this.first).accept(this.second);
                return;
            case 2: {
                Object result = null;
                try {
                    result = ((Callable) this.first).call();
                } catch (Exception ignored) {
                    // a failed call hands null to the consumer
                }
                // The Callable runs on the thread executing this task. The consumer is not called
                // here: a kind 1 task carrying the result is posted to the Handler in third, so
                // the consumer runs on that Handler's thread.
                ValueConsumer consumer = (ValueConsumer) this.second;
                ((Handler) this.third).post(new DispatchTask(this, consumer, 1, result));
                return;
            }
            // Kind 3 comes from the WorkProcessor constructor, which stores the processor, token
            // and extras in first, second and third.
            case 3:
                ((WorkProcessor) this.first).startWork((WorkToken) this.second, (StateHolder) this.third);
                return;
            case 4: {
                // Completes the CompletionSource in second with the Callable's value. A
                // CancellationException instead marks the underlying task cancelled, and any other
                // exception becomes the source's failure.
                Object source = this.second;
                androidx.activity.b_2.z(this.first);
                try {
                    ((CompletionSource) source).setResult(((Callable) this.third).call());
                } catch (CancellationException cancellation) {
                    // Under the task's lock, a task that is not yet complete is flagged complete
                    // and cancelled, then its waiters are woken and its listeners notified, all
                    // before the lock is released.
                    BackgroundTask task = (BackgroundTask) ((CompletionSource) source).task;
                    boolean cancelled = false;
                    synchronized (task.lock) {
                        if (!task.complete) {
                            task.complete = true;
                            task.cancelled = true;
                            task.lock.notifyAll();
                            task.notifyListeners();
                            cancelled = true;
                        }
                    }
                    if (!cancelled) {
                        // A task that was already complete cannot be cancelled. This
                        // IllegalStateException is thrown from a catch clause, so the sibling
                        // catch below does not handle it, and it leaves run.
                        throw new IllegalStateException("Cannot cancel a completed task.");
                    }
                } catch (Exception e) {
                    ((CompletionSource) source).setException(e);
                }
                return;
            }
            case 5: {
                // Acknowledges a cloud message. An empty message id skips sending and uses
                // MiscUtils.forResult(null). Otherwise a bundle with the message id, an optional
                // product id and supports_message_handled is sent through the MessengerClient.
                CloudMessage cloudMessage = (CloudMessage) this.second;
                MyTunesAdapter forResult;
                if (TextUtils.isEmpty(cloudMessage.d())) {
                    forResult = MiscUtils.forResult(null);
                } else {
                    Bundle data = new Bundle();
                    data.putString("google.message_id", cloudMessage.d());
                    Intent intent = cloudMessage.K;
                    Integer productId = null;
                    // The product id is copied only when the intent carries the extra, so the
                    // default of 0 passed to getIntExtra is never stored.
                    if (intent.hasExtra("google.product_id")) {
                        productId = intent.getIntExtra("google.product_id", 0);
                    }
                    if (productId != null) {
                        data.putInt("google.product_id", productId);
                    }
                    Context context = (Context) this.first;
                    data.putBoolean("supports_message_handled", true);
                    MessengerClient client = MessengerClient.getInstance(context);
                    int requestId;
                    // The counter is advanced under the client's monitor, so concurrent senders
                    // get distinct ids. For example, two tasks racing on a counter at 7 receive 7
                    // and 8.
                    synchronized (client) {
                        requestId = client.nextRequestId++;
                    }
                    forResult = client.send(new MessengerRequest(requestId, 2, data, 0));
                }
                // The latch in third gets a LatchListener on the result in both paths, including
                // the empty-id path.
                CountDownLatch latch = (CountDownLatch) this.third;
                forResult.addListener(DirectExecutor.INSTANCE, new LatchListener(0, latch));
                return;
            }
            case 6: {
                // Brings the callback in first up to the fragment's current lifecycleState by
                // calling its steps in order. A state above 0 calls d with the bundle saved under
                // the key in second; 2 or more adds g, 3 or more adds e, 4 or more adds h, and 5
                // or more only calls getClass. For example, state 3 runs d, g, e.
                CallbackFragment fragment = (CallbackFragment) this.third;
                int state = fragment.lifecycleState;
                Object callback = this.first;
                if (state > 0) {
                    Bundle saved = fragment.savedState;
                    // A missing saved state, or a missing key in it, passes a null bundle to d.
                    Bundle bundle = saved != null ? saved.getBundle((String) this.second) : null;
                    ((LifecycleCallback) callback).d(bundle);
                }
                if (fragment.lifecycleState >= 2) {
                    ((LifecycleCallback) callback).g();
                }
                if (fragment.lifecycleState >= 3) {
                    ((LifecycleCallback) callback).e();
                }
                if (fragment.lifecycleState >= 4) {
                    ((LifecycleCallback) callback).h();
                }
                if (fragment.lifecycleState >= 5) {
                    ((LifecycleCallback) callback).getClass();
                }
                return;
            }
            case 7: {
                // The same replay as kind 6, reading the state from K0 and the saved bundle from
                // L0 of the zzd in third.
                zzd fragment = (zzd) this.third;
                int state = fragment.K0;
                Object callback = this.first;
                if (state > 0) {
                    Bundle saved = fragment.L0;
                    Bundle bundle = saved != null ? saved.getBundle((String) this.second) : null;
                    ((LifecycleCallback) callback).d(bundle);
                }
                if (fragment.K0 >= 2) {
                    ((LifecycleCallback) callback).g();
                }
                if (fragment.K0 >= 3) {
                    ((LifecycleCallback) callback).e();
                }
                if (fragment.K0 >= 4) {
                    ((LifecycleCallback) callback).h();
                }
                if (fragment.K0 >= 5) {
                    ((LifecycleCallback) callback).getClass();
                }
                return;
            }
            case 8: {
                // Both calls below insist on the measurement worker thread before any work is
                // done. With a service present, one request carrying package_name is sent and a
                // Bundle is read back; with no service, only a warning is logged.
                ReferrerConnection connection = (ReferrerConnection) this.third;
                ReferrerServiceClient client = connection.client;
                String packageName = connection.packageName;
                i0_2 service = (i0_2) this.first;
                MeasurementCore core = client.core;
                WorkerScheduler scheduler = core.scheduler;
                MeasurementCore.checkComponent(scheduler);
                scheduler.checkOnWorkerThread();
                MeasurementLogger logger = core.logger;
                if (service != null) {
                    Bundle query = new Bundle();
                    query.putString("package_name", packageName);
                    try {
                        j0_2 binder = (j0_2) service;
                        Parcel request = binder.c();
                        f0_2.c(request, query);
                        Parcel reply = binder.F(request, 1);
                        // The Bundle is read from reply before reply is recycled. A null Bundle is
                        // logged as an error but not acted on otherwise, and any exception from
                        // the exchange is logged with its message.
                        Bundle response = (Bundle) f0_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                        if (response == null) {
                            MeasurementCore.checkComponent(logger);
                            logger.error.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        MeasurementCore.checkComponent(logger);
                        logger.error.logValue("Exception occurred while retrieving the Install Referrer", e.getMessage());
                    }
                } else {
                    MeasurementCore.checkComponent(logger);
                    logger.warning.log("Attempting to use Install Referrer Service while it is not initialized");
                }
                // After either path the worker thread is checked again and the branch throws
                // IllegalStateException, so kind 8 never returns normally from run.
                WorkerScheduler scheduler2 = client.core.scheduler;
                MeasurementCore.checkComponent(scheduler2);
                scheduler2.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 9: {
                // Stores default event parameters for the app id in second. The Bundle in third is
                // copied, cleaned, encoded to bytes and written as one row of
                // default_event_params, all on the worker thread checked just below.
                MeasurementServiceHandler handler = (MeasurementServiceHandler) this.first;
                String appId = (String) this.second;
                Bundle parameters = (Bundle) this.third;
                MeasurementDatabase database = handler.engine.M;
                com.google.android.gms.measurement.internal.b_2.t(database);
                database.checkOnWorkerThread();
                database.checkInitialized();
                MeasurementCore core = (MeasurementCore) database.core;
                Checks.checkNotEmpty(appId);
                Checks.checkNotEmpty("dep");
                TextUtils.isEmpty("");
                zzbc eventParams;
                if (parameters != null && !parameters.isEmpty()) {
                    // Entries are removed through an iterator over the copy's key set, so the
                    // caller's Bundle is left as it was.
                    Bundle copy = new Bundle(parameters);
                    Iterator<String> iterator = copy.keySet().iterator();
                    while (iterator.hasNext()) {
                        String name = iterator.next();
                        // An entry with a null name is logged and removed.
                        if (name == null) {
                            MeasurementLogger nameLogger = core.logger;
                            MeasurementCore.checkComponent(nameLogger);
                            nameLogger.error.log("Param name can't be null");
                            iterator.remove();
                            continue;
                        }
                        ParamUtils utils = core.utils;
                        MeasurementCore.checkPresent(utils);
                        // A value that normalizes to null is logged with its formatted name and
                        // removed. Otherwise the normalized value is written back under the same
                        // name.
                        Object value = utils.normalizeParamValue(name, copy.get(name));
                        if (value == null) {
                            MeasurementLogger valueLogger = core.logger;
                            MeasurementCore.checkComponent(valueLogger);
                            String formattedName = core.logFormatter.formatParamName(name);
                            valueLogger.warning.logValue("Param value can't be null", formattedName);
                            iterator.remove();
                            continue;
                        }
                        ParamUtils utils2 = core.utils;
                        MeasurementCore.checkPresent(utils2);
                        utils2.putParam(copy, name, value);
                    }
                    eventParams = new zzbc(copy);
                } else {
                    // A null or empty Bundle gives an empty parameter set, which is still encoded
                    // and stored.
                    eventParams = new zzbc(new Bundle());
                }
                EventConverter converter = database.converter();
                e3_2 bundleBuilder = f3_2.E();
                bundleBuilder.h();
                f3_2.B(0L, (f3_2) bundleBuilder.L);
                n1_2 keys = new n1_2(eventParams);
                // Each remaining key becomes one param entry whose value is set by
                // converter.setParamValue. checkNotNull fails if a key somehow has no value.
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    i3_2 paramBuilder = j3_2.F();
                    paramBuilder.m(key);
                    Object paramValue = eventParams.K.get(key);
                    Checks.checkNotNull(paramValue);
                    converter.setParamValue(paramBuilder, paramValue);
                    bundleBuilder.l(paramBuilder);
                }
                // The length of data is the encoded size logged next.
                byte[] data = ((f3_2) bundleBuilder.f()).c();
                MeasurementLogger logger = database.logger();
                String formattedId = database.logFormatter().formatId(appId);
                Integer size = Integer.valueOf(data.length);
                logger.verbose.logValues(formattedId, size, "Saving default event parameters, appId, data size");
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", appId);
                contentValues.put("parameters", data);
                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
                    // conflicts on a constraint is replaced. A -1 return and an SQLiteException
                    // are both logged, so storage errors never leave run.
                    if (database.writableDatabase().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1L) {
                        database.logger().error.logValue("Failed to insert default event parameters (got -1). appId", MeasurementLogger.wrapAppId(appId));
                    }
                } catch (SQLiteException e) {
                    MeasurementLogger errorLogger = database.logger();
                    LoggableId wrappedId = MeasurementLogger.wrapAppId(appId);
                    errorLogger.error.logValues(wrappedId, e, "Error storing default event parameters. appId");
                }
                return;
            }
            case 10: {
                // After handler.engine.Y(), the value from M.a() of the conditional property
                // decides the call: null goes to p, anything else to G, both with the zzo app data
                // in second.
                MeasurementServiceHandler handler = (MeasurementServiceHandler) this.third;
                handler.engine.Y();
                zzae conditionalProperty = (zzae) this.first;
                Object value = conditionalProperty.M.a();
                Object appData = this.second;
                if (value == null) {
                    handler.engine.p(conditionalProperty, (zzo) appData);
                } else {
                    handler.engine.G(conditionalProperty, (zzo) appData);
                }
                return;
            }
            case 11: {
                // After handler.engine.Y(), passes the zzbd in first and the string in second to
                // r.
                MeasurementServiceHandler handler = (MeasurementServiceHandler) this.third;
                handler.engine.Y();
                handler.engine.r((zzbd) this.first, (String) this.second);
                return;
            }
            case 12: {
                MeasurementServiceHandler handler = (MeasurementServiceHandler) this.third;
                zzbd event = (zzbd) this.first;
                handler.getClass();
                boolean filtered = false;
                // A _cmp event whose _cis parameter is referrer broadcast or referrer API is
                // logged as filtered. It is then rebuilt as _cmpx with the same parameters and
                // other fields, and the rebuilt event takes the rest of the path.
                if ("_cmp".equals(event.K)) {
                    zzbc params = event.L;
                    if (params != null && params.K.size() != 0) {
                        String source = params.K.getString("_cis");
                        if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                            filtered = true;
                        }
                    }
                }
                if (filtered) {
                    LogChannel debugLog = handler.engine.h().debug;
                    debugLog.logValue("Event has been filtered ", event.toString());
                    event = new zzbd("_cmpx", event.L, event.M, event.N);
                }
                String eventName = event.K;
                zzo appData = (zzo) this.second;
                com.google.android.gms.measurement.internal.b_2 engine = handler.engine;
                ConfigStore configStore = engine.K;
                EventConverter converter = engine.Q;
                com.google.android.gms.measurement.internal.b_2.t(configStore);
                String appId = appData.K;
                boolean hasEesConfig = false;
                // EES handling applies only when a config exists for the app id and its r() is not
                // zero. An empty app id always skips it.
                if (!TextUtils.isEmpty(appId)) {
                    m2_2 config = (m2_2) configStore.configs.get(appId);
                    if (config != null && config.r() != 0) {
                        hasEesConfig = true;
                    }
                }
                // Without such a config, the event goes straight to handleEvent unchanged.
                if (!hasEesConfig) {
                    handler.handleEvent(event, appData);
                    return;
                }
                LogChannel verboseLog = engine.h().verbose;
                String configAppId = appData.K;
                verboseLog.logValue("EES config found for", configAppId);
                ConfigStore configStore2 = engine.K;
                com.google.android.gms.measurement.internal.b_2.t(configStore2);
                w_2 evaluator = TextUtils.isEmpty(configAppId) ? null : (w_2) configStore2.evaluators.lookup(configAppId);
                // A config without a loaded evaluator also falls back to handling the event
                // unchanged.
                if (evaluator == null) {
                    engine.h().verbose.logValue("EES not loaded for", configAppId);
                    handler.handleEvent(event, appData);
                    return;
                }
                boolean applied = false;
                try {
                    com.google.android.gms.measurement.internal.b_2.t(converter);
                    // The evaluator gets a c_2 built from the event name, replaced by
                    // t4.z(eventName, i4.d, i4.b) when that returns non-null, plus N and the
                    // parameter map. A zzc error is logged and leaves applied false.
                    HashMap paramMap = EventConverter.toParamMap(event.L.i(), true);
                    String mappedName = t4.z(eventName, i4.d, i4.b);
                    String evaluatedName = mappedName == null ? eventName : mappedName;
                    applied = evaluator.b(new com.google.android.gms.internal.measurement.c_2(evaluatedName, event.N, paramMap));
                } catch (zzc e) {
                    engine.h().error.logValues(appData.L, eventName, "EES error. appId, eventName");
                }
                // When evaluation failed or returned false, the original event is handled as is,
                // and created events are not looked at.
                if (!applied) {
                    engine.h().verbose.logValue("EES was not applied to event", eventName);
                    handler.handleEvent(event, appData);
                    return;
                }
                StateHolder state = evaluator.c;
                // The evaluator's state keeps the current and original events. When they differ,
                // the current one is converted back and handled in place of the original.
                boolean edited = !((com.google.android.gms.internal.measurement.c_2) state.current)
                        .equals((com.google.android.gms.internal.measurement.c_2) state.original);
                StateHolder state2 = evaluator.c;
                if (edited) {
                    engine.h().verbose.logValue("EES edited event", eventName);
                    com.google.android.gms.measurement.internal.b_2.t(converter);
                    handler.handleEvent(EventConverter.toEvent((com.google.android.gms.internal.measurement.c_2) state2.current), appData);
                } else {
                    handler.handleEvent(event, appData);
                }
                // Events created during evaluation are handled after the main event, in list
                // order, each with the same app data.
                if (!((List) evaluator.c.created).isEmpty()) {
                    for (com.google.android.gms.internal.measurement.c_2 createdEvent : (List<com.google.android.gms.internal.measurement.c_2>) state2.created) {
                        LogChannel createdLog = engine.h().verbose;
                        String createdName = createdEvent.a;
                        createdLog.logValue("EES logging created event", createdName);
                        com.google.android.gms.measurement.internal.b_2.t(converter);
                        handler.handleEvent(EventConverter.toEvent(createdEvent), appData);
                    }
                }
                return;
            }
            case 13: {
                // After handler.engine.Y(), a property whose a() is null goes to w with its L
                // field; otherwise the whole property goes to s. Both calls get the app data in
                // second.
                MeasurementServiceHandler handler = (MeasurementServiceHandler) this.third;
                handler.engine.Y();
                zzno property = (zzno) this.first;
                Object value = property.a();
                Object appData = this.second;
                if (value == null) {
                    handler.engine.w(property.L, (zzo) appData);
                } else {
                    handler.engine.s(property, (zzo) appData);
                }
                return;
            }
            case 14: {
                Object appData = this.first;
                Object callback = this.second;
                // Fetches the app instance id from the service only when analytics storage consent
                // is granted. A fetched non-null id is saved in identity and preferences; denied
                // consent clears both.
                MeasurementServiceClient client = (MeasurementServiceClient) this.third;
                String appInstanceId = null;
                // the callback always receives the id, null when it could not be fetched
                try {
                    if (client.preferences().consent().isAnalyticsStorageGranted()) {
                        SignupServiceHolder signupServiceHolder = client.service;
                        if (signupServiceHolder == null) {
                            client.logger().error.log("Failed to get app instance id");
                        } else {
                            Checks.checkNotNull((zzo) appData);
                            appInstanceId = signupServiceHolder.getAppInstanceId((zzo) appData);
                            if (appInstanceId != null) {
                                client.identity().setAppInstanceId(appInstanceId);
                                client.preferences().appInstanceId.set(appInstanceId);
                            }
                            // Runs after every successful service call, even when the returned id
                            // is null.
                            client.afterServiceCall();
                        }
                    } else {
                        client.logger().notice.log("Analytics storage consent denied; will not get app instance id");
                        client.identity().setAppInstanceId(null);
                        client.preferences().appInstanceId.set(null);
                    }
                } catch (RemoteException e) {
                    client.logger().error.logValue("Failed to get app instance id", e);
                } finally {
                    // This call in finally also covers a RemoteException and a missing service; in
                    // both cases the id passed is still null.
                    client.results().returnString(appInstanceId, (t0_2) callback);
                }
                return;
            }
            case 15: {
                // The same fetch as kind 14, but the id is published in the AtomicReference. The
                // whole branch holds the reference's monitor, so notify is legal and a waiter that
                // wakes sees the value already set.
                AtomicReference reference = (AtomicReference) this.first;
                synchronized (reference) {
                    MeasurementServiceClient client = (MeasurementServiceClient) this.third;
                    try {
                        if (client.preferences().consent().isAnalyticsStorageGranted()) {
                            SignupServiceHolder signupServiceHolder = client.service;
                            if (signupServiceHolder == null) {
                                client.logger().error.log("Failed to get app instance id");
                                // Returning here still runs the finally block, so the waiter is
                                // woken with the reference unchanged.
                                return;
                            }
                            Checks.checkNotNull((zzo) this.second);
                            reference.set(signupServiceHolder.getAppInstanceId((zzo) this.second));
                            String appInstanceId = (String) reference.get();
                            if (appInstanceId != null) {
                                client.identity().setAppInstanceId(appInstanceId);
                                client.preferences().appInstanceId.set(appInstanceId);
                            }
                            client.afterServiceCall();
                        } else {
                            client.logger().notice.log("Analytics storage consent denied; will not get app instance id");
                            client.identity().setAppInstanceId(null);
                            client.preferences().appInstanceId.set(null);
                            // Denied consent publishes null.
                            reference.set(null);
                        }
                    } catch (RemoteException e) {
                        // On a RemoteException the reference keeps whatever it held before, and
                        // the waiter is still woken.
                        client.logger().error.logValue("Failed to get app instance id", e);
                    } finally {
                        // wake the thread waiting for the id
                        reference.notify();
                    }
                }
                return;
            }
            case 16: {
                Object appData = this.first;
                // Sends the Bundle in second with the app data in first to the service. A missing
                // service or a RemoteException is only logged.
                MeasurementServiceClient client = (MeasurementServiceClient) this.third;
                SignupServiceHolder signupServiceHolder = client.service;
                if (signupServiceHolder == null) {
                    client.logger().error.log("Failed to send default event parameters to service");
                } else {
                    try {
                        Checks.checkNotNull((zzo) appData);
                        signupServiceHolder.sendDefaultEventParameters((Bundle) this.second, (zzo) appData);
                    } catch (RemoteException e) {
                        client.logger().error.logValue("Failed to send default event parameters to service", e);
                    }
                }
                return;
            }
            case 17: {
                // Logs that the last upload request was processed, then finishes the job through
                // the context held in jobHelper.L. That context must implement JobFinisher, or the
                // cast throws ClassCastException.
                com.google.android.gms.measurement.internal.a_2 jobHelper = (com.google.android.gms.measurement.internal.a_2) this.first;
                MeasurementLogger logger = (MeasurementLogger) this.second;
                JobParameters jobParameters = (JobParameters) this.third;
                jobHelper.getClass();
                logger.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobFinisher) ((Context) jobHelper.L)).finishJob(jobParameters);
                return;
            }
            // Attaches the view in first to the FrameLayout in second through the ViewAttacher in
            // third.
            case 18:
                ((ViewAttacher) this.third).attach((View) this.first, (FrameLayout) this.second);
                return;
            case 19: {
                // Sends the report, resets the tracker counter to zero, then sleeps for a computed
                // delay, so the thread running this task is held for that long after each send.
                ReportQueue queue = (ReportQueue) this.third;
                CrashReport report = (CrashReport) this.first;
                queue.sendReport(report, (ResultSource) this.second);
                ((AtomicInteger) queue.tracker.counter).set(0);
                // For example, a ratePerMinute of 10, a base of 2 and a backoffExponent of 3 give
                // 60000 / 10 * 8 = 48000 ms, logged as 48.00 s. Any result above 3600000 ms is
                // capped at one hour.
                double min = Math.min(3600000.0d, 60000.0d / queue.ratePerMinute * Math.pow(queue.base, queue.backoffExponent()));
                String message = "Delay for: " + String.format(Locale.US, "%.2f", Double.valueOf(min / 1000.0d)) + " s for report: " + report.reportId;
                // Level 3 is Log.DEBUG, so the delay message is built every time but written only
                // when debug logging is enabled for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    // The cast drops the fractional milliseconds of the delay.
                    Thread.sleep((long) min);
                } catch (InterruptedException ignored) {
                    // an interrupted delay simply ends early
                }
                return;
            }
            default:
                // Any kind outside 0 to 19, including negative values, positions the balloon
                // arrow.
                alignArrow();
                return;
        }
    }

    /**
     * The argument order is first, second, third, kind, unlike the constructor above. Swapping the
     * two constructors silently moves values between slots and shows only as a ClassCastException
     * in run.
     */
    public DispatchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind at 3, so run calls startWork with the processor, token and extras.
     */
    public DispatchTask(WorkProcessor processor, WorkToken token, StateHolder extras) {
        this.kind = 3;
        com.google.android.material.datepicker.c_2.j("processor", processor);
        this.first = processor;
        this.second = token;
        this.third = extras;
    }

    /**
     * Delegates to the third, first, kind, second constructor, so the queue lands in third, the
     * report in first and the source in second, which are the slots kind 19 reads.
     */
    public DispatchTask(ReportQueue queue, CrashReport report, ResultSource source) {
        this(queue, report, 19, source);
    }
}
