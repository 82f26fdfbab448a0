/*
 * Toggles one of three filters for assigned items in the filter dialog: mode 0 is group, 1 is
 * contact and any other value is tone. The chosen filter is written to the dialog's selectedFilter
 * field and mirrored by hand on its three radio buttons. After each tap, at most one button is
 * checked.
 */
package app.dialog.listeners;

import android.view.View;
import android.widget.RadioButton;

import ps.ooredoo.danden.dialogues.DialogueFilterBy;
import ps.ooredoo.danden.models.AssignedFilterType;

public final class FilterByClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogueFilterBy target;

    public FilterByClickListener(DialogueFilterBy dialogueFilterBy, int mode) {
        this.mode = mode;
        this.target = dialogueFilterBy;
    }

    @Override
    public final void onClick(View view) {
        // Clicking the selected filter again clears it back to ALL; the other options get unchecked.
        switch (mode) {
            case 0: {
                AssignedFilterType current = target.selectedFilter;
                AssignedFilterType type = AssignedFilterType.GROUP;
                // Example: with GROUP selected, a group tap unchecks its button and sets ALL. With
                // CONTACT selected, the same tap checks group, sets GROUP and unchecks contact
                // below.
                if (current == type) {
                    ((RadioButton) target.getBinding().groupRadioButton).setChecked(false);
                    // When the filter is cleared to ALL, the other two buttons are also unchecked
                    // below, so no button is left checked.
                    target.selectedFilter = AssignedFilterType.ALL;
                } else {
                    ((RadioButton) target.getBinding().groupRadioButton).setChecked(true);
                    target.selectedFilter = type;
                }
                ((RadioButton) target.getBinding().contactRadioButton).setChecked(false);
                ((RadioButton) target.getBinding().toneRadioButton).setChecked(false);
                break;
            }
            case 1: {
                AssignedFilterType current = target.selectedFilter;
                AssignedFilterType type = AssignedFilterType.CONTACT;
                if (current == type) {
                    ((RadioButton) target.getBinding().contactRadioButton).setChecked(false);
                    target.selectedFilter = AssignedFilterType.ALL;
                } else {
                    ((RadioButton) target.getBinding().contactRadioButton).setChecked(true);
                    target.selectedFilter = type;
                }
                ((RadioButton) target.getBinding().groupRadioButton).setChecked(false);
                ((RadioButton) target.getBinding().toneRadioButton).setChecked(false);
                break;
            }
            // Any mode other than 0 and 1 falls here and acts on the tone button, so an unexpected
            // mode behaves like a tone tap.
            default: {
                AssignedFilterType current = target.selectedFilter;
                AssignedFilterType type = AssignedFilterType.TONE;
                if (current == type) {
                    ((RadioButton) target.getBinding().toneRadioButton).setChecked(false);
                    target.selectedFilter = AssignedFilterType.ALL;
                } else {
                    ((RadioButton) target.getBinding().toneRadioButton).setChecked(true);
                    target.selectedFilter = type;
                }
                ((RadioButton) target.getBinding().contactRadioButton).setChecked(false);
                ((RadioButton) target.getBinding().groupRadioButton).setChecked(false);
                break;
            }
        }
    }
}
