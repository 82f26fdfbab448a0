/*
 * Dialog that shows an action panel layout and holds the two callbacks it is given. In onCreate it
 * inflates the binding, sets it as the content and attaches DialogActionClickListener instances in
 * modes 0 and 1 to the action button and the title text. It also clears the window background.
 */
package ps.ooredoo.danden.dialogues;

import app.dialog.listeners.DialogActionClickListener;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import app.databinding.ActionPanelBinding;

import kotlin.jvm.functions.Function0;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutDialog extends Dialog {

    /**
     * Built on first getValue() with LazyThreadSafetyMode.NONE, so it must be read from one thread
     * only, here the UI thread in onCreate.
     */
    public final Lazy binding;

    /**
     * Set from the constructor, which rejects null; the field itself is public and can be replaced
     * later.
     */
    public Function0<Unit> onLogout;

    public Function0<Unit> onCancel;

    public LogoutDialog(Function0<Unit> onLogout, Function0<Unit> onCancel, Context context) {
        super(context);

        Intrinsics.checkNotNullParameter(onLogout, "onLogout");
        Intrinsics.checkNotNullParameter(onCancel, "onCancel");
        // The binding is only described here; it is created on its first access in onCreate.
        binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LogoutBindingInitializer(this));
        this.onLogout = onLogout;
        this.onCancel = onCancel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root view becomes the whole content of the dialog.
        this.setContentView(((ActionPanelBinding)binding.getValue()).rootLayout);
        
        // Setup action button
        ((ActionPanelBinding)binding.getValue()).actionButton.setOnClickListener(new DialogActionClickListener(this, 0));
        
        ((ActionPanelBinding)binding.getValue()).titleText.setOnClickListener(new DialogActionClickListener(this, 1));
        
        // Transparent window background
        Window window = this.getWindow();
        // getWindow() can return null for a dialog that has no window, so the background is set
        // only when one exists.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
