/*
 * Receives values from player flows and forwards each to a PlayerViewModel handler chosen by the
 * kind fixed at construction: 0 is a playlist item, 1 a player state and any other kind a position
 * pair. Each handler runs under withContext on Dispatchers.Main. emit passes back the suspended
 * marker when that call suspends, and Unit otherwise.
 */
package ps.ooredoo.danden.viewmodels;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

import ps.ooredoo.danden.utils.player.PlayerProxy.PlayerState;

import player.PlayListItem;

public final class PlayerCollector implements FlowCollector {
    public final int kind;
    public final PlayerViewModel model;

    public PlayerCollector(PlayerViewModel playerViewModel, int kind) {
        this.kind = kind;
        this.model = playerViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        PlayerViewModel playerViewModel = this.model;
        switch (kind) {
            case 0:
                // The cast is not checked against the flow, so kind 0 must only be attached to a
                // flow of playlist items.
                PlayListItem playListItem = (PlayListItem) obj;
                // The update runs on Dispatchers.Main. Returning COROUTINE_SUSPENDED
                // as-is keeps this emit pending until the update completes.
                Object result = BuildersKt.withContext(Dispatchers.getMain(), (scope, cont) -> playerViewModel.onPlayListItem(playListItem, cont), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                PlayerState playerState = (PlayerState) obj;
                Object result2 = BuildersKt.withContext(Dispatchers.getMain(), (scope, cont) -> playerViewModel.onPlayerState(playerState, cont), continuation);
                if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result2;
                }
                break;
            default:
                // Every kind other than 0 and 1 lands here, so the value must be a Pair or the
                // cast throws ClassCastException.
                Pair pair = (Pair) obj;
                Object result3 = BuildersKt.withContext(Dispatchers.getMain(), (scope, cont) -> playerViewModel.onPositionChanged(pair, cont), continuation);
                if (result3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result3;
                }
                break;
        }
        return unit;
    }
}
