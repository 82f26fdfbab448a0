/*
 * Shows the dummy_fragment layout and has no logic of its own; the view is inflated without
 * attaching it to the container.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ps.ooredoo.danden.R
import ps.ooredoo.danden.navigation.BaseFragment

class DummyFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dummy_fragment, container, false)
    }
}
