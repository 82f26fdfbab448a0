/*
 * Shows a bottom sheet with two panels, each running one of the callbacks passed to the
 * constructor. The sheet pads itself from window insets through InsetsPaddingListener. When the
 * framework restores the sheet after re-creation, it closes the sheet in onCreate.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.countdown.InsetsPaddingListener
import kotlin.jvm.internal.Ref
import app.databinding.FragmentOptionSelectionBottomSheetBinding
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment

/**
 * Open so other sheets can subclass it, but the final overrides below keep layout inflation and
 * click wiring fixed.
 */
open class OptionSelectionBottomSheetFragment(
        val onFirstOptionClick: () -> Unit,
        val onSecondOptionClick: () -> Unit,
) :
        BaseBottomSheetFragment() {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this({}, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any restored instance comes with a non-null savedInstanceState, so every sheet shown
        // before re-creation is closed here.
        if (savedInstanceState != null) dismiss()
    }

    lateinit var binding: FragmentOptionSelectionBottomSheetBinding

    final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentOptionSelectionBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The two IntRef holders both start at 0 and are handed to the listener as mutable cells;
        // note that top is passed before bottom.
        val (paddingBottom, paddingTop) = Ref.IntRef() to Ref.IntRef()
        ViewCompat.setOnApplyWindowInsetsListener(
                binding.root,
                InsetsPaddingListener(paddingTop, paddingBottom, 1)
        )

        // Tapping a panel only runs its callback; the sheet is not dismissed here, so a callback
        // must close it if needed.
        binding.leftPanel.setOnClickListener { onFirstOptionClick.invoke() }
        binding.rightPanel.setOnClickListener { onSecondOptionClick.invoke() }

    }
}
