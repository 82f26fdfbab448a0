/*
 * Row holder whose item view is the binding's root TextView; it keeps the whole OptionsPanel
 * binding for the adapter to use when binding a row.
 */
package adapters;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OptionsPanel;

public final class TextViewHolder2 extends RecyclerView.ViewHolder {

    public final OptionsPanel binding;

    public TextViewHolder2(OptionsPanel optionsPanel) {
        super((TextView) optionsPanel.root);
        this.binding = optionsPanel;
    }
}
