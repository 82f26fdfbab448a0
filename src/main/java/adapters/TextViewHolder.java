/*
 * Row holder whose item view is a single AppCompatTextView, the root of an OptionsPanel binding
 * that is kept whole.
 */
package adapters;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OptionsPanel;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final OptionsPanel binding;
    public TextViewHolder(final OptionsPanel binding) {
        super((AppCompatTextView)binding.root);
        this.binding = binding;
    }
}
