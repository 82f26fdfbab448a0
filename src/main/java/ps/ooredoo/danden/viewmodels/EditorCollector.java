/*
 * Receives values from editor flows and routes each to an EditorViewModel handler chosen by the
 * kind fixed at construction: 0 is size info, 1 a player state, 2 a position pair, 3 a frame list,
 * and any other kind runs only the follow-up action. The emitted object is cast to the type its
 * kind expects, so pairing a collector with the wrong flow fails with ClassCastException. Each
 * handler runs under withContext on Dispatchers.Main. emit returns the suspended marker when that
 * call suspends, and Unit otherwise.
 */
package ps.ooredoo.danden.viewmodels;

import kotlin.Pair;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import player.PlayerSizeInfo;

import ps.ooredoo.danden.utils.player.PlayerProxy.PlayerState;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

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
                // The update runs on Dispatchers.Main. A COROUTINE_SUSPENDED result is
                // passed straight back, so this emit resumes only when the update completes.
                Object result = BuildersKt.withContext(Dispatchers.getMain(), (scope, cont) -> editorViewModel.onSizeInfo(playerSizeInfo, cont), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                PlayerState playerState = (PlayerState) obj;
                Object result2 = BuildersKt.withContext(Dispatchers.getMain(), (scope, cont) -> editorViewModel.onPlayerState(playerState, cont), continuation);
                if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result2;
                }
                break;
            case 2:
                Pair pair = (Pair) obj;
                Object result3 = BuildersKt.withContext(Dispatchers.getMain(), (scope, cont) -> editorViewModel.onPositionChanged(pair, cont), continuation);
                if (result3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result3;
                }
                break;
            case 3:
                // The frame list is stored in framesState on the collecting thread before the
                // Main-thread action is started, so it is already set when onEditorActionDone
                // runs.
                editorViewModel.getFramesState().setValue((java.util.List<String>) obj);
                Object result4 = runEditorAction(continuation);
                if (result4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result4;
                }
                break;
            default:
                // Any kind other than 0 to 3, negative ones included, ignores the emitted value
                // and only runs the follow-up action.
                Object result5 = runEditorAction(continuation);
                if (result5 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result5;
                }
                break;
        }
        return unit;
    }

    /**
     * kind 3 runs extractFrames and every other kind runs putText, both on
     * Dispatchers.Main. The suspended marker is returned unchanged.
     */
    public final Object runEditorAction(Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        EditorViewModel editorViewModel = this.model;
        // Both branches call onEditorActionDone on Dispatchers.Main, so the outcome does not
        // depend on kind. The suspended marker passes through, and otherwise Unit is returned.
        if (kind != 3) {
            Object result = BuildersKt.withContext(Dispatchers.getMain(), (scope, cont) -> editorViewModel.onEditorActionDone(cont), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else {
            Object result2 = BuildersKt.withContext(Dispatchers.getMain(), (scope, cont) -> editorViewModel.onEditorActionDone(cont), continuation);
            if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result2;
            }
        }
        return unit;
    }
}
