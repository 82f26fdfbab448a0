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
        // matches none of the three buttons, such as -1 after clearing, leaves currentType
        // unchanged.
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == ((MaterialRadioButton) dialog.getBinding().rbTone).getId()) {
            dialog.setCurrentType("TONE");
        } else if (checkedRadioButtonId == ((RadioButton) dialog.getBinding().rbAlbum).getId()) {
            dialog.setCurrentType("ALBUM");
        } else if (checkedRadioButtonId == ((RadioButton) dialog.getBinding().rbArtist).getId()) {
            dialog.setCurrentType("ARTIST");
        }
    }
}
