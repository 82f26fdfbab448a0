/*
 * Subscription management: listing plans and bought tunes, unsubscribing from a tune, album or
 * bundle, and deactivating or suspending the account. Each method wraps its input in a call object
 * for BaseRepository.safeApiCall. The class sets up a singleton and a shared ToneApi when it is
 * initialised.
 */
package ps.ooredoo.danden.repositories;

import com.google.gson.g_2;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public final class MySubscriptionRepository extends BaseRepository {
    public static final MySubscriptionRepository instance;
    public static final ToneApi apiService;

    static {
        MySubscriptionRepository mySubscriptionRepository = new MySubscriptionRepository();
        instance = mySubscriptionRepository;
        App app = App.instance;
        apiService = ContextProvider.getApiService();
    }

    /**
     * getPlans is the only instance method here, so callers reach it through the singleton.
     * PlanRepository has its own getPlans that builds a different call object.
     */
    public final Object getPlans(Continuation continuation) {
        return BaseRepository.safeApiCall(new MySubscriptionRepository$getPlans$2(null), continuation);
    }

    public static Object getBoughtTunes(Continuation continuation) {
        return BaseRepository.safeApiCall(new MySubscriptionRepository$getBoughtTunes$2(null), continuation);
    }

    public static Object tuneUnsubscribe(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new MySubscriptionRepository$tuneUnsubscribe$2(body, null), continuation);
    }

    public static Object albumUnsubscribe(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new MySubscriptionRepository$albumUnsubscribe$2(body, null), continuation);
    }

    /**
     * The three unsubscribe calls share this shape and differ only in the call object built from
     * the body.
     */
    public static Object bundleUnsubscribe(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new MySubscriptionRepository$bundleUnsubscribe$2(body, null), continuation);
    }

    /**
     * The account calls carry no body, only the continuation.
     */
    public static Object deactivateAccount(Continuation continuation) {
        return BaseRepository.safeApiCall(new MySubscriptionRepository$deactivateAccount$2(null), continuation);
    }

    public static Object suspendAccount(Continuation continuation) {
        return BaseRepository.safeApiCall(new MySubscriptionRepository$suspendAccount$2(null), continuation);
    }
}
