/*
 * Shows a searchable FAQ list. Once the view exists, it asks FaqsViewModel for FAQs of a type code
 * picked by the current language. On Success it builds a FaqAdapter that holds one expanded-state
 * entry per item. Later search edits pass through the adapter's filter, the cancel button clears
 * the field, and the back icon pops the navigation back stack. On a failure, handleError gets a
 * retry that runs loadFaqs again.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import locale.LocaleHelper
import androidx.navigation.fragment.NavHostFragment
import app.network.Error
import app.network.Success
import app.databinding.FragmentFaqBinding
import ps.ooredoo.danden.models.FaqBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.R
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.viewmodels.FaqsViewModel
import adapters.FaqAdapter

class FragmentFaq : BaseFragment(), TextWatcher, View.OnClickListener {
    private lateinit var faqViewModel: FaqsViewModel
    private lateinit var adapter: FaqAdapter
    /**
     * Passed to the adapter as its state list and replaced on every Success, with one entry per
     * FAQ item.
     */
    private var expandedStates = mutableListOf<Int>()
    companion object {
        // Zero serves both as each item's starting expanded state and as the empty count checked
        // in the adapter callback.
        private const val DEFAULT_POSITION = 0
    }

    private lateinit var binding: FragmentFaqBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

          binding =
            FragmentFaqBinding.inflate(
                inflater,
                container,
                false
            )

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so an error view left from an earlier failure is hidden when the
        // fragment comes back.
        hideErrorView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is scoped to this fragment, so the ViewModel outlives configuration changes
        // of the fragment's view.
        faqViewModel =
            ViewModelProvider(this)[FaqsViewModel::class.java]

        // The fragment is its own watcher, and only afterTextChanged does any work.
        binding.acetSearch.addTextChangedListener(this)
        binding.ivBack.apply {
          setOnClickListener(this@FragmentFaq)
        }
        binding.ibCancel.setOnClickListener(this)
        loadFaqs()
    }

    private fun loadFaqs() {

        setLoading(true)
        hideErrorView()
        // Language "en" maps to type "2" and every other language maps to "1".
        val faqType = if (LocaleHelper.getLanguage() == "en") "2" else "1"
        faqViewModel.faqResponseLiveData(faqType)
            .observe(viewLifecycleOwner) {
            setLoading(false)
            when (it) {
                is Success -> {

                    @Suppress("UNCHECKED_CAST")
                    val data = (it.data as ResponseObject<ArrayList<FaqBO>>).data
                    expandedStates = mutableListOf()
                    for (i in data.indices) {
                        expandedStates.add(DEFAULT_POSITION)
                    }
                    // The callback receives the number of shown items; the empty-state text is shown when it is zero.
                    adapter = FaqAdapter(data.toMutableList(), expandedStates) { count ->
                        if (count == DEFAULT_POSITION) {
                            binding.tvNoData.visibility = View.VISIBLE
                        } else {
                            binding.tvNoData.visibility = View.GONE
                        }
                    }
                    // Every Success sets a new layout manager and adapter, which drops the
                    // previous list's state.
                    binding.rvFaq.layoutManager = LinearLayoutManager(requireContext())
                    binding.rvFaq.adapter = adapter
                }

                is Error -> {
                    setLoading(false)
                    handleError(it) {
                      // The retry repeats the whole load, including the loading indicator and
                      // hiding the error view.
                      loadFaqs()
                    }
                }

                else -> {}
            }
        }

    }


    override fun beforeTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i1: Int,
        i2: Int,
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i1: Int,
        i2: Int,
    ) {
    }

    /**
     * The adapter is assigned only after a Success, so text changes before that are ignored.
     */
    override fun afterTextChanged(editable: Editable?) {
        if (!::adapter.isInitialized) return
        val enteredText = binding.acetSearch.text.toString()
        // Trimming means "  faq " filters the same as "faq", and a query of only spaces filters as
        // an empty string.
        adapter.filter.filter(enteredText.trim())
    }

    override fun onClick(v: View) {
      when(v.id){
        R.id.ivBack -> {
          NavHostFragment.findNavController(this).popBackStack()
        }
        R.id.ib_cancel -> {
          // Clearing the text fires afterTextChanged, which filters with an empty query.
          binding.acetSearch.text?.clear()
        }
      }
    }
}
