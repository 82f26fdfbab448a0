/*
 * Shows the terms page in a WebView, choosing an Arabic or English URL from the current app
 * language. onCreateView builds the binding by hand from seven required children, throwing with
 * the name of the first one not found. onViewCreated then loads the page and wires the back button
 * and pull-to-refresh, all of which rely on that binding. The app language is applied again in
 * onViewCreated and on every onResume, while the page URL is chosen afresh each time loadTermsPage
 * runs.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import app.databinding.FragmentTermsBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.TermsWebViewClient
import locale.LocaleHelper
import ps.ooredoo.danden.App
import ps.ooredoo.danden.R
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.viewmodels.TermsAndConditionViewModel

class FragmentTerms : BaseFragment() {
        companion object {
                const val INITIAL_INDEX = 0
        }

        /**
         * Set only in onCreateView, so it is available to onViewCreated and the listeners it
         * registers.
         */
        lateinit var binding: FragmentTermsBinding
        /**
         * Created lazily on first access and scoped to this fragment, so the same instance
         * survives configuration changes.
         */
        private val viewModel: TermsAndConditionViewModel by viewModels()


        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
                val view = inflater.inflate(R.layout.fragment_terms, container, false)
                // Lookups run in a fixed order and missingId is updated before each one, so if
                // several children are missing the message names the earliest in this chain: with
                // both ivBack and topLayout absent, it names ivBack.
                var missingId = R.id.acetSearch
                val acetSearch = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.acetSearch) as AppCompatTextView?
                if (acetSearch != null) {
                        missingId = R.id.actvReport
                        val actvReport = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.actvReport) as AppCompatTextView?
                        if (actvReport != null) {
                                missingId = R.id.ivBack
                                val ivBack = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.ivBack) as ImageView?
                                if (ivBack != null) {
                                        missingId = R.id.layout_error_loading_root
                                        // Kept as a plain View with no cast, unlike the other
                                        // children.
                                        val errorLoadingRoot = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.layout_error_loading_root)
                                        if (errorLoadingRoot != null) {
                                                missingId = R.id.swipeLayout
                                                val swipeLayout = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.swipeLayout) as SwipeRefreshLayout?
                                                if (swipeLayout != null) {
                                                        missingId = R.id.topLayout
                                                        val topLayout = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.topLayout) as ConstraintLayout?
                                                        if (topLayout != null) {
                                                                missingId = R.id.web_view_terms
                                                                val webViewTerms = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.web_view_terms) as WebView?
                                                                if (webViewTerms != null) {
                                                                        binding = FragmentTermsBinding(
                                                                                view as ConstraintLayout, acetSearch, actvReport, ivBack,
                                                                                errorLoadingRoot, swipeLayout, topLayout, webViewTerms
                                                                        )
                                                                        return binding.root
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
                // Reached only when one of the seven lookups returns null; getResourceName gives a
                // readable package:type/name string for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        override fun onResume() {
                // Runs each time the fragment returns to the foreground, so a language changed
                // elsewhere is applied again here. It does not reload the WebView, so the page
                // stays in its old language until loadTermsPage is called again.
                LocaleHelper.applyLanguage(requireContext(), LocaleHelper.currentLanguage())
                super.onResume()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                // Safe to call here because the binding was assigned in onCreateView before this
                // callback.
                loadTermsPage()

                (binding.ivBack as ImageView).setOnClickListener {
                        // popBackStack removes this fragment from the navigation back stack and
                        // returns to the destination below it.
                        findNavController().popBackStack()
                }
                // Applied after loadTermsPage, which reads currentLanguage() on its own, so the
                // URL choice does not depend on this call.
                LocaleHelper.applyLanguage(requireContext(), LocaleHelper.currentLanguage())

                (binding.swipeLayout as SwipeRefreshLayout).setOnRefreshListener {
                        // The spinner is cleared right after the load is requested, not when the
                        // page finishes loading.
                        loadTermsPage()
                        (binding.swipeLayout as SwipeRefreshLayout).isRefreshing = false
                }

        }

        /**
         * Builds the URL on every call. Only a language of exactly "ar" selects the Arabic page,
         * giving TERMS_URL followed by terms-mobile-ar. Any other value, such as "en" or "fr",
         * gives terms-mobile-en.
         */
        fun loadTermsPage() {
                val lang = LocaleHelper.currentLanguage()

                // Load the corresponding URL
                val url = if (lang == "ar")
                        "${App.TERMS_URL}terms-mobile-ar"
                else
                        "${App.TERMS_URL}terms-mobile-en"

                (binding.webViewTerms as WebView).apply {
                        // All settings are applied before loadUrl so they are in effect for this
                        // load.
                        settings.javaScriptEnabled = true
                        // Together with useWideViewPort, this lets the page honour its viewport
                        // meta tag and start zoomed out to fit the screen width.
                        settings.loadWithOverviewMode = true
                        settings.useWideViewPort = true
                        // Turns on the DOM storage API so page scripts can use localStorage and
                        // sessionStorage.
                        settings.domStorageEnabled = true

                        // A new client replaces the previous one on each call, including every
                        // refresh, and is set before loadUrl so it receives this load's callbacks.
                        webViewClient = TermsWebViewClient()

                        loadUrl(url)
                }
        }

        }
