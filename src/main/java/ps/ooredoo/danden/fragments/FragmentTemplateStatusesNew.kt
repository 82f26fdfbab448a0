package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.DayAlbumTemplateAdapter
import adapters.TuneSelectionAdapter
import bindings.FragmentTemplateStatusesBinding
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.StatusTemplatesBO
import ps.ooredoo.danden.models.StatusesBO
import ps.ooredoo.danden.navigation.BaseFragment

class FragmentTemplateStatusesNew : BaseFragment() {
        companion object {
                const val INITIAL_INDEX = 0
        }

        lateinit var binding: FragmentTemplateStatusesBinding
        lateinit var statusesAdapter: TuneSelectionAdapter

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
                val view = inflater.inflate(R.layout.fragment_template_statuses_new, container, false)
                val root = view as ConstraintLayout
                var missingId = R.id.rvTemplateNames
                val rvTemplateNames = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.rvTemplateNames) as RecyclerView?
                if (rvTemplateNames != null) {
                        missingId = R.id.rvTemplateStatuses
                        val rvTemplateStatuses = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.rvTemplateStatuses) as RecyclerView?
                        if (rvTemplateStatuses != null) {
                                // 12 is the layout variant passed to the shared binding class
                                binding = FragmentTemplateStatusesBinding(root, root, rvTemplateNames, rvTemplateStatuses, 12)
                                return binding.root as ConstraintLayout
                        }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)

                val templates = mutableListOf(
                        StatusTemplatesBO(
                                id = 1,
                                name = "General",

                                selected = true
                        ),
                        StatusTemplatesBO(
                                id = 2,
                                name = "Adha",
                                selected = false
                        ),  )

                (binding.rvTemplateNames as RecyclerView).layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                )

                val templateAdapter = DayAlbumTemplateAdapter(templates, onItemClick = {
                })
                (binding.rvTemplateNames as RecyclerView).adapter = templateAdapter


                val statusesTemplates = mutableListOf(
                        StatusesBO(
                                id = 1,
                                text = "test template status text",
                                ),
                        StatusesBO(
                                id = 2,
                                text = "test template status text 2",
                                ),  )

                (binding.rvTemplateStatuses as RecyclerView).layoutManager = LinearLayoutManager(
                        context
            )
                val onItemClick = { position: Int, id: Int ->

                    val currentDestinationId = findNavController().currentDestination!!.id

                    if (currentDestinationId == R.id.iv_status_rbt_new) {
                            findNavController().navigate(
                                    R.id.action_iv_status_rbt_new_to_my_status_nav_graph_new_dialog_status,
                                    Bundle()
                        )
                    }

            }
                statusesAdapter = TuneSelectionAdapter(statusesTemplates, onItemClick)
                (binding.rvTemplateStatuses as RecyclerView).adapter = statusesAdapter


        setFragmentResultListener("key_search_2") { _, _ ->
        }

        }



}
