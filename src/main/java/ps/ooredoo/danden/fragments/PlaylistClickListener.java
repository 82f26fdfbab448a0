/*
 * Click listener for the playlist screen. Id 1 opens DialoguePlaylistMode with the fragment and
 * its current sequential setting, and id 0 or any other id opens DialogAddTunes. When
 * DialogAddTunes calls back, its count argument is ignored and the fragment reloads its playlists.
 * Each dialog is shown on the fragment's child fragment manager with an empty tag.
 */
package ps.ooredoo.danden.fragments;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.dialogues.DialogAddTunes;
import ps.ooredoo.danden.dialogues.DialoguePlaylistMode;

public final class PlaylistClickListener implements View.OnClickListener {
    // Selects which handler runs in onClick.
    public final int id;
    public final FragmentPlaylist fragment;

    public PlaylistClickListener(FragmentPlaylist fragmentPlaylist, int i) {
        this.id = i;
        this.fragment = fragmentPlaylist;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                int i = FragmentPlaylist.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                new DialogAddTunes(count -> { this.fragment.loadPlaylists(); return Unit.INSTANCE; }).show(this.fragment.getChildFragmentManager(), "");
                return;
            case 1:
                int i2 = FragmentPlaylist.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Passes the fragment itself and its getSequential() value to the dialog.
                new DialoguePlaylistMode(this.fragment, this.fragment.getSequential()).show(this.fragment.getChildFragmentManager(), "");
                return;
            default:
                int i3 = FragmentPlaylist.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                new DialogAddTunes(count -> { this.fragment.loadPlaylists(); return Unit.INSTANCE; }).show(this.fragment.getChildFragmentManager(), "");
                return;
        }
    }
}
