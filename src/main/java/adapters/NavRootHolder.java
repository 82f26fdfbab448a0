package adapters;

import androidx.recyclerview.widget.RecyclerView;

public final class NavRootHolder extends RecyclerView.ViewHolder {

    public final androidx.navigation.v_2 navigator;

    /**
     * Keeps the binding whose h() root became itemView.
     */
    public NavRootHolder(androidx.navigation.v_2 binding) {
        super(binding.h());
        this.navigator = binding;
    }

}
