/*
 * Holds a ConfirmationGenericBinding; TuneListAdapter creates it for view type 0 and binds tones
 * into it.
 */
package adapters;

import app.databinding.ConfirmationGenericBinding;

public final class ToneItemHolder extends BindingViewHolder {
    protected ToneItemHolder() {
        super(null);
    }

    public ToneItemHolder(ConfirmationGenericBinding binding) {
        super(binding);
    }
}
