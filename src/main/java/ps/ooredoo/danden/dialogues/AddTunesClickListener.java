/*
 * Click handler for the add-tunes dialog. In mode 0 it gathers the tone codes of the selected
 * items into a JSON body and calls the view model's bulk add. The result is delivered to a
 * CallAddToPlaylistBulkApi callback on the dialog's view lifecycle.
 */
package ps.ooredoo.danden.dialogues;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import app.network.NetworkStatusChecker;

import java.util.ArrayList;

import app.network.ApiResponse;

import ps.ooredoo.danden.models.AlbumTuneCombinedObject;
import ps.ooredoo.danden.models.ToneBO;
import ps.ooredoo.danden.viewmodels.MyTunesViewModel;

/**
 * Mode 0 sends the selected tunes to be added to the playlist. Any other mode only calls
 * dialog.dismiss().
 */
public final class AddTunesClickListener implements View.OnClickListener {
    /**
     * Chosen by whoever creates the listener; only the value 0 starts a request.
     */
    public final int mode;
    /**
     * The dialog whose adapter, view model and lifecycle owner this listener reads.
     */
    public final DialogAddTunes dialog;

    public AddTunesClickListener(DialogAddTunes dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int defaultValue = DialogAddTunes.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // With no adapter or an empty selection the dialog simply closes and no request is
                // sent.
                if (dialog.addTunesRecyclerAdapter == null || dialog.addTunesRecyclerAdapter.getSelectedItems().size() == 0)
                    dialog.dismiss();
                else {
                    JsonObject body = new JsonObject();
                    JsonArray selectedToneCodes = new JsonArray();

                    if (dialog.addTunesRecyclerAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("addTunesRecyclerAdapter");
                        throw null;
                    }

                    // Each selected item must carry a non-null tone, since checkNotNull throws on
                    // a missing one.
                    for (AlbumTuneCombinedObject item : (ArrayList<AlbumTuneCombinedObject>) (ArrayList) dialog.addTunesRecyclerAdapter.getSelectedItems()) {
                        ToneBO tone = item.getTone();
                        Intrinsics.checkNotNull(tone);
                        String toneCode = tone.getToneCode();

                        JsonElement element;
                        // A missing tone code becomes JSON null rather than being skipped, so the
                        // array keeps one entry per selected item; codes "A" and null give ["A",
                        // null].
                        if (toneCode == null) element = JsonNull.INSTANCE;
                        else element = new JsonPrimitive(toneCode);
                        selectedToneCodes.add(element);
                    }

                    // The request body has the form {"cmsToneCodeList": [...]}.
                    body.add("cmsToneCodeList", selectedToneCodes);

                    ((NetworkStatusChecker)dialog.getNetworkStatusChecker().getValue()).getClass();

                    MyTunesViewModel viewModel = dialog.myTunesViewModel;
                    // The view model must be set before the click; otherwise this throws the
                    // uninitialized-property exception.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myTunesViewModel");
                        throw null;
                    }

                    LiveData<ApiResponse> data = viewModel.addToPlaylistBulk(body);
                    LifecycleOwner c0 = dialog.getViewLifecycleOwner();
                    // The callback keeps a reference to the dialog so it can act on it when the
                    // result arrives.
                    DialogAddTunes.CallAddToPlaylistBulkApi addToPlaylistBulkApi_1 = new DialogAddTunes.CallAddToPlaylistBulkApi(dialog);
                    // The result is observed on the view lifecycle owner, so the callback
                    // runs only while that owner is active.
                    data.observe(c0, addToPlaylistBulkApi_1::invoke);
                }
                return;
            }

            default:
            {
                int defaultValue = DialogAddTunes.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Any mode other than 0 only closes the dialog.
                dialog.dismiss();
            }
        }
    }
}
