package app.pager

import app.databinding.OnboardingBinding

/** Runs once the pager has its adapter: in Arabic the first page is the last item. */
class PostedPagerSetup(private val isArabic: Boolean, private val binding: OnboardingBinding) : Runnable {
    override fun run() {
        val count = binding.pager.adapter?.count ?: 0
        if (isArabic && count > 0) binding.pager.setCurrentItem(count - 1, false)
    }
}
