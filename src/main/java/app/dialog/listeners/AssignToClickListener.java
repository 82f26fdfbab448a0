/*
 * Routes a tap on one option of the assignment dialog to the matching callback of its
 * getAssignTo() handler. It passes the dialog's current assignment and then dismisses the dialog.
 * Mode 0 views group contacts, 1 unassigns, 2 edits the schedule and any other value changes the
 * tune.
 */
package app.dialog.listeners;

import android.view.View;

import ps.ooredoo.danden.dialogues.DialogueAssignTo;
import ps.ooredoo.danden.models.AllAssignedCombinedBO;

public final class AssignToClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogueAssignTo target;

    public AssignToClickListener(DialogueAssignTo dialogueAssignTo, int mode) {
        this.mode = mode;
        this.target = dialogueAssignTo;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                AllAssignedCombinedBO item = target.getAssignment();
                target.getAssignTo().onViewGroupContacts(item);
                // Each callback runs before dismiss, so it still sees the attached dialog, and a
                // throwing callback leaves the dialog open.
                target.dismiss();
                break;
            }
            case 1:
                target.getAssignTo().onUnassign(target.getAssignment());
                target.dismiss();
                break;
            case 2:
                target.getAssignTo().onEditSchedule(target.getAssignment());
                target.dismiss();
                break;
            default:
                target.getAssignTo().onChangeTune(target.getAssignment());
                target.dismiss();
                break;
        }
    }
}
