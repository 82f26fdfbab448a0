/*
 * Hosts a two-page ViewPager of subscriptions and keeps it in step with a two-button RadioGroup:
 * swiping to a page checks the matching button, and checking a button scrolls to the matching
 * page. The fragment itself serves as page-change, checked-change and click listener, and the back
 * icon pops the navigation back stack.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.navigation.fragment.findNavController
import adapters.SubscriptionPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding.FragmentMySubscriptionBinding
import ps.ooredoo.danden.R
import ps.ooredoo.danden.navigation.BaseFragment

class FragmentMySubscription : BaseFragment(), View.OnClickListener, ViewPager.OnPageChangeListener,
    RadioGroup.OnCheckedChangeListener {

    private lateinit var binding: FragmentMySubscriptionBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMySubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and page listener are attached only when the pager has no adapter yet, so a
        // second run over the same pager adds no second page-change listener.
        if (binding.vpViewPager.adapter == null) {
            val adapter = SubscriptionPagerAdapter(childFragmentManager)
            binding.vpViewPager.adapter = adapter
            binding.vpViewPager.addOnPageChangeListener(this)
        }

        binding.ivBack.setOnClickListener(this)

        binding.rg.setOnCheckedChangeListener(this)
        binding.rg.visibility = View.VISIBLE

    }

    override fun onPageScrolled(i: Int, v: Float, pixels: Int) {

    }

    override fun onPageSelected(i: Int) {

        // Page 0 maps to the plan button and page 1 to the tunes button; any other index leaves
        // the group unchanged. Checking a button here fires onCheckedChanged, which asks for the
        // page already shown.
        when (i) {
            0 -> binding.rbPlanSubscription.isChecked = true
            1 -> binding.rbTunesSubscription.isChecked = true
        }


    }

    override fun onPageScrollStateChanged(i: Int) {

    }

    override fun onCheckedChanged(p0: RadioGroup?, p1: Int) {
        when (p1) {
            R.id.rbPlanSubscription -> binding.vpViewPager.setCurrentItem(0, true)
            R.id.rbTunesSubscription -> binding.vpViewPager.setCurrentItem(1, true)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                findNavController().popBackStack()
            }
        }
    }

}
