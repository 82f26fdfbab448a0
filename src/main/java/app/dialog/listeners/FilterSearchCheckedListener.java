package app.dialog.listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ps.ooredoo.danden.dialogues.DialogFilterSearch;

public final class FilterSearchCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final DialogFilterSearch dialog;

    public FilterSearchCheckedListener(DialogFilterSearch dialogFilterSearch) {
        this.dialog = dialogFilterSearch;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // This reads the group's current checked id, not the checkedId argument. An id that
        // matches none of the three buttons, such as -1 after clearing, leaves selectedType
        // unchanged.
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == ((MaterialRadioButton) dialog.getBinding().toneRadioButton).getId()) {
            dialog.selectedType = "TONE";
        } else if (checkedRadioButtonId == ((RadioButton) dialog.getBinding().albumRadioButton).getId()) {
            dialog.selectedType = "ALBUM";
        } else if (checkedRadioButtonId == ((RadioButton) dialog.getBinding().artistRadioButton).getId()) {
            dialog.selectedType = "ARTIST";
        }
    }
}
