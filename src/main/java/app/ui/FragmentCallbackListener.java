/*
 * One listener type serves several fragments, and kind decides which fragment class the stored
 * Fragment is cast to. As a Play services task failure listener, kind 0 clears FragmentMore's
 * isLoading flag and any other kind clears FragmentPlayer's. As a fragment result listener, kind 1
 * reads "search_text" and filters FragmentMyStatusesNew's adapter, and any other kind reads
 * "search_text_2" and filters FragmentTemplateStatusesNew's statusesAdapter. The kind and the
 * fragment must match the callback the instance is registered for; a mismatch throws
 * ClassCastException at the cast.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import adapters.TuneSelectionAdapter;
import com.google.android.gms.tasks.OnFailureListener;
import ps.ooredoo.danden.fragments.FragmentMore;
import ps.ooredoo.danden.fragments.FragmentMyStatusesNew;
import ps.ooredoo.danden.fragments.FragmentPlayer;
import ps.ooredoo.danden.fragments.FragmentTemplateStatusesNew;

public final class FragmentCallbackListener implements OnFailureListener, FragmentResultListener {
    /**
     * Its meaning depends on the callback. For example, kind 0 expects a FragmentMore in
     * onFailure, but in onFragmentResult it falls to the default branch and casts to
     * FragmentTemplateStatusesNew.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentCallbackListener(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                FragmentMore fragmentMore = (FragmentMore) fragment;
                int i2 = FragmentMore.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragmentMore, "this$0");
                Intrinsics.checkNotNullParameter(exc, "it");
                // Only the loading flag is reset. Beyond its null check, the exception is ignored.
                fragmentMore.isLoading = false;
                break;
            default:
                FragmentPlayer fragmentPlayer = (FragmentPlayer) fragment;
                Intrinsics.checkNotNullParameter(fragmentPlayer, "this$0");
                Intrinsics.checkNotNullParameter(exc, "it");
                fragmentPlayer.isLoading = false;
                break;
        }
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 1:
                FragmentMyStatusesNew fragmentMyStatusesNew = (FragmentMyStatusesNew) fragment;
                Intrinsics.checkNotNullParameter(fragmentMyStatusesNew, "this$0");
                // The request key is only null-checked. Which bundle key and adapter are used
                // depends on kind alone.
                Intrinsics.checkNotNullParameter(str, "key");
                String string = bundle.getString("search_text");
                // A missing key or a null value makes getString return null, and then the result
                // is skipped without filtering.
                if (string != null) {
                    TuneSelectionAdapter tuneSelectionAdapter = fragmentMyStatusesNew.recyclerAdapterMyStatuses;
                    // The adapter is a late-initialized property. A result that arrives before it
                    // is set throws UninitializedPropertyAccessException instead of being dropped.
                    if (tuneSelectionAdapter != null) {
                        // Android's Filter runs filtering on a worker thread and publishes the
                        // results later, so the list changes after this call returns.
                        tuneSelectionAdapter.getFilter().filter(string);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapterMyStatuses");
                        throw null;
                    }
                }
                break;
            default:
                FragmentTemplateStatusesNew fragmentTemplateStatusesNew = (FragmentTemplateStatusesNew) fragment;
                Intrinsics.checkNotNullParameter(fragmentTemplateStatusesNew, "this$0");
                Intrinsics.checkNotNullParameter(str, "key");
                // This branch uses its own key, so a bundle carrying only "search_text" leaves
                // this adapter unfiltered.
                String string2 = bundle.getString("search_text_2");
                if (string2 != null) {
                    TuneSelectionAdapter tuneSelectionAdapter2 = fragmentTemplateStatusesNew.statusesAdapter;
                    if (tuneSelectionAdapter2 != null) {
                        tuneSelectionAdapter2.getFilter().filter(string2);
                    } else {
                        // This has the same late-initialization rule as the first branch, here for
                        // statusesAdapter.
                        Intrinsics.throwUninitializedPropertyAccessException("statusesAdapter");
                        throw null;
                    }
                }
                break;
        }
    }
}
