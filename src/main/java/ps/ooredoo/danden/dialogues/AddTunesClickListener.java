package ps.ooredoo.danden.dialogues;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import app.network.NetworkStatusChecker;

import java.util.ArrayList;

import o1.CallbackObserver;

import ps.ooredoo.danden.models.AlbumTuneCombinedObject;
import ps.ooredoo.danden.models.ToneBO;
import ps.ooredoo.danden.viewmodels.MyTunesViewModel;

/**
 * Mode 0 sends the selected tunes to be added to the playlist. Any other mode only calls
 * dialog.N0().
 */
public final class AddTunesClickListener implements View.OnClickListener {
    public final int mode;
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
                com.google.android.material.datepicker.c_2.j("this$0", dialog);
                // With no adapter or an empty selection, no request is made and the handler
                // behaves like the other modes.
                if (dialog.addTunesRecyclerAdapter == null || dialog.addTunesRecyclerAdapter.selectedItems.size() == 0)
                    dialog.N0();
                else {
                    JsonObject body = new JsonObject();
                    JsonArray selectedToneCodes = new JsonArray();

                    if (dialog.addTunesRecyclerAdapter == null) {
                        com.google.android.material.datepicker.c_2.B("addTunesRecyclerAdapter");
                        throw null;
                    }

                    for (AlbumTuneCombinedObject item : (ArrayList<AlbumTuneCombinedObject>) dialog.addTunesRecyclerAdapter.selectedItems) {
                        ToneBO tone = item.getTone();
                        com.google.android.material.datepicker.c_2.g(tone);
                        String toneCode = tone.getToneCode();

                        JsonElement element;
                        // A tone without a code is sent as JSON null, so the array keeps one entry
                        // per selected item, in selection order.
                        if (toneCode == null) element = JsonNull.INSTANCE;
                        else element = new JsonPrimitive(toneCode);
                        selectedToneCodes.elements.add(element);
                    }

                    // Example: two selected tones, the second without a code, give
                    // {"cmsToneCodeList": ["codeA", null]}.
                    body.add("cmsToneCodeList", selectedToneCodes);

                    ((NetworkStatusChecker)dialog.networkStatusChecker.getValue()).getClass();

                    MyTunesViewModel viewModel = dialog.myTunesViewModel;
                    if (viewModel == null) {
                        com.google.android.material.datepicker.c_2.B("myTunesViewModel");
                        throw null;
                    }

                    LiveData data = viewModel.addToPlaylistBulk(body);
                    LifecycleOwner c0 = dialog.c0();
                    DialogAddTunes$callAddToPlaylistBulkApi$1 addToPlaylistBulkApi_1 = new DialogAddTunes$callAddToPlaylistBulkApi$1(dialog);
                    // The result is observed on the lifecycle from dialog.c0(), so the callback
                    // runs only while that owner is active.
                    data.observe(c0, new CallbackObserver(4, addToPlaylistBulkApi_1));
                }
                return;
            }

            default:
            {
                int defaultValue = DialogAddTunes.DEFAULT_VALUE;
                com.google.android.material.datepicker.c_2.j("this$0", dialog);
                dialog.N0();
            }
        }
    }
}
