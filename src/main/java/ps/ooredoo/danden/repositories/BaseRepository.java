/*
 * Base for the repositories. Its one static helper hands each call object, the IO dispatcher and
 * the caller's continuation to t4.y and returns that result unchanged.
 */
package ps.ooredoo.danden.repositories;

import com.google.android.gms.internal.measurement.t4;

import coroutines.Continuation;

import dispatch.AppDispatchers;

import functions.ConsumerFunction;

public abstract class BaseRepository {
    public static Object safeApiCall(ConsumerFunction consumerFunction, Continuation continuation) {
        return t4.y(continuation, AppDispatchers.IO, new BaseRepository$safeApiCall$2(consumerFunction, null));
    }
}
