/*
 * Hosts a contacts tab and a groups tab in R.id.container, and a radio group switches between
 * them. The tone comes from the "TONE_DATA" argument, is read in onViewCreated and is handed to
 * each tab it builds. Each switch is pushed on the child back stack. When the view is re-created,
 * the stack is cleared and a fresh contacts tab holding the tone replaces the tab the framework
 * brought back.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.FragmentManager
import ps.ooredoo.danden.R
import app.databinding.FragmentAssignedListMainBinding
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.navigation.BaseFragment

class FragmentAssignedListMain : BaseFragment(),
    RadioGroup.OnCheckedChangeListener {

    /**
     * Set in onViewCreated; onCheckedChanged reads it, so a tab switch before that point would
     * throw.
     */
    lateinit var tone: ToneBO

    private lateinit var binding: FragmentAssignedListMainBinding

    /**
     * Each switch adds an unnamed entry to the child back stack, so a pop returns to the
     * previously shown tab.
     */
    private fun replaceFragment(fragment: BaseFragment) {
        childFragmentManager.beginTransaction().apply {
            replace(R.id.container, fragment)
            addToBackStack("")
        }.commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAssignedListMainBinding.inflate(inflater, container, false)
        binding.rg.setOnCheckedChangeListener(this)
        return binding.root

    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Ids other than the two tabs are ignored.
        when(checkedId) {
            R.id.rbContacts -> replaceFragment(FragmentAssignToContacts(tone))
            R.id.rbGroups -> replaceFragment(FragmentAssignToGroup(tone))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "TONE_DATA" argument is required; !! throws when the arguments or the tone are
        // missing.
        tone = arguments?.getParcelable<ToneBO>("TONE_DATA")!!
        val fromPlayer: Boolean = arguments?.getBoolean("fromPlayer")!!
        // The contacts tab is shown first when the container is empty, whatever the radio group shows.
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.container, FragmentAssignToContacts(tone))
                .commit()
        }
        // Re-created tabs have lost their tone: a fresh contacts tab takes their place, and the
        // radio group's restored choice then opens its own tab.
        if (savedInstanceState != null) {
            // A null name together with POP_BACK_STACK_INCLUSIVE pops every entry that
            // replaceFragment added.
            childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            childFragmentManager.beginTransaction()
                .replace(R.id.container, FragmentAssignToContacts(tone))
                .commit()
        }

        // The back arrow acts like the system back action.
        binding.ivBack.setOnClickListener { requireActivity().onBackPressed() }
    }


    companion object {

        const val REQUEST_CODE = 0
    }
}
