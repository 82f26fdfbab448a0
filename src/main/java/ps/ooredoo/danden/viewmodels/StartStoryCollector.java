/*
 * Receives values from story flows and hands each one, with the StartStoryViewModel, to a
 * generated block chosen by the kind fixed at construction: 0 is a file-state String, 1 a player
 * state and any other kind a position Pair. Each block goes to t4.y together with the continuation
 * and MainDispatcherSource.dispatcher. A COROUTINE_SUSPENDED result is returned as is, so emit
 * stays pending, and any other result yields Unit.
 */
package ps.ooredoo.danden.viewmodels;

import app.dispatch.DispatcherHolder;

import com.google.android.gms.internal.measurement.t4;

import kotlin.Pair;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ps.ooredoo.danden.utils.player.PlayerProxy$PlayerState;

import dispatch.DispatcherRegistry;

import core.Unit;

import flow.FlowCollector;

import coroutines.Continuation;

import ui.MainDispatcherSource;

public final class StartStoryCollector implements FlowCollector {
    public final int kind;
    public final StartStoryViewModel model;

    public StartStoryCollector(StartStoryViewModel startStoryViewModel, int kind) {
        this.kind = kind;
        this.model = startStoryViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        StartStoryViewModel startStoryViewModel = this.model;
        switch (kind) {
            case 0:
                // Kind 0 feeds the collectFileState block. Kind 1 and the remaining kinds feed two
                // different collectPlayerStates blocks, which take the value before the view
                // model.
                String str = (String) obj;
                DispatcherHolder dispatcherHolder = DispatcherRegistry.defaultDispatcher;
                Object result = t4.y(continuation, MainDispatcherSource.dispatcher, new StartStoryViewModel$collectFileState$1$1$1(startStoryViewModel, str, null));
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                PlayerProxy$PlayerState playerProxy$PlayerState = (PlayerProxy$PlayerState) obj;
                DispatcherHolder dispatcherHolder2 = DispatcherRegistry.defaultDispatcher;
                Object result2 = t4.y(continuation, MainDispatcherSource.dispatcher, new StartStoryViewModel$collectPlayerStates$1$1$1$1(playerProxy$PlayerState, startStoryViewModel, null));
                if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result2;
                }
                break;
            default:
                // Every kind other than 0 and 1 reaches this branch, so its flow must emit Pair
                // values or the cast fails.
                Pair pair = (Pair) obj;
                DispatcherHolder dispatcherHolder3 = DispatcherRegistry.defaultDispatcher;
                Object result3 = t4.y(continuation, MainDispatcherSource.dispatcher, new StartStoryViewModel$collectPlayerStates$1$2$1$1(pair, startStoryViewModel, null));
                if (result3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result3;
                }
                break;
        }
        return unit;
    }
}
