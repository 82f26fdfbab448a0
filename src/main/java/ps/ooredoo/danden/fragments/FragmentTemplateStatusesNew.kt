/*
 * Shows two lists filled with hard-coded sample data: a horizontal row of template names and a
 * vertical list of status texts. onCreateView inflates the layout and builds the binding by hand,
 * and onViewCreated then fills both lists through that binding, so the binding must exist before
 * onViewCreated runs. Tapping any status opens a dialog destination, but only while the navigation
 * controller's current destination is iv_status_rbt_new. A fragment result listener for a fixed
 * key is also registered, tied to this fragment's lifecycle.
 */
package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.FragmentCallbackListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.DayAlbumTemplateAdapter
import adapters.TuneSelectionAdapter
import app.databinding.FragmentTemplateStatusesBinding
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.StatusTemplatesBO
import ps.ooredoo.danden.models.StatusesBO
import ps.ooredoo.danden.navigation.BaseFragment

class FragmentTemplateStatusesNew : BaseFragment() {
        companion object {
                const val INITIAL_INDEX = 0
        }

        /**
         * Assigned only inside onCreateView; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var binding: FragmentTemplateStatusesBinding
        lateinit var statusesAdapter: TuneSelectionAdapter

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
                // attachToRoot is false because the fragment manager adds the returned view to the
                // container itself; the root must be a ConstraintLayout or the cast on the next
                // line throws ClassCastException.
                val view = inflater.inflate(R.layout.fragment_template_statuses_new, container, false)
                val root = view as ConstraintLayout
                // missingId is moved forward just before each lookup, so if a child is absent the
                // exception below names that child: when rvTemplateNames exists but
                // rvTemplateStatuses does not, the message names rvTemplateStatuses.
                var missingId = R.id.rvTemplateNames
                val rvTemplateNames = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.rvTemplateNames) as RecyclerView?
                if (rvTemplateNames != null) {
                        missingId = R.id.rvTemplateStatuses
                        val rvTemplateStatuses = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.rvTemplateStatuses) as RecyclerView?
                        if (rvTemplateStatuses != null) {
                                binding = FragmentTemplateStatusesBinding(root, rvTemplateNames, rvTemplateStatuses)
                                return binding.root as ConstraintLayout
                        }
                }
                // Reached only when a required child is absent; getResourceName turns the numeric
                // id into a readable package:type/name string for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)

                // Sample data in which only the first template starts selected.
                val templates = arrayListOf(
                        StatusTemplatesBO(
                                id = 1,
                                templateName = "General",

                                isSelected = true
                        ),
                        StatusTemplatesBO(
                                id = 2,
                                templateName = "Adha",
                                isSelected = false
                        ),  )

                (binding.rvTemplateNames as RecyclerView).layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                )

                // The list is laid out horizontally, one template name after another, by the
                // layout manager set just above.
                val templateAdapter = DayAlbumTemplateAdapter(templates, {
                })
                (binding.rvTemplateNames as RecyclerView).adapter = templateAdapter


                val statusesTemplates = arrayListOf<Any?>(
                        StatusesBO(
                                id = 1,
                                status = "test template status text",
                                ),
                        StatusesBO(
                                id = 2,
                                status = "test template status text 2",
                                ),  )

                (binding.rvTemplateStatuses as RecyclerView).layoutManager = LinearLayoutManager(
                        context
            )
                // Both lambda arguments are ignored, so every row leads to the same dialog with an
                // empty Bundle. Because of the destination check, a tap is ignored once the dialog
                // or any other destination is current, for example a second tap after the first
                // has already navigated.
                val onItemClick = { position: Any?, id: Any? ->

                    val currentDestinationId = findNavController().currentDestination!!.id

                    if (currentDestinationId == R.id.iv_status_rbt_new) {
                            findNavController().navigate(
                                    R.id.action_iv_status_rbt_new_to_my_status_nav_graph_new_dialog_status,
                                    Bundle()
                        )
                    }

            }
                // Kept in a field, unlike templateAdapter, so it stays reachable from the fragment
                // after onViewCreated returns.
                statusesAdapter = TuneSelectionAdapter(statusesTemplates, onItemClick)
                (binding.rvTemplateStatuses as RecyclerView).adapter = statusesAdapter


        // Registering with this fragment as lifecycle owner means results for this key are
        // delivered only while the fragment is at least STARTED, and the listener is removed when
        // the fragment is destroyed.
        parentFragmentManager.setFragmentResultListener("key_search_2", this, FragmentCallbackListener(2, this))

        }



}
