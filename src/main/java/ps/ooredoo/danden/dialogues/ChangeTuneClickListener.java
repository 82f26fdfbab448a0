/*
 * Click handler for the change-tune dialog. In mode 0 it builds a JSON body from the tune selected
 * in the adapter and the dialog's AllAssignedCombinedBO: an optional schedule, the subscriber tone
 * id, the personal flag and an optional caller number or group. It then calls
 * assignAndScheduleLiveData. The days of the schedule are matched against the dialog's day list,
 * which marks them selected, and their keys are collected into the dialog's tuneList.
 */
package ps.ooredoo.danden.dialogues;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.network.NetworkStatusChecker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.adapters.ChangeTuneRecyclerAdapter;
import ps.ooredoo.danden.models.AlbumTuneCombinedObject;
import ps.ooredoo.danden.models.AllAssignedCombinedBO;
import ps.ooredoo.danden.models.AllTunesListBO;
import ps.ooredoo.danden.models.DayBO;
import ps.ooredoo.danden.models.ToneBO;
import ps.ooredoo.danden.viewmodels.MyTunesViewModel;

/**
 * Mode 0 sends a request that assigns the selected tune, optionally with a schedule and a caller.
 * Any other mode only calls dialog.dismiss().
 */
public final class ChangeTuneClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogChangeTune dialog;

    public ChangeTuneClickListener (DialogChangeTune dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int initialIndex = DialogChangeTune.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Without an adapter nothing can be selected, so the dialog only closes.
                if (dialog.changeTuneRecyclerAdapter == null) dialog.dismiss();
                else {
                    dialog.getNetworkStatusChecker();
                    JsonObject body = new JsonObject();
                    ChangeTuneRecyclerAdapter recyclerAdapter = dialog.changeTuneRecyclerAdapter;
                    if (recyclerAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("changeTuneRecyclerAdapter");
                        throw null;
                    }

                    // Stays null when no tune is selected or the selection has no myTunes; Gson's
                    // addProperty then writes it as JSON null.
                    String id = null;
                    if (recyclerAdapter.getSelectedTune() != null) {
                        AlbumTuneCombinedObject selectedItem = recyclerAdapter.getSelectedTune();
                        if (selectedItem != null) {
                            AllTunesListBO myTunes = selectedItem.getMyTunes();
                            if (myTunes != null) {
                                id = myTunes.getSubscriberToneId();
                            }
                        }
                    }

                    AllAssignedCombinedBO combinedBO = dialog.getAllAssignedCombinedBO();

                    JsonObject schedule = null;
                    Integer scheduleId = combinedBO.getScheduleId();
                    // Taken together, this requires a scheduleId that is non-null and not 0. A
                    // scheduleId of 0 or null leaves schedule null, and the body then gets
                    // "schedule": null.
                    if ((scheduleId == null || scheduleId != 0) && combinedBO.getScheduleId() != null) {
                        schedule = new JsonObject();
                        schedule.addProperty("scheduleId", combinedBO.getScheduleId());
                        schedule.addProperty("endTime", combinedBO.getEndTime());
                        schedule.addProperty("startTime", combinedBO.getStartTime());
                        String endDate = combinedBO.getEndDate();
                        if (endDate != null) {
                            // Keeps the first 10 characters; a non-null string shorter than 10
                            // makes substring throw StringIndexOutOfBoundsException.
                            endDate = endDate.substring(0, 10);
                            Intrinsics.checkNotNullExpressionValue(endDate, "substring(...)");
                        }
                        schedule.addProperty("endDate", endDate);

                        String startDate = combinedBO.getStartDate();
                        if (startDate != null) {
                            startDate = startDate.substring(0, 10);
                            Intrinsics.checkNotNullExpressionValue(startDate, "substring(...)");
                        }
                        schedule.addProperty("startDate", startDate);

                        Collection<?> collection = combinedBO.getDays();
                        int empty = 0;
                        // Set to 1 when the schedule has no days, which skips the matching loop
                        // below.
                        if (collection == null || collection.isEmpty()) empty = 1;
                        // This is the dialog's own list, so keys added here stay in it after this
                        // click.
                        ArrayList tuneList = dialog.tuneList;

                        if (empty == 0) {
                            List dayList = combinedBO.getDays();
                            if (dayList != null) {
                                Iterator iterator = dayList.iterator();
                                while (iterator.hasNext()) {
                                    // For each day of the schedule, every entry of the dialog's
                                    // day list with an equal key is marked selected and adds its
                                    // key. Schedule keys [1, 3] against a list keyed 1 to 7 select
                                    // two days and add [1, 3]; a key that appears twice in the
                                    // list is added twice.
                                    DayBO startDay = (DayBO)iterator.next();
                                    Iterable dayList2 = dialog.dayList;
                                    Iterator iterator2;
                                    if (dayList2 == null) {
                                        // The dialog's day list must be set before the click
                                        // whenever the schedule has days.
                                        Intrinsics.throwUninitializedPropertyAccessException("daysList");
                                        throw null;
                                    } else iterator2 = dayList2.iterator();

                                    while (iterator2.hasNext()) {
                                        DayBO day = (DayBO)iterator2.next();
                                        if (Intrinsics.areEqual(startDay.getKey(), day.getKey())) {
                                            day.setSelected(true);
                                            Integer key = startDay.getKey();
                                            // If both keys are null, areEqual treats them as
                                            // equal, and checkNotNull then throws here.
                                            Intrinsics.checkNotNull(key);
                                            tuneList.add(key);
                                        }
                                    }
                                }
                            }
                        }

                        // "days" is written only when at least one key was collected; any earlier
                        // "days" entry is replaced.
                        if (tuneList.size() > 0) {
                            Gson gson = new Gson();
                            // The type from FillScheduleElementToken tells Gson how to serialize
                            // the list, and the result must be a JSON array for getAsJsonArray to
                            // succeed.
                            Type type = new FillScheduleElementToken().getType();
                            JsonElement element = gson.toJsonTree(tuneList, type);
                            Intrinsics.checkNotNullExpressionValue(element, "toJsonTree(...)");
                            schedule.remove("days");
                            schedule.add("days", element.getAsJsonArray());
                        }
                    }

                    body.add("schedule", schedule);
                    body.addProperty("subscriberToneId", id);
                    // Read again from the dialog field rather than reused from recyclerAdapter, so
                    // the unset case throws the same exception.
                    ChangeTuneRecyclerAdapter adapter2 = dialog.changeTuneRecyclerAdapter;
                    if (adapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("changeTuneRecyclerAdapter");
                        throw null;
                    }
                    // Null when no tune, myTunes or tone is present, and then sent as JSON null.
                    Boolean isPersonal = null;

                    if (adapter2.getSelectedTune() != null) {
                        AlbumTuneCombinedObject selectedItem2 = adapter2.getSelectedTune();
                        if (selectedItem2 != null) {
                            AllTunesListBO myTunes2 = selectedItem2.getMyTunes();
                            if (myTunes2 != null) {
                                ToneBO tone = myTunes2.getTone();
                                if (tone != null) {
                                    isPersonal = tone.getPersonal();
                                }
                            }
                        }
                    }

                    body.addProperty("isPersonal", isPersonal);
                    boolean z2 = true;
                    // callerMsisdn is sent only for a non-empty number; getMsisdn must not return
                    // null, since length() is called on it.
                    if (combinedBO.getMsisdn().length() <= 0) z2 = false;
                    if (z2) body.addProperty("callerMsisdn", combinedBO.getMsisdn());

                    // A group id of 0 means no group, and callerGroupId is then left out of the
                    // body.
                    if (combinedBO.getGroupId() != 0) body.addProperty("callerGroupId", combinedBO.getGroupId());

                    MyTunesViewModel myTunes3 = dialog.myTunesViewModel;
                    if (myTunes3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myTunesViewModel");
                        throw null;
                    } else {
                        // The body is passed together with the flag true; ChangeTuneCallback
                        // receives the response.
                        LiveData liveData = myTunes3.assignAndScheduleLiveData(body, true);
                        LifecycleOwner c0 = dialog.getViewLifecycleOwner();
                        ChangeTuneCallback changeTune_1 = new ChangeTuneCallback(dialog);
                        // The result is observed on the dialog's view lifecycle.
                        liveData.observe(c0, changeTune_1::invoke);
                        // Returns right after the observer is registered; the response arrives
                        // later through the callback.
                        return;
                    }
                }
                return;
            }

            default: {
                int initialIndex = DialogChangeTune.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Any mode other than 0 only closes the dialog.
                dialog.dismiss();
            }
        }
    }
}
