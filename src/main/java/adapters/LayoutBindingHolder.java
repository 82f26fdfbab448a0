/*
 * Keeps an ItemChangeTuneBinding and its root cast to ConstraintLayout; the constructor throws
 * ClassCastException if that root is another view type.
 */
package adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutBindingHolder extends RecyclerView.ViewHolder {

    public final app.databinding.ItemChangeTuneBinding navBinding;
    public final ConstraintLayout layout;

    public LayoutBindingHolder(app.databinding.ItemChangeTuneBinding binding) {
        super(binding.getRoot());
        this.navBinding = binding;
        this.layout = (ConstraintLayout) this.itemView;
    }
}
