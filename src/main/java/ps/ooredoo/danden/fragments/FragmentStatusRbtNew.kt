/*
 * Shows a ViewPager of status lists whose page is kept in step with a radio group in both
 * directions, and a search field whose trimmed text is published to the child fragments as
 * fragment results. Changing the radio selection scrolls the pager, and selecting a page checks
 * the matching radio button. A back-press callback registered against the view lifecycle clears
 * the search. onCreateView must assign the binding before onViewCreated wires the listeners.
 */
package ps.ooredoo.danden.fragments

import adapters.StatusPagerAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.activity.OnBackPressedCallback
import androidx.viewpager.widget.ViewPager
import app.databinding.FragmentStatusRbtNewBinding
import ps.ooredoo.danden.R
import ps.ooredoo.danden.navigation.BaseFragment
import ui.SearchServiceHolder

class FragmentStatusRbtNew : BaseFragment(), RadioGroup.OnCheckedChangeListener,
    TextWatcher, ViewPager.OnPageChangeListener, View.OnClickListener {


    companion object {
        const val INITIAL_TAB = 0
    }

    lateinit var binding: FragmentStatusRbtNewBinding

    // Back press handler, disabled again once the search is cleared
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            clearSearch()
        }
    }

    /**
     * Setting the text to an empty string fires afterTextChanged, so the children receive an empty
     * search. The bar becomes INVISIBLE rather than GONE, so it keeps its layout space.
     */
    fun clearSearch() {
        backPressedCallback.isEnabled = false
        binding.acetSearch.setText("")
        binding.ivSearch.visibility = View.VISIBLE
        binding.ivAddStatusNew.visibility = View.VISIBLE
        binding.tvTitle.visibility = View.VISIBLE
        binding.conSearchBarRbt.visibility = View.INVISIBLE
    }

    override fun onPageScrollStateChanged(
        state: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // Positions other than 0 and 1 are ignored. Checking a radio button calls
        // onCheckedChanged, which asks for the same page again, so the two listeners settle
        // instead of looping.
        when (position) {
            0 -> {
                binding.rgMyStatusesNew.isChecked = true
            }

            1 -> {
                binding.rgMyTemplateStatusesNew.isChecked = true


            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun beforeTextChanged(
        sequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        sequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    /**
     * The same trimmed text goes out under two keys. A child fragment listening on
     * childFragmentManager for either key gets the latest value, for example "abc" for an input of
     * "  abc ".
     */
    override fun afterTextChanged(editable: Editable?) {
        val text = binding.acetSearch.text.toString().trim()
        childFragmentManager.setFragmentResult(
            "key_search",
            bundleOf("search_text" to binding.acetSearch.text.toString().trim())
        )
        childFragmentManager.setFragmentResult(
            "key_search_2",
            bundleOf("search_text_2" to binding.acetSearch.text.toString().trim())
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivAddStatusNew.setOnClickListener(SearchServiceHolder(this, 0))
        binding.ivSearch.setOnClickListener(SearchServiceHolder(this, 1))
        binding.acivCancelSearchRbt.setOnClickListener(this)
        binding.acetSearch.addTextChangedListener(this)
        binding.rgRbtStatuses.setOnCheckedChangeListener(this)
        // Only a pager without an adapter gets one. In that case it also gets the page listener
        // and opens on INITIAL_TAB with the first radio button checked to match.
        if (binding.viewPagerStatusRbt.adapter == null) {

            val adapter = StatusPagerAdapter(childFragmentManager, 1)
            binding.viewPagerStatusRbt.adapter = adapter
            binding.viewPagerStatusRbt.addOnPageChangeListener(this)
            binding.viewPagerStatusRbt.currentItem = INITIAL_TAB
            binding.rgMyStatusesNew.isChecked = true


        }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, although
        // the callback object itself outlives the view.
        activity?.onBackPressedDispatcher
            ?.addCallback(
                viewLifecycleOwner,
                backPressedCallback
            )

    }


    override fun onCheckedChanged(
        group: RadioGroup,
        checkedId: Int
    ) {
        // Checked ids other than the two status buttons leave the pager unchanged. The true
        // argument makes the pager scroll smoothly.
        when (checkedId) {
            R.id.rg_my_statuses_new -> binding.viewPagerStatusRbt.setCurrentItem(0, true)
            R.id.rg_my_template_statuses_new -> binding.viewPagerStatusRbt.setCurrentItem(1, true)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.acivCancelSearchRbt -> {

                clearSearch()

            }
        }
    }

    /**
     * Inflates the layout normally and then binds the existing view, so the binding field is set
     * before onViewCreated runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_status_rbt_new, container, false)
        binding = FragmentStatusRbtNewBinding.bind(view)
        return binding.root
    }

}
