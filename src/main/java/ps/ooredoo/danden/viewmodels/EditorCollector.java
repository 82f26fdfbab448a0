package ps.ooredoo.danden.viewmodels;

import app.dispatch.DispatcherHolder;

import com.google.android.gms.internal.measurement.t4;

import kotlin.Pair;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import player.PlayerSizeInfo;

import ps.ooredoo.danden.utils.player.PlayerProxy$PlayerState;

import dispatch.DispatcherRegistry;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import ui.MainDispatcherSource;

/**
 * kind fixes which flow this collector serves: 0 takes PlayerSizeInfo, 1 takes PlayerState, 2
 * takes a Pair, and 3 or any other value goes to runEditorAction. A value of another type fails
 * its cast.
 */
public final class EditorCollector implements FlowCollector {
    public final int kind;
    public final EditorViewModel model;

    public EditorCollector(EditorViewModel editorViewModel, int kind) {
        this.kind = kind;
        this.model = editorViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        EditorViewModel editorViewModel = this.model;
        switch (kind) {
            case 0:
                PlayerSizeInfo playerSizeInfo = (PlayerSizeInfo) obj;
                DispatcherHolder dispatcherHolder = DispatcherRegistry.defaultDispatcher;
                // The update gets MainDispatcherSource.dispatcher. A COROUTINE_SUSPENDED result is
                // passed straight back, so this emit resumes only when the update completes.
                Object result = t4.y(continuation, MainDispatcherSource.dispatcher, new EditorViewModel$collectPlayerStates$1$1$1$1(editorViewModel, playerSizeInfo, null));
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                PlayerProxy$PlayerState playerProxy$PlayerState = (PlayerProxy$PlayerState) obj;
                DispatcherHolder dispatcherHolder2 = DispatcherRegistry.defaultDispatcher;
                Object result2 = t4.y(continuation, MainDispatcherSource.dispatcher, new EditorViewModel$collectPlayerStates$1$2$1$1(playerProxy$PlayerState, editorViewModel, null));
                if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result2;
                }
                break;
            case 2:
                Pair pair = (Pair) obj;
                DispatcherHolder dispatcherHolder3 = DispatcherRegistry.defaultDispatcher;
                Object result3 = t4.y(continuation, MainDispatcherSource.dispatcher, new EditorViewModel$collectPlayerStates$1$3$1$1(pair, editorViewModel, null));
                if (result3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result3;
                }
                break;
            // Cases 3 and default are identical here; runEditorAction is where kind 3 is told
            // apart.
            case 3:
                androidx.activity.b_2.z(obj);
                Object result4 = runEditorAction(continuation);
                if (result4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result4;
                }
                break;
            default:
                androidx.activity.b_2.z(obj);
                Object result5 = runEditorAction(continuation);
                if (result5 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result5;
                }
                break;
        }
        return unit;
    }

    /**
     * kind 3 runs extractFrames and every other kind runs putText, both with
     * MainDispatcherSource.dispatcher. The suspended marker is returned unchanged.
     */
    public final Object runEditorAction(Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        EditorViewModel editorViewModel = this.model;
        if (kind != 3) {
            DispatcherHolder dispatcherHolder = DispatcherRegistry.defaultDispatcher;
            Object result = t4.y(continuation, MainDispatcherSource.dispatcher, new EditorViewModel$putText$1$1$1(editorViewModel, null));
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else {
            DispatcherHolder dispatcherHolder2 = DispatcherRegistry.defaultDispatcher;
            Object result2 = t4.y(continuation, MainDispatcherSource.dispatcher, new EditorViewModel$extractFrames$1$1$1(editorViewModel, null));
            if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result2;
            }
        }
        return unit;
    }
}
