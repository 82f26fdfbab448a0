package adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutBindingHolder extends RecyclerView.ViewHolder {

    public final androidx.navigation.v_2 navBinding;
    public final ConstraintLayout layout;

    public LayoutBindingHolder(androidx.navigation.v_2 binding) {
        super(binding.h());
        this.navBinding = binding;
        // The cast assumes the binding's root view is a ConstraintLayout; any other root throws
        // ClassCastException here.
        this.layout = (ConstraintLayout) this.itemView;
    }
}
