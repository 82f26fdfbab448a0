/*
 * Routes a list-item click by type. Type 0 passes the clicked position to an alert's click
 * listener with the controller's dialog, then dismisses the dialog unless the list is single
 * choice. Every other type casts the target to l0_2: it selects the position in q0, forwards the
 * click when q0 has a listener, and dismisses the popup.
 */
package app.receivers;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.l0_2;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int type;
    public final Object target;
    public final Object owner;

    public ItemClickDispatcher(int type, Object target, Object owner) {
        this.type = type;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.type) {
            case 0: {
                AlertParams params = (AlertParams) this.target;
                DialogInterface.OnClickListener listener = params.onClickListener;
                AlertDialogController controller = (AlertDialogController) this.owner;
                listener.onClick(controller.dialog, position);
                // Single-choice lists leave the dialog open after the callback; all other lists
                // dismiss it right after the listener returns.
                if (!params.singleChoice) {
                    controller.dialog.dismiss();
                }
                return;
            }
            default: {
                l0_2 popup = (l0_2) this.target;
                popup.q0.setSelection(position);
                AdapterView spinner = popup.q0;
                // performItemClick runs only when q0 has a listener, with the id taken from n0 at
                // the same position. The popup is dismissed in either case.
                if (spinner.getOnItemClickListener() != null) {
                    spinner.performItemClick(view, position, popup.n0.getItemId(position));
                }
                popup.dismiss();
                return;
            }
        }
    }
}
