/*
 * Receives activity results for the my-tunes screen, and id chooses the handler. Id 0 and the
 * default case act only on RESULT_OK (-1). If the result has a data URI, they start a suspend call
 * on the fragment's lifecycle scope: startCameraLaunch for id 0 and startGalleryLaunch otherwise.
 * Id 0 shows a please-select-another-image toast when the URI is missing. The default case shows
 * "MAX DURATION REACHED" only when an intent came back without a URI, and does nothing when no
 * intent came back. Id 1 ignores the result and rebuilds the fragment's view pager.
 */
package ps.ooredoo.danden.fragments;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import ps.ooredoo.danden.R;

public final class MyTunesResultCallback implements ActivityResultCallback<ActivityResult> {
    // Selects which handler runs in a().
    public final int id;
    public final FragmentMyTunes fragment;

    public MyTunesResultCallback(FragmentMyTunes fragmentMyTunes, int i) {
        this.id = i;
        this.fragment = fragmentMyTunes;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        Uri data;
        Uri data2;
        switch (this.id) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                FragmentMyTunes fragmentMyTunes = this.fragment;
                Intrinsics.checkNotNullParameter(fragmentMyTunes, "this$0");
                // Any other code, such as a cancelled pick, returns with no effect.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        data2 = intent.getData();
                    } else {
                        data2 = null;
                    }
                    if (data2 != null) {
                        // launchWhenCreated holds the call until the fragment is at least CREATED;
                        // data2 is captured for the suspend call.
                        LifecycleOwnerKt.getLifecycleScope(fragmentMyTunes).launchWhenCreated((scope, continuation) -> fragmentMyTunes.startCameraLaunch(data2, continuation));
                        return;
                    } else {
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(fragmentMyTunes.requireContext(), R.string.please_select_another_image, 0).show();
                        return;
                    }
                }
                return;
            case 1:
                ActivityResult activityResult2 = (ActivityResult) obj;
                FragmentMyTunes fragmentMyTunes2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragmentMyTunes2, "this$0");
                int i2 = FragmentMyTunes.DEFAULT_TAB;
                // Runs for every result code, including cancelled ones.
                fragmentMyTunes2.setupViewPager();
                return;
            default:
                ActivityResult activityResult3 = (ActivityResult) obj;
                FragmentMyTunes fragmentMyTunes3 = this.fragment;
                Intrinsics.checkNotNullParameter(fragmentMyTunes3, "this$0");
                if (activityResult3.getResultCode() == -1) {
                    Intent intent2 = activityResult3.getData();
                    // A null intent returns silently here, while case 0 shows a toast for it.
                    if (intent2 != null) {
                        data = intent2.getData();
                        if (data != null) {
                            LifecycleOwnerKt.getLifecycleScope(fragmentMyTunes3).launchWhenCreated((scope, continuation) -> fragmentMyTunes3.startGalleryLaunch(data, continuation));
                            return;
                        } else {
                            int i3 = FragmentMyTunes.DEFAULT_TAB;
                            Toast.makeText(fragmentMyTunes3.requireContext(), "MAX DURATION REACHED", 0).show();
                            return;
                        }
                    }
                }
                return;
        }
    }
}
