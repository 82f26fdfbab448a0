/*
 * Shared UI helpers that show a message dialog, reformat a date string, send the user to the login
 * screen and turn a network Error into user feedback. The two failure handlers share one decision
 * order: connection failure, then HTTP 500, 401 and 403, then the server's JSON message. They
 * differ only in how a parsed message is shown, as a dialog for an activity and as a toast for a
 * fragment. Both handlers end in showMessageDialog or goToLoginScreen, so changes to those two
 * reach both handlers.
 */
package ps.ooredoo.danden.utils;

import app.dialog.listeners.DismissClickListener;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import okhttp3.ResponseBody;


import app.network.Error;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import ps.ooredoo.danden.R;
import ps.ooredoo.danden.activities.BaseActivity;
import ps.ooredoo.danden.models.ResponseObject;

import dialog.DialogHolder;

public abstract class UtilsKt {
    public static final void showMessageDialog(Context context, String message) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Two known server OTP messages are replaced by their properly ordered wording
        if (Intrinsics.areEqual(message, "الجديد إلا بعد 60 ثانية OTP لا يمكن طلب رمز")) {
            message = " لا يمكن طلب رمز OTP الجديد إلا بعد 60 ثانية ";
        } else if (Intrinsics.areEqual(message, "غير صالح OTP رمز")) {
            message = "رمز OTP غير صالح";
        }
        // Any exception from building or showing the dialog is caught here, so a caller never sees
        // a failure and simply gets no dialog.
        try {
            DialogHolder.showDialog(context, context.getResources().getString(R.string.app_name), message, context.getResources().getString(R.string.ok), "", new DismissClickListener(3), null);
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Rewrites a year-month-day string as day-month-year with dashes. Null or empty input gives an
     * empty string. Input that fails to parse is logged and also gives an empty string, because
     * result keeps its initial value.
     */
    public static final String formatDate(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        String result = "";
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(str));
            Date time = calendar.getTime();
            String formatted = new SimpleDateFormat("dd-MM-yyyy").format(time);
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            result = formatted;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static final void goToLoginScreen() {
        // The navigation runs in UtilsKtKt.goToLoginScreen, in a scope built on the io dispatcher
        // rather than the caller's thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, UtilsKtKt::goToLoginScreen);
    }

    /**
     * Checks run in a fixed order. isServerError shows the no-connection message, code 500 shows
     * the server-error message, 401 returns with nothing shown and 403 sends the user to login.
     * Any other code, or none, falls through to parsing the error body.
     */
    public static final void handleFailure(BaseActivity baseActivity, Error error) {
        Intrinsics.checkNotNullParameter(baseActivity, "<this>");
        Intrinsics.checkNotNullParameter(error, "failure");
        if (error.isServerError()) {
            String string = baseActivity.getString(R.string.no_connection_error_message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            showMessageDialog(baseActivity, string);
            return;
        }
        Integer num = error.getErrorCode();
        if (num == null || num.intValue() != 500) {
            if (num == null || num.intValue() != 401) {
                if (num == null || num.intValue() != 403) {
                    try {
                        Type type = new TypeToken<ResponseObject<Object>>() {}.getType();
                        ResponseBody errorBody = error.getErrorBody();
                        // A null body makes Gson return null, which the next check turns into a
                        // NullPointerException. That failure, and any JSON or read failure, lands
                        // in the catch and shows the generic fallback text.
                        Object objD = new Gson().fromJson(errorBody != null ? errorBody.string() : null, type);
                        Intrinsics.checkNotNullExpressionValue(objD, "fromJson(...)");
                        String message = ((ResponseObject) objD).getMessage();
                        // Double quotes are stripped from the server message. A null message uses
                        // the same fallback text as the catch block.
                        showMessageDialog(baseActivity, message != null ? message.replace("\"", "")
                                : "We couldn't complete this action\nPlease try again later");
                    } catch (Exception e) {
                        showMessageDialog(baseActivity, "We couldn't complete this action\nPlease try again later");
                    }
                    return;
                }
                goToLoginScreen();
                return;
            }
            // Code 401 ends here with no dialog and no navigation.
            return;
        }
        String string2 = baseActivity.getString(R.string.server_error_message);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        showMessageDialog(baseActivity, string2);
    }

    /**
     * Same decision order as handleFailure, with text looked up through the fragment and shown in
     * its requireContext, which throws if the fragment is not attached. The one difference is that
     * a parsed server message is shown as a short toast with duration 0, while the catch fallback
     * still uses a dialog.
     */
    public static void handleFragmentFailure(Fragment fragment, Error error) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(error, "failure");
        if (error.isServerError()) {
            Context context = fragment.requireContext();
            String noConnectionMessage = fragment.getString(R.string.no_connection_error_message);
            Intrinsics.checkNotNullExpressionValue(noConnectionMessage, "getString(...)");
            showMessageDialog(context, noConnectionMessage);
            return;
        }
        Integer num = error.getErrorCode();
        if (num == null || num.intValue() != 500) {
            if (num == null || num.intValue() != 401) {
                if (num == null || num.intValue() != 403) {
                    try {
                        Type type = new TypeToken<ResponseObject<Object>>() {}.getType();
                        ResponseBody errorBody = error.getErrorBody();
                        Object objD = new Gson().fromJson(errorBody != null ? errorBody.string() : null, type);
                        Intrinsics.checkNotNullExpressionValue(objD, "fromJson(...)");
                        ResponseObject responseObject = (ResponseObject) objD;
                        Context context = fragment.requireContext();
                        String message = responseObject.getMessage();
                        Toast.makeText(context, message != null ? message.replace("\"", "")
                                : "We couldn't complete this action\nPlease try again later", 0).show();
                    } catch (Exception e) {
                        showMessageDialog(fragment.requireContext(), "We couldn't complete this action\nPlease try again later");
                    }
                    return;
                }
                goToLoginScreen();
                return;
            }
            return;
        }
        Context context2 = fragment.requireContext();
        String serverErrorMessage = fragment.getString(R.string.server_error_message);
        Intrinsics.checkNotNullExpressionValue(serverErrorMessage, "getString(...)");
        showMessageDialog(context2, serverErrorMessage);
    }
}
