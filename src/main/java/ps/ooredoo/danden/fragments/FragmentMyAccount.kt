/*
 * Shows the account screen: the full name from the navigation argument fills two labels when the
 * fragment is created, and tapping the name row opens an edit dialog whose result rewrites both
 * labels. The binding is inflated lazily from the fragment's own layoutInflater, so onCreate can
 * attach listeners and set text before onCreateView returns the same root. Back and delete-account
 * taps both go to MyAccountClickListener, each with a different integer argument.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentMyAccountBinding
import app.ui.FragmentMyAccountArgs
import app.ui.MyAccountClickListener
import kotlin.LazyThreadSafetyMode
import ps.ooredoo.danden.R
import ps.ooredoo.danden.dialogues.DialogEditFullName
import ps.ooredoo.danden.navigation.BaseFragment

class FragmentMyAccount : BaseFragment() {
    private val navArgs: FragmentMyAccountArgs by navArgs()
    /**
     * Created on first access and kept for the fragment's lifetime, so a recreated view returns
     * this same root; LazyThreadSafetyMode.NONE skips locking, so it must only be touched from the
     * main thread.
     */
    private val _binding: FragmentMyAccountBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentMyAccountBinding.inflate(layoutInflater)
    }

    /**
     * Ignores inflater and container and returns the root that onCreate has already inflated and
     * configured through the lazy binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = _binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding.apply {
            lytFullName.setOnClickListener { showEditNameDialog(this@FragmentMyAccount, _binding) }
            lytDeletAccount.setOnClickListener(MyAccountClickListener(this@FragmentMyAccount, ZERO))
            actvUserName.text = navArgs.fullName
            actvFullNameValue.text = navArgs.fullName
            ivBack.setOnClickListener(MyAccountClickListener(this@FragmentMyAccount, 1))
        }
    }

    private fun showEditNameDialog(fa: FragmentMyAccount, binding: FragmentMyAccountBinding) {
        // Only open the dialog while this screen is the current destination
        if (fa.findNavController().currentDestination?.id == R.id.fragmentMyAccount) {
            // The dialog starts from the name currently shown. The callback updates both
            // labels but never the navigation argument.
            DialogEditFullName(binding.actvFullNameValue.text.toString()) {
                binding.actvUserName.text = it
                binding.actvFullNameValue.text = it
            }.show(fa.parentFragmentManager, "")
        }
    }

    companion object {
        const val ZERO = 0
    }
}
