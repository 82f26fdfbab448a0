/*
 * Inflates the fragment_status_rbt layout through data binding and, once the view exists, hands
 * that binding and this fragment to the click listeners on the divider and the action button. The
 * binding field is assigned in onCreateView, so onViewCreated depends on running after it.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ActivateButtonBindingBase
import handlers.ContactClickHandler
import kotlin.jvm.internal.Ref
import adapters.ActionClickListener
import ps.ooredoo.danden.R
import ps.ooredoo.danden.dialogues.ActivateStatusDialogue
import ps.ooredoo.danden.navigation.LoginFlowBaseFragment

class FragmentStatusRbt : LoginFlowBaseFragment() {

    companion object {
        const val INITIAL_TAB = 0
    }

    /**
     * Set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivateButtonBindingBase

    lateinit var activateStatusDialog: ActivateStatusDialogue
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_status_rbt,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // A fresh dialog object is created each time the view is created.
        activateStatusDialog = ActivateStatusDialogue()
        // Mutable flag shared with the click listener
        val isUserActivated = Ref.BooleanRef()
        // The BooleanRef is created per view, so its element starts false and is reset whenever
        // the view is recreated; the listener keeps its own reference to it.
        binding.dividerView.setOnClickListener(
            ActionClickListener(
                isUserActivated,
                binding,
                2,
                this
            )
        )
        binding.actionButton.setOnClickListener(
            ContactClickHandler(
                16,
                this,
                binding
            )
        )
    }


}
