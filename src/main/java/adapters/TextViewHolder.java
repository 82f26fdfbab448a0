package adapters;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.p1_2;

import optionpanels.OptionsPanel;

/**
 * Holder for a text-only row. The binding root must be an AppCompatTextView.
 */
public final class TextViewHolder extends p1_2 {
    public final OptionsPanel binding;
    public TextViewHolder(final OptionsPanel binding) {
        super((AppCompatTextView)binding.root);
        this.binding = binding;
    }
}
