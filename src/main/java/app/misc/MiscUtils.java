/*
 * Static helpers for several unrelated jobs: creating, combining and blocking on MyTunesAdapter
 * tasks; guarding Kotlin collection and function casts; rendering and copying Kotlin type names
 * and types; encoding durations; sizing sync frames from code tables; and drawable, elevation and
 * executor setup for Android views. The task helpers share one flow: tasks are built by callAsync,
 * forResult or forException, combined by whenAllCompleted and whenAllVarargs, and waited on by
 * awaitTask or awaitTaskWithTimeout, both of which read the outcome through getResultOrThrow. The
 * class is abstract because the compare-and-set hooks for ResolvableFuture waiters, listeners and
 * values are left to subclasses. It also implements TransitionImpl through getGoneOffset.
 */
package app.misc;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.c0_2;

import com.facebook.imagepipeline.request.ImageRequest;
import com.google.android.gms.internal.measurement.t4;
import com.google.android.material.datepicker.c_2;
import com.skydoves.balloon.Balloon;

import app.annotations.Annotations;
import app.annotations.EmptyAnnotations;
import app.attributes.AttributeUtils;
import app.base.FunctionBase;
import app.base.ThreadChecks;
import app.cache.CacheResult;
import app.callables.CallableMember;
import app.collections.MutableMarker;
import app.collections.ReadOnlyCollectionMarker;
import app.collections.ReadOnlyListMarker;
import app.collections.ReadOnlyMapMarker;
import app.collections.ReadOnlySetMarker;
import app.concurrent.SwitchingExecutor;
import app.continuations.ResultsContinuation;
import app.coroutine.Continuation;
import app.coroutine.CoroutineContext;
import app.coroutine.Element;
import app.coroutine.Key;
import app.defaults.AnnotationDefaults;
import app.drawable.DrawableCompat;
import app.elevation.ElevationOverlay;
import app.errors.ConstructedType;
import app.functions.Callback;
import app.functions.ConsumerFunction;
import app.functions.Function2;
import app.functions.Function4;
import app.functions.Function6;
import app.functions.OptionsCallback;
import app.futures.FutureListener;
import app.futures.ResolvableFuture;
import app.futures.Waiter;
import app.generated.FunctionN;
import app.handlers.HandlerExecutor;
import app.imaging.ImageRequestConfig;
import app.io.BufferSource;
import app.jobs.DefaultDispatcher;
import app.keys.DispatcherKey;
import app.lambdas.Function0;
import app.layout.LayoutStrategy;
import app.markers.FunctionMarker;
import app.names.Name;
import app.ranges.IntRange;
import app.ranges.IntRangeIterator;
import app.ranges.LongProgression;
import app.ranges.LongRange;
import app.reflect.PlanApiHolderA;
import app.rendering.SpecialNames;
import app.reporting.ReportApiHolder;
import app.scopes.ScopeCoroutine;
import app.scopes.ScopeImpl;
import app.shape.AlternateCornerTreatment;
import app.shape.DefaultCornerTreatment;
import app.shape.ShapeDrawable;
import app.shape.ShapeState;
import app.shape.ShapeTreatment;
import app.strings.StringUtils;
import app.sync.LatchCallback;
import app.tasks.TaskRunnable;
import app.text.StringExtensions;
import app.threads.NamedThreadFactory;
import app.time.DurationConfig;
import app.time.DurationConstants;
import app.tooltip.BalloonAction;
import app.transition.TransitionImpl;
import app.types.FlexibleType;
import app.types.KotlinType;
import app.types.SimpleType;
import app.types.TypeAttributes;
import app.types.UnwrappedType;
import app.util.DialogHolder;
import app.viewcompat.ElevationCompat;
import app.viewcompat.ViewState;

import java.io.EOFException;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.time.DurationUnit;

public abstract class MiscUtils implements TransitionImpl {
    public static final SwitchingExecutor MODE_THREE_EXECUTOR = new SwitchingExecutor(3);
    public static final SwitchingExecutor MODE_FOUR_EXECUTOR = new SwitchingExecutor(4);
    public static final int[] BLOCKS_PER_FRAME = {1, 2, 3, 6};
    public static final int[] SAMPLE_RATES = {48000, 44100, 32000};
    public static final int[] HALF_SAMPLE_RATES = {24000, 22050, 16000};
    public static final int[] CHANNEL_COUNTS = {2, 1, 2, 3, 3, 4, 4, 5};
    /**
     * BITRATES and FRAME_SIZES_44100 both have 19 entries, and getSyncFrameSize indexes both with
     * frameSizeCode / 2, so valid frame-size codes run from 0 to 37.
     */
    public static final int[] BITRATES = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512,
            576, 640};
    public static final int[] FRAME_SIZES_44100 = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696,
            835, 975, 1114, 1253, 1393};

    /**
     * Both constructors ignore their argument and set no state.
     */
    public MiscUtils(int mode) {}

    public MiscUtils(Object source) {}

    /**
     * Returns the task at once, without waiting for the executor to run anything; the TaskRunnable
     * is given both the task and the callable. A null executor is rejected before any task is
     * created.
     */
    public static MyTunesAdapter callAsync(Callable callback, Executor executor) {
        if (executor == null) {
            throw new NullPointerException("Executor must not be null");
        }
        MyTunesAdapter result = new MyTunesAdapter();
        executor.execute(new TaskRunnable(result, callback, 9));
        return result;
    }

    /**
     * Builds a new task and sets its result straight away, so callers get a task that already
     * holds the value.
     */
    public static MyTunesAdapter forResult(Object obj) {
        MyTunesAdapter result = new MyTunesAdapter();
        result.setResult(obj);
        return result;
    }

    /**
     * Same as forResult, except the new task holds the given exception instead of a value.
     */
    public static MyTunesAdapter forException(Exception exception) {
        MyTunesAdapter result = new MyTunesAdapter();
        result.setException(exception);
        return result;
    }

    /**
     * Throws when the argument count differs from the member's parameter count; for example, 2
     * parameters and 3 args give "Callable expects 2 arguments, but 3 were provided."
     */
    public static void checkArgumentCount(CallableMember member, Object[] args) {
        c_2.j("args", args);
        if (DialogHolder.parameterCount(member) != args.length) {
            throw new IllegalArgumentException(StringUtils.appendAndBuild(new StringBuilder("Callable expects ")
                    .append(DialogHolder.parameterCount(member)).append(" arguments, but "), args.length,
                    " were provided."));
        }
    }

    /**
     * An empty varargs call returns a task holding an empty list. Otherwise the array is viewed as
     * a list, whenAllCompleted waits for every task, and a ResultsContinuation built from the same
     * collection runs on ApiClient.continuationExecutor to produce the final value.
     */
    public static MyTunesAdapter whenAllVarargs(RemoteConfigResult... remoteConfigResultArr) {
        if (remoteConfigResultArr.length == 0) {
            return forResult(Collections.emptyList());
        }
        Collection collection = Arrays.asList(remoteConfigResultArr);
        HandlerExecutor executor = ApiClient.continuationExecutor;
        return collection != null && !collection.isEmpty()
                ? whenAllCompleted((List) collection).continueWith(executor, new ResultsContinuation(1, collection))
                : forResult(Collections.emptyList());
    }

    /**
     * Blocks a worker thread until the task finishes. Every throwable, including
     * InterruptedException from the latch and ExecutionException from getResultOrThrow, leaves
     * through rethrowUnchecked, so this method declares no checked exceptions.
     */
    public static Object awaitTask(RemoteConfigResult API) {
        try {
            ThreadChecks.checkNotMainThread("Must not be called on the main application thread");
            ThreadChecks.checkWorkerThread();
            if (API == null) throw new NullPointerException("Task must not be null");
            // A task that is already complete is read at once, with no listener registered.
            if (API.isComplete()) {
                return getResultOrThrow(API);
            }
            LatchCallback latchCallback = new LatchCallback((StringUtils) null);
            SwitchingExecutor executor = ApiClient.listenerExecutor;
            API.addSuccessListener(executor, latchCallback);
            API.addFailureListener(executor, latchCallback);
            // One LatchCallback is registered for success, failure and cancellation, so the await
            // below returns whichever way the task ends.
            API.addCancelListener(executor, latchCallback);
            ((CountDownLatch) latchCallback.latch).await();
            return getResultOrThrow(API);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Wraps the name in backticks when it is in SpecialNames.keywords, is empty, holds any
     * character other than a letter, digit or underscore, or starts with a code point that cannot
     * begin a Java identifier. For example, "foo_1" stays plain, while "my-name" and "1abc" become
     * "`my-name`" and "`1abc`".
     */
    public static String renderName(Name name) {
        c_2.j("<this>", name);
        String rendered = name.asString();
        c_2.i("asString(...)", rendered);
        boolean backtickNeeded = SpecialNames.keywords.contains(rendered);
        boolean invalidCharacterFound = false;
        if (!backtickNeeded) {
            int i = 0;
            // Scans character by character and stops at the first one that is not a letter, digit
            // or '_'.
            while (true) {
                if (i >= rendered.length()) {
                    break;
                }
                char charAt = rendered.charAt(i);
                if (!Character.isLetterOrDigit(charAt) && charAt != '_') {
                    invalidCharacterFound = true;
                    break;
                } else {
                    i++;
                }
            }
            if (invalidCharacterFound || rendered.length() == 0
                    || !Character.isJavaIdentifierStart(rendered.codePointAt(0))) {
                backtickNeeded = true;
            } else {
                backtickNeeded = false;
            }
        } else {
            backtickNeeded = true;
        }
        if (backtickNeeded) {
            String quoted = name.asString();
            c_2.i("asString(...)", quoted);
            return "`".concat(quoted) + "`";
        }
        String plain = name.asString();
        c_2.i("asString(...)", plain);
        return plain;
    }

    /**
     * Treats the element as a one-entry context: it returns itself only when its key equals the
     * requested key, and null otherwise.
     */
    public static Element getElement(Element element, Key key) {
        c_2.j("key", key);
        return !c_2.d(element.getKey(), key) ? null : element;
    }

    /**
     * Removing the element's own key leaves the empty context; any other key leaves the element
     * unchanged.
     */
    public static CoroutineContext minusKey(Element element, Key key) {
        c_2.j("key", key);
        return c_2.d(element.getKey(), key) ? EmptyCoroutineContext.K : element;
    }

    /**
     * An object that carries MutableMarker without ReadOnlyCollectionMarker fails with a
     * ClassCastException naming kotlin.collections.MutableCollection; anything else is returned as
     * is.
     */
    public static Collection asMutableCollection(AbstractCollection getTaskRunnableCount) {
        if ((getTaskRunnableCount instanceof MutableMarker) && (!(getTaskRunnableCount instanceof ReadOnlyCollectionMarker))) {
            throwClassCast("kotlin.collections.MutableCollection", getTaskRunnableCount);
            // throwClassCast always throws, so this statement is never reached; it only ends the
            // branch for the compiler.
            throw null;
        }
        return getTaskRunnableCount;
    }

    // Frame size for the given sample-rate and size codes, or -1 if a code is out of range.
    public static int getSyncFrameSize(int sampleRateCode, int frameSizeCode) {
        // Each pair of frame-size codes shares one table row; for example, codes 6 and 7 both read
        // row 3.
        int halfCode = frameSizeCode / 2;
        // Rejects sample-rate codes outside 0..2 and frame-size codes outside 0..37 before any
        // array is indexed.
        if (sampleRateCode >= 0 && sampleRateCode < 3 && frameSizeCode >= 0 && halfCode < 19) {
            int sampleRate = SAMPLE_RATES[sampleRateCode];
            if (sampleRate == 44100) {
                int frameSize = FRAME_SIZES_44100[halfCode];
                // At 44100 Hz the odd code of a pair adds one unit before doubling; for example,
                // code 3 reads row 1 (87) and gives (1 + 87) * 2 = 176, while code 2 gives 174.
                return (frameSizeCode % 2 + frameSize) * 2;
            }
            // For the other two rates the size comes straight from the bitrate row; code 4 reads
            // 48, giving 48 * 6 = 288 at 32000 and 48 * 4 = 192 at 48000.
            int bitrate = BITRATES[halfCode];
            if (sampleRate == 32000) {
                return bitrate * 6;
            }
            return bitrate * 4;
        }
        return -1;
    }

    /**
     * Returns a state set that contains state_checked and never changes the input array. The scan
     * stops at the first state_checked, which returns the same array, or at the first 0 slot,
     * which is filled in a clone; for example, {a, 0, 0} becomes {a, checked, 0}.
     */
    public static int[] withCheckedState(int[] states) {
        for (int i = 0; i < states.length; i++) {
            int state = states[i];
            if (state == android.R.attr.state_checked) {
                return states;
            }
            if (state == 0) {
                int[] copy = (int[]) states.clone();
                copy[i] = android.R.attr.state_checked;
                return copy;
            }
        }
        // With neither state_checked nor a free 0 slot, the set grows by one; for example, {a, b}
        // becomes {a, b, checked}.
        int[] extended = Arrays.copyOf(states, states.length + 1);
        extended[states.length] = android.R.attr.state_checked;
        return extended;
    }

    /**
     * Folds a lower and upper rendered bound into one string. Both must start with their prefixes;
     * the lower tail is then appended to foldedPrefix. For example, "MutableList<X>" with prefix
     * "Mutable", "List<X>?" with prefix "", and foldedPrefix "(Mutable)" give tails "List<X>" and
     * "List<X>?". These differ only by nullability, so the result is "(Mutable)List<X>!". In every
     * other case the result is null.
     */
    public static final String mapStrings(String lowerRendered, String lowerPrefix, String upperRendered,
                                          String upperPrefix, String foldedPrefix) {
        c_2.j("lowerRendered", lowerRendered);
        c_2.j("lowerPrefix", lowerPrefix);
        c_2.j("upperRendered", upperRendered);
        c_2.j("upperPrefix", upperPrefix);
        c_2.j("foldedPrefix", foldedPrefix);
        if (StringExtensions.startsWith(lowerRendered, lowerPrefix, false)
                && StringExtensions.startsWith(upperRendered, upperPrefix, false)) {
            String substring = lowerRendered.substring(lowerPrefix.length());
            c_2.i("substring(...)", substring);
            String substring2 = upperRendered.substring(upperPrefix.length());
            c_2.i("substring(...)", substring2);
            String folded = foldedPrefix.concat(substring);
            if (c_2.d(substring, substring2)) {
                return folded;
            }
            if (isNullableUpperBound(substring, substring2)) {
                return folded + '!';
            }
        }
        return null;
    }

    /**
     * True when lower equals upper with every '?' removed, when upper is lower plus "?", or when
     * upper is "(" + lower + ")?". The last form covers tails such as "(A) -> B" against "((A) ->
     * B)?".
     */
    public static final boolean isNullableUpperBound(String lower, String upper) {
        c_2.j("lower", lower);
        c_2.j("upper", upper);
        return c_2.d(lower, StringExtensions.replace(upper, "?", "")) || (StringExtensions.endsWith(upper, "?") && c_2.d(lower.concat("?"), upper)) || c_2.d("(" + lower + ")?", upper);
    }

    /**
     * Packs a duration into a long whose lowest bit selects the unit: nanoseconds shifted left
     * once (bit 0) or milliseconds shifted left once plus 1 (bit 1). For example, 5 SECONDS
     * becomes 5000000000 ns, which encodes as 10000000000.
     */
    public static final long toDurationFromInt(int value, DurationUnit durationUnit) {
        c_2.j("unit", durationUnit);
        // For SECONDS and finer units, any int value is taken as nanoseconds without a range
        // check.
        if (durationUnit.compareTo(DurationUnit.SECONDS) <= 0) {
            long nanos = DialogHolder.convertDuration(value, durationUnit, DurationUnit.NANOSECONDS) << 1;
            // Touches the duration classes so that they get initialized.
            int sentinel = DurationConstants.SENTINEL;
            int mode = DurationConfig.MODE;
            return nanos;
        }
        long longValue = value;
        // For coarser units, the nanosecond bound is converted into the caller's unit, so the
        // range check below compares values in that unit.
        long limit = DialogHolder.convertDuration(4611686018426999999L, DurationUnit.NANOSECONDS, durationUnit);
        LongProgression range = new LongRange(-limit, limit);
        if (-limit <= longValue && longValue <= range.last) {
            long nanos = DialogHolder.convertDuration(longValue, durationUnit, DurationUnit.NANOSECONDS) << 1;
            int sentinel = DurationConstants.SENTINEL;
            int mode = DurationConfig.MODE;
            return nanos;
        }
        // Values outside the bound are stored in milliseconds instead of nanoseconds.
        DurationUnit durationUnit2 = DurationUnit.MILLISECONDS;
        c_2.j("targetUnit", durationUnit2);
        long convert = durationUnit2.K.convert(longValue, durationUnit.K);
        // Clamping to plus or minus 4611686018427387903 keeps convert << 1 plus the tag bit inside
        // the long range.
        long bound = -4611686018427387903L;
        if (convert >= -4611686018427387903L) {
            bound = 4611686018427387903L;
            if (convert > 4611686018427387903L) {
                convert = bound;
            }
        } else {
            convert = bound;
        }
        int sentinel = DurationConstants.SENTINEL;
        int mode = DurationConfig.MODE;
        return (convert << 1) + 1;
    }

    /**
     * Handles only finished tasks: a success returns the result, and a cancellation throws
     * CancellationException. Any other outcome wraps the task's exception in ExecutionException.
     * The cancel check casts to MyTunesAdapter, so a non-successful task of another
     * RemoteConfigResult type fails with ClassCastException.
     */
    public static Object getResultOrThrow(RemoteConfigResult proxyTask) throws ExecutionException {
        if (proxyTask.isSuccessful()) {
            return proxyTask.getResult();
        }
        if (((MyTunesAdapter) proxyTask).canceled) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(proxyTask.getException());
    }

    /**
     * Adds a DefaultDispatcher only when the context has no element under DispatcherKey.KEY, so
     * the scope's context always holds a dispatcher.
     */
    public static final ScopeImpl createScope(CoroutineContext executable) {
        return new ScopeImpl(executable.get(DispatcherKey.KEY) == null ? executable.plus(new DefaultDispatcher(null)) : executable);
    }

    /**
     * Checks every entry for null before registering anything, so a bad list throws without
     * attaching listeners to any task. A single Listener sized to the task count is shared by all
     * tasks and all three outcomes. A null or empty list gives a task already holding null.
     */
    public static MyTunesAdapter whenAllCompleted(List remoteConfigResultList) {
        if (remoteConfigResultList != null && !remoteConfigResultList.isEmpty()) {
            Iterator it = remoteConfigResultList.iterator();
            while (it.hasNext()) {
                if (((RemoteConfigResult) it.next()) == null) {
                    throw new NullPointerException("null tasks are not accepted");
                }
            }
            MyTunesAdapter result = new MyTunesAdapter();
            Listener listener = new Listener(remoteConfigResultList.size(), result);
            Iterator it2 = remoteConfigResultList.iterator();
            while (it2.hasNext()) {
                RemoteConfigResult proxyTask = (RemoteConfigResult) it2.next();
                SwitchingExecutor executor = ApiClient.listenerExecutor;
                proxyTask.addSuccessListener(executor, listener);
                proxyTask.addFailureListener(executor, listener);
                proxyTask.addCancelListener(executor, listener);
            }
            return result;
        }
        return forResult((Object) null);
    }

    /**
     * Unwraps the type and requires the result to be a SimpleType; any other unwrapped form, such
     * as a FlexibleType, throws IllegalStateException.
     */
    public static final SimpleType asSimpleType(KotlinType type) {
        c_2.j("<this>", type);
        UnwrappedType unwrap = type.getUnwrapped();
        SimpleType simpleType = unwrap instanceof SimpleType ? (SimpleType) unwrap : null;
        if (simpleType != null) {
            return simpleType;
        }
        throw new IllegalStateException(("This is should be simple type: " + type).toString());
    }

    /**
     * Uses the same marker check as asMutableCollection, with ReadOnlyListMarker. A plain cast
     * failure is passed to c_2.w with this class name and then rethrown unchanged.
     */
    public static List asMutableList(Object getTaskRunnableCount) {
        if ((getTaskRunnableCount instanceof MutableMarker) && (!(getTaskRunnableCount instanceof ReadOnlyListMarker))) {
            throwClassCast("kotlin.collections.MutableList", getTaskRunnableCount);
            throw null;
        }
        try {
            return (List) getTaskRunnableCount;
        } catch (ClassCastException e) {
            c_2.w(MiscUtils.class.getName(), e);
            throw e;
        }
    }

    /**
     * Joins the names with "." after rendering each one through renderName; for example, [foo,
     * class], where "class" is a keyword, gives "foo.`class`". The separator depends on the buffer
     * being non-empty, and renderName never returns an empty string.
     */
    public static final String renderFqName(List list) {
        StringBuilder sb = new StringBuilder();
        Iterator it = list.iterator();
        while (true) {
            boolean separatorNeeded = false;
            if (!it.hasNext()) {
                break;
            }
            Name name = (Name) it.next();
            if (sb.length() > 0) {
                separatorNeeded = true;
            }
            if (separatorNeeded) {
                sb.append(".");
            }
            sb.append(renderName(name));
        }
        String rendered = sb.toString();
        c_2.i("toString(...)", rendered);
        return rendered;
    }

    /**
     * Mask bit 4 turns on decapitalization, and bit 8 discards addPrefix. Special names,
     * identifiers that do not start with prefix, and identifiers equal to prefix all give null.
     * With no addPrefix and no decapitalization, the name comes back unchanged.
     */
    public static Name propertyNameFromAccessor(Name name, String prefix, String addPrefix, int mask) {
        boolean decapitalize = (mask & 4) != 0;
        if ((mask & 8) != 0) {
            addPrefix = null;
        }
        if (!name.special) {
            String identifier = name.getIdentifier();
            c_2.i("getIdentifier(...)", identifier);
            if (StringExtensions.startsWith(identifier, prefix, false) && identifier.length() != prefix.length()) {
                char next = identifier.charAt(prefix.length());
                // A lowercase letter right after the prefix means the prefix is part of a longer word.
                if (!('a' <= next && next <= 'z')) {
                    if (addPrefix != null) {
                        return Name.identifier(addPrefix.concat(kotlin.text.c_2.f0(prefix, identifier)));
                    }
                    if (!decapitalize) {
                        return name;
                    }
                    String rest = kotlin.text.c_2.f0(prefix, identifier);
                    // When both index 0 and index 1 of the remainder pass c0_2.S, the loop finds
                    // the first index that fails S. Everything before the character at that index
                    // minus one goes through c0_2.k0, and the rest is kept. For example, a first
                    // failing index of 3 converts rest[0,2) and keeps rest from 2 on.
                    if (rest.length() != 0 && c0_2.S(0, rest)) {
                        if (rest.length() != 1 && c0_2.S(1, rest)) {
                            IntRangeIterator iterator = new IntRange(0, rest.length() - 1).iterator();
                            Object firstMatch = null;
                            while (iterator.hasNext) {
                                Object index = iterator.next();
                                if (!c0_2.S(((Number) index).intValue(), rest)) {
                                    firstMatch = index;
                                    break;
                                }
                            }
                            Integer matchIndex = (Integer) firstMatch;
                            if (matchIndex != null) {
                                int end = matchIndex.intValue() - 1;
                                String head = rest.substring(0, end);
                                c_2.i("substring(...)", head);
                                String convertedHead = c0_2.k0(head);
                                String tail = rest.substring(end);
                                c_2.i("substring(...)", tail);
                                rest = convertedHead.concat(tail);
                            } else {
                                // If every index passes S, the whole remainder goes through
                                // c0_2.k0.
                                rest = c0_2.k0(rest);
                            }
                        } else if (rest.length() != 0) {
                            // When only the first character passes S, or the remainder is one
                            // character, only an ASCII capital at index 0 is lowered; for example,
                            // "getFoo" with prefix "get" gives "foo".
                            char first = rest.charAt(0);
                            if ('A' <= first && first <= 'Z') {
                                char lowered = Character.toLowerCase(first);
                                String tail = rest.substring(1);
                                c_2.i("substring(...)", tail);
                                rest = lowered + tail;
                            }
                        }
                    }
                    // The rewritten remainder is returned only if it is a valid identifier;
                    // otherwise the method falls through to null.
                    if (Name.isValidIdentifier(rest)) {
                        return Name.identifier(rest);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same marker guard as asMutableCollection, checked against ReadOnlyMapMarker.
     */
    public static Map asMutableMap(LinkedHashMap setProgressAsync) {
        if ((setProgressAsync instanceof MutableMarker) && (!(setProgressAsync instanceof ReadOnlyMapMarker))) {
            throwClassCast("kotlin.collections.MutableMap", setProgressAsync);
            throw null;
        }
        return setProgressAsync;
    }

    /**
     * With no new arguments and the same attributes object, the same instance is returned; with no
     * new arguments, only the attributes are replaced. A ConstructedType is rebuilt from its own
     * constructor, scope, kind, nullability and a copy of formatArgs, with the new arguments. Any
     * other type goes to d_2.d with the attributes, constructor, arguments and nullability.
     */
    public static final SimpleType replaceArguments(SimpleType simpleType, List list, TypeAttributes typeAttributes) {
        c_2.j("<this>", simpleType);
        c_2.j("newArguments", list);
        c_2.j("newAttributes", typeAttributes);
        if (list.isEmpty() && typeAttributes == simpleType.getAttributes()) {
            return simpleType;
        }
        if (list.isEmpty()) {
            return simpleType.replaceAttributes(typeAttributes);
        }
        if (simpleType instanceof ConstructedType) {
            ConstructedType constructedType = (ConstructedType) simpleType;
            return new ConstructedType(constructedType.typeConstructor, constructedType.scope, constructedType.kind, list, constructedType.nullable, Arrays.copyOf(constructedType.formatArgs, constructedType.formatArgs.length));
        }
        return kotlin.reflect.jvm.internal.impl.types.d_2.d(typeAttributes, simpleType.getConstructor(), list, simpleType.isMarkedNullable());
    }

    /**
     * Same marker guard as asMutableList, checked against ReadOnlySetMarker, including logging and
     * rethrowing a failed cast.
     */
    public static Set asMutableSet(Object getTaskRunnableCount) {
        if ((getTaskRunnableCount instanceof MutableMarker) && (!(getTaskRunnableCount instanceof ReadOnlySetMarker))) {
            throwClassCast("kotlin.collections.MutableSet", getTaskRunnableCount);
            throw null;
        }
        try {
            return (Set) getTaskRunnableCount;
        } catch (ClassCastException e) {
            c_2.w(MiscUtils.class.getName(), e);
            throw e;
        }
    }

    /**
     * Bounded version of awaitTask that declares its checked exceptions instead of rethrowing them
     * unchecked. When the latch's timed await returns false, it throws TimeoutException.
     */
    public static Object awaitTaskWithTimeout(MyTunesAdapter task, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        ThreadChecks.checkNotMainThread("Must not be called on the main application thread");
        ThreadChecks.checkWorkerThread();
        if (task == null) throw new NullPointerException("Task must not be null");
        if (timeUnit == null) throw new NullPointerException("TimeUnit must not be null");
        if (task.isComplete()) {
            return getResultOrThrow(task);
        }
        LatchCallback latchCallback = new LatchCallback((StringUtils) null);
        SwitchingExecutor executor = ApiClient.listenerExecutor;
        task.addSuccessListener(executor, latchCallback);
        task.addFailureListener(executor, latchCallback);
        task.addCancelListener(executor, latchCallback);
        if (((CountDownLatch) latchCallback.latch).await(timeout, timeUnit)) {
            return getResultOrThrow(task);
        }
        throw new TimeoutException("Timed out waiting for Task");
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * A null value always passes; any other value must pass isFunctionOfArity, or a
     * ClassCastException naming kotlin.jvm.functions.Function plus the arity is thrown.
     */
    public static void checkFunctionArity(int arity, Object getTaskRunnableCount) {
        if (getTaskRunnableCount != null && !isFunctionOfArity(arity, getTaskRunnableCount)) {
            throwClassCast("kotlin.jvm.functions.Function" + arity, getTaskRunnableCount);
            throw null;
        }
    }

    /**
     * Copies at most the first 64 bytes into a scratch buffer and reads at most 16 code points
     * from that copy. A control character other than whitespace makes the data non-printable, and
     * so does an EOFException from a code point cut off at the end. An empty source counts as
     * printable.
     */
    public static final boolean isPrintable(BufferSource bufferSource) {
        c_2.j("<this>", bufferSource);
        try {
            BufferSource bufferSource2 = new BufferSource();
            long size = bufferSource.size;
            bufferSource.copyTo(bufferSource2, 0L, size > 64L ? 64L : size);
            int i = 0;
            while (true) {
                if (i < 16) {
                    i++;
                    if (bufferSource2.exhausted()) {
                        break;
                    }
                    int codePoint = bufferSource2.readCodePoint();
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false;
                    }
                } else {
                    break;
                }
            }
            return true;
        } catch (EOFException unused) {
            return false;
        }
    }

    /**
     * Only FunctionMarker objects can match. A FunctionBase reports its own arity, and the fixed
     * interfaces map Callback, ConsumerFunction, Function2, OptionsCallback, Function4, FunctionN
     * and Function6 to 0, 1, 2, 3, 4, 5 and 6 in that order. Any other marked object gets -1. For
     * example, a ConsumerFunction matches 1 but not 2.
     */
    public static boolean isFunctionOfArity(int expectedArity, Object getTaskRunnableCount) {
        int arity;
        boolean isFunction = getTaskRunnableCount instanceof FunctionMarker;
        boolean matches = false;
        if (isFunction) {
            boolean isFunctionBase = getTaskRunnableCount instanceof FunctionBase;
            if (isFunctionBase) {
                arity = ((FunctionBase) getTaskRunnableCount).getArity();
            } else if (getTaskRunnableCount instanceof Callback) {
                arity = 0;
            } else if (getTaskRunnableCount instanceof ConsumerFunction) {
                arity = 1;
            } else if (getTaskRunnableCount instanceof Function2) {
                arity = 2;
            } else if (getTaskRunnableCount instanceof OptionsCallback) {
                arity = 3;
            } else if (getTaskRunnableCount instanceof Function4) {
                arity = 4;
            } else {
                boolean isFunctionN = getTaskRunnableCount instanceof FunctionN;
                if (isFunctionN) {
                    arity = 5;
                } else if (getTaskRunnableCount instanceof Function6) {
                    arity = 6;
                } else if (isFunctionN) {
                    arity = 7;
                } else if (isFunctionN) {
                    arity = 8;
                } else if (isFunctionN) {
                    arity = 9;
                } else if (isFunctionN) {
                    arity = 10;
                } else if (isFunctionN) {
                    arity = 11;
                } else if (isFunctionN) {
                    arity = 12;
                } else if (isFunctionN) {
                    arity = 13;
                } else if (isFunctionN) {
                    arity = 14;
                } else if (isFunctionN) {
                    arity = 15;
                } else if (isFunctionN) {
                    arity = 16;
                } else if (isFunctionN) {
                    arity = 17;
                } else if (isFunctionN) {
                    arity = 18;
                } else if (isFunctionN) {
                    arity = 19;
                } else if (isFunctionN) {
                    arity = 20;
                } else {
                    if (isFunctionN) {
                        arity = 21;
                    } else if (isFunctionN) {
                        arity = 22;
                    } else {
                        arity = -1;
                    }
                }
            }
            if (arity == expectedArity) {
                matches = true;
            }
            return matches;
        }
        return false;
    }

    /**
     * Mask bit 1 replaces list with the type's own arguments, and bit 2 replaces annotations with
     * its own annotations. A new type is built only when a non-empty list differs by reference
     * from the current arguments, or the annotations object differs; otherwise the same instance
     * is returned.
     */
    public static KotlinType copyWithNewArguments(KotlinType type, List list, Annotations annotations, int mask) {
        if ((mask & 1) != 0) {
            list = type.getArguments();
        }
        if ((mask & 2) != 0) {
            annotations = type.getAnnotations();
        }
        List upperArguments;
        if ((mask & 4) != 0) {
            upperArguments = list;
        } else {
            upperArguments = list;
        }
        c_2.j("<this>", type);
        c_2.j("newArguments", list);
        c_2.j("newAnnotations", annotations);
        c_2.j("newArgumentsForUpperBound", upperArguments);
        if (!list.isEmpty() && list != type.getArguments() || annotations != type.getAnnotations()) {
            // An empty EmptyAnnotations is swapped for AnnotationDefaults.EMPTY before it is
            // merged into the type's attributes.
            TypeAttributes t = AttributeUtils.withAnnotations(type.getAttributes(), (annotations instanceof EmptyAnnotations) && annotations.isEmpty() ? AnnotationDefaults.EMPTY : annotations);
            UnwrappedType unwrapped = type.getUnwrapped();
            if (unwrapped instanceof FlexibleType) {
                FlexibleType flexibleType = (FlexibleType) unwrapped;
                // For a flexible type, both bounds get the new arguments and attributes and are
                // joined again through d_2.a; any unwrapped form that is neither flexible nor
                // simple throws NoWhenBranchMatchedException.
                type = kotlin.reflect.jvm.internal.impl.types.d_2.a(replaceArguments(flexibleType.lowerBound, list, t), replaceArguments(flexibleType.upperBound, upperArguments, t));
            } else if (unwrapped instanceof SimpleType) {
                type = replaceArguments((SimpleType) unwrapped, list, t);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        return type;
    }

    /**
     * Mask bit 1 keeps the type's own arguments and bit 2 keeps its own attributes; the chosen
     * values then go through replaceArguments.
     */
    public static SimpleType copyWith(SimpleType simpleType, List list, TypeAttributes typeAttributes, int mask) {
        return replaceArguments(simpleType, (mask & 1) != 0 ? simpleType.getArguments() : list,
                (mask & 2) != 0 ? simpleType.getAttributes() : typeAttributes);
    }

    /**
     * Works only on views whose background is a ShapeDrawable; other backgrounds are left
     * untouched.
     */
    public static void setElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).setElevation(elevation);
        }
    }

    /**
     * Recomputes ancestor elevation only for ShapeDrawable backgrounds.
     */
    public static void updateParentElevation(View view) {
        Drawable background = view.getBackground();
        if (background instanceof ShapeDrawable) {
            applyParentElevation(view, (ShapeDrawable) background);
        }
    }

    // Sums the elevation of all ancestors when the elevation overlay is enabled.
    public static void applyParentElevation(View view, ShapeDrawable drawable) {
        ElevationOverlay overlay = drawable.state.overlayProvider;
        if (overlay != null && overlay.enabled) {
            ViewParent parent = view.getParent();
            float elevation = 0.0F;
            // The walk climbs while the parent is a View and stops at the first ViewParent that is
            // not a View, such as the root.
            for (; parent instanceof View; parent = parent.getParent()) {
                View ancestor = (View) parent;
                WeakHashMap registry = ViewState.registry;
                elevation += ElevationCompat.getElevation(ancestor);
            }
            ShapeState state = drawable.state;
            // updateZ is called only when the summed elevation has changed.
            if (state.parentElevation != elevation) {
                state.parentElevation = elevation;
                drawable.updateZ();
            }
        }
    }

    /**
     * View.post runs the BalloonAction later on the view's UI thread, not during this call.
     */
    public static final void postWithBalloon(AppCompatTextView view, Balloon balloon) {
        view.post(new BalloonAction(view, balloon, 3));
    }

    /**
     * A null drawable gives null, and without a color list the drawable is returned as is. With a
     * list, the drawable is mutated first, following Android's mutate contract, and the tint mode
     * is applied only if one is given.
     */
    public static Drawable applyTint(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        if (drawable == null) {
            return null;
        }
        if (colorStateList != null) {
            drawable = drawable.mutate();
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
        }
        return drawable;
    }

    /**
     * Always throws. The message names the runtime class of the value, or "null", followed by the
     * target type, for example "java.util.ArrayList cannot be cast to
     * kotlin.collections.MutableSet".
     */
    public static void throwClassCast(String targetType, Object getTaskRunnableCount) {
        String actualType;
        if (getTaskRunnableCount == null) {
            actualType = "null";
        } else {
            actualType = getTaskRunnableCount.getClass().getName();
        }
        ClassCastException classCastException = new ClassCastException(actualType + " cannot be cast to " + targetType);
        c_2.w(MiscUtils.class.getName(), classCastException);
        throw classCastException;
    }

    /**
     * Calls function0 directly after checking both arguments; p takes no other part.
     */
    public static final Object invokeSafely(Function0 function0, PlanApiHolderA p) {
        c_2.j("<this>", function0);
        c_2.j("p", p);
        return function0.invoke();
    }

    /**
     * SMALL picks smallCache and DEFAULT picks defaultCache. DYNAMIC looks up the request's
     * diskCacheId in map. Any other choice, a null map or a null id gives null.
     */
    public static final CacheResult selectCacheResult(ImageRequestConfig imageRequest, CacheResult smallCache,
                                                      CacheResult defaultCache, Map map) {
        if (imageRequest.cacheChoice == ImageRequest.CacheChoice.SMALL) {
            return smallCache;
        }
        if (imageRequest.cacheChoice == ImageRequest.CacheChoice.DEFAULT) {
            return defaultCache;
        }
        if (imageRequest.cacheChoice != ImageRequest.CacheChoice.DYNAMIC || map == null) {
            return null;
        }
        String cacheId = imageRequest.diskCacheId;
        if (cacheId != null) {
            return (CacheResult) map.get(cacheId);
        }
        return null;
    }

    /**
     * If either drawable is null, the other is returned. A target size of -1 means the overlay's
     * intrinsic size, falling back to the background's intrinsic size when the overlay has none.
     */
    public static Drawable composeDrawables(Drawable backgroundDrawable, Drawable overlayDrawable,
                                            int targetWidth, int targetHeight) {
        if (backgroundDrawable == null) {
            return overlayDrawable;
        }
        if (overlayDrawable == null) {
            return backgroundDrawable;
        }
        int overlayWidth = targetWidth == -1
                ? (overlayDrawable.getIntrinsicWidth() == -1 ? backgroundDrawable.getIntrinsicWidth() : overlayDrawable.getIntrinsicWidth())
                : targetWidth;
        int overlayHeight = targetHeight == -1
                ? (overlayDrawable.getIntrinsicHeight() == -1 ? backgroundDrawable.getIntrinsicHeight() : overlayDrawable.getIntrinsicHeight())
                : targetHeight;
        // An overlay larger than the background is shrunk to fit while keeping its aspect ratio.
        // For example, a 200x200 overlay on a 100x50 background has ratio 1.0, which is below 2.0,
        // so the height becomes 50 and the width 50.
        if (overlayWidth > backgroundDrawable.getIntrinsicWidth() || overlayHeight > backgroundDrawable.getIntrinsicHeight()) {
            float overlayRatio = ((float) overlayWidth) / overlayHeight;
            if (overlayRatio >= ((float) backgroundDrawable.getIntrinsicWidth()) / backgroundDrawable.getIntrinsicHeight()) {
                overlayWidth = backgroundDrawable.getIntrinsicWidth();
                overlayHeight = (int) (overlayWidth / overlayRatio);
            } else {
                overlayHeight = backgroundDrawable.getIntrinsicHeight();
                overlayWidth = (int) (overlayRatio * overlayHeight);
            }
        }
        LayerDrawable layeredDrawable = new LayerDrawable(new Drawable[]{backgroundDrawable, overlayDrawable});
        layeredDrawable.setLayerSize(1, overlayWidth, overlayHeight);
        // Layer 1, the overlay, is centered over the background, which keeps its own bounds.
        layeredDrawable.setLayerGravity(1, 17);
        return layeredDrawable;
    }

    /**
     * Runs the block inside a ScopeCoroutine that shares the caller's continuation and context. If
     * the start call reports COROUTINE_SUSPENDED, t4.r is called with the continuation before that
     * marker is returned to the caller.
     */
    public static Object runWithScope(Function2 function2, Continuation continuation) {
        ScopeCoroutine coroutine = new ScopeCoroutine(continuation, continuation.getContext());
        Object result = com.bumptech.glide.e_2.w(coroutine, coroutine, function2);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            t4.r(continuation);
        }
        return result;
    }

    /**
     * Type 1 gives an AlternateCornerTreatment; every other value, 0 included, gives a
     * DefaultCornerTreatment.
     */
    public static LayoutStrategy createLayoutStrategy(int type) {
        if (type != 0) {
            if (type != 1) {
                return new DefaultCornerTreatment();
            }
            return new AlternateCornerTreatment();
        }
        return new DefaultCornerTreatment();
    }

    /**
     * A ColorDrawable becomes a single-color list. A ColorStateListDrawable gives its own list
     * only on API 29 and above, where that class exists; anything else gives null.
     */
    public static ColorStateList getColorStateList2(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT < 29 || !(drawable instanceof ColorStateListDrawable)) {
            return null;
        }
        return ((ColorStateListDrawable) drawable).getColorStateList();
    }

    public static ShapeTreatment createEmptyDrawable() {
        return new ShapeTreatment(null);
    }

    /**
     * One worker thread takes tasks from an unbounded queue, and DiscardPolicy drops rejected
     * tasks silently instead of throwing. The thread factory gets the name and a counter starting
     * at 1. The pool is wrapped so callers cannot reconfigure it. A named JVM shutdown hook runs
     * ReportApiHolder with the name, the executor and TimeUnit.SECONDS.
     */
    public static ExecutorService createSingleThreadExecutor(final String name) {
        final AtomicLong atomicLong = new AtomicLong(1);
        NamedThreadFactory threadFactory = new NamedThreadFactory(name, atomicLong);
        ThreadPoolExecutor.DiscardPolicy discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
                1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), threadFactory, discardPolicy);
        ExecutorService eventHandler = Executors.unconfigurableExecutorService(threadPool);
        TimeUnit seconds = TimeUnit.SECONDS;
        Runtime.getRuntime().addShutdownHook(new Thread(new ReportApiHolder(name, eventHandler, seconds),
                "Crashlytics Shutdown Hook for ".concat(name)));
        return eventHandler;
    }

    /**
     * For TransitionImpl, the offset of a view that is going away is its current horizontal
     * translation.
     */
    @Override
    public float getGoneOffset(ViewGroup sceneRoot, View view) {
        return view.getTranslationX();
    }

    /**
     * Subclasses link a waiter to the next one and record the waiting thread on it.
     */
    public abstract void setNext(Waiter waiter, Waiter next);

    public abstract void setThread(Waiter waiter, Thread thread);

    /**
     * Each cas method replaces a ResolvableFuture field with update only if it still holds expect,
     * and reports through its boolean whether the swap happened.
     */
    public abstract boolean casListeners(ResolvableFuture future, FutureListener expect, FutureListener update);

    public abstract boolean casValue(ResolvableFuture future, Object expect, Object update);

    public abstract boolean casWaiters(ResolvableFuture future, Waiter expect, Waiter update);

    /**
     * Returns the entries of candidates that subclasses match against key.
     */
    public abstract List lookup(String key, List candidates);

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so a checked
     * throwable leaves unchanged without being declared. The return type lets callers write "throw
     * rethrowUnchecked(...)" so the compiler sees that control ends there.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
