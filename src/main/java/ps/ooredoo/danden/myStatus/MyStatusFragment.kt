/*
 * Shows the status screen. Once the view is inflated, it wires the left and right arrow images to
 * click listeners and fills three lists with fixed sample data. Two vertical lists of statuses
 * open an options dialog when any item is tapped, and a horizontal list shows template names.
 */
package ps.ooredoo.danden.myStatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapters.DayAlbumTemplateAdapter
import adapters.TuneSelectionAdapter

import app.databinding.StatusScreenBinding

import ps.ooredoo.danden.R
import ps.ooredoo.danden.dialogues.StatusOptionsDialog
import ps.ooredoo.danden.models.AlbumDetailsBO
import ps.ooredoo.danden.models.StatusTemplatesBO
import ps.ooredoo.danden.models.StatusesBO
import ps.ooredoo.danden.navigation.BaseFragment

class MyStatusFragment : BaseFragment() {
    lateinit var binding: StatusScreenBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and is only set here, so onViewCreated and the setup methods depend
        // on this running first.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_my_status,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Both arrows share one listener type and differ only by the second argument: 0 for
            // left, 1 for right.
            ivLeft.setOnClickListener(MyStatusClickListener(this@MyStatusFragment, 0))
            ivRight.setOnClickListener(MyStatusClickListener(this@MyStatusFragment, 1))
        }
        // These run after the click listeners are set, when binding already holds the inflated
        // views.
        setupMyStatusesRecyclerView()
        setupTemplateStatusNamesRecyclerView()
        setupTemplateStatusesRecyclerView()
    }

    private fun setupMyStatusesRecyclerView() {
        // Two fixed entries, ids 1 and 2, stand in as the list content.
        val list = mutableListOf<StatusesBO>()
        list.add(StatusesBO(1,"test status text"))
        list.add(StatusesBO(2,"test status text 2"))
        requireContext().apply context@{
            binding.rvMyStatuses.apply {
                // mutableListOf yields an ArrayList on the JVM, so this cast succeeds and the
                // adapter gets the same list object.
                adapter=TuneSelectionAdapter(list as ArrayList<Any?>
                ) { _, _ ->
                    StatusOptionsDialog(AlbumDetailsBO()
                    ) { }.show(parentFragmentManager,"")
                }
                // Inside the RecyclerView apply block, this refers to the RecyclerView, so the
                // labelled this@context supplies the Context.
                layoutManager=LinearLayoutManager(this@context, RecyclerView.VERTICAL,false)
            }
        }

    }


    private fun setupTemplateStatusNamesRecyclerView() {
        val list = mutableListOf<StatusTemplatesBO>()
        list.apply {
            // Only the first of the two templates gets true as its third argument.
            add(StatusTemplatesBO(1,"General",true))
            add(StatusTemplatesBO(2,"Adha",false))

        }
        requireContext().apply context@{
            binding.rvTemplateNames.apply {
                adapter= DayAlbumTemplateAdapter(list as ArrayList<Any?>
                ) { }
                // Template names scroll sideways, unlike the two vertical status lists.
                layoutManager=LinearLayoutManager(this@context, RecyclerView.HORIZONTAL,false)
            }
        }
    }

    private fun setupTemplateStatusesRecyclerView() {
        val list = mutableListOf<StatusesBO>()
        // Same setup as the first status list, filling rvTemplateStatuses with its own two sample
        // texts.
        list.add(StatusesBO(1,"test template status text"))
        list.add(StatusesBO(2,"test template status text 2"))
        requireContext().apply context@{
            binding.rvTemplateStatuses.apply {
                adapter=TuneSelectionAdapter(list as ArrayList<Any?>
                ) { _, _ ->
                    StatusOptionsDialog(AlbumDetailsBO()
                    ) { }.show(parentFragmentManager,"")
                }
                layoutManager=LinearLayoutManager(this@context, RecyclerView.VERTICAL,false)
            }
        }
    }
}
