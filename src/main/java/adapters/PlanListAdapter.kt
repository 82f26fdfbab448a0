package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GenericBinding
import listeners.PlanSelectionListener
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.PlanBO

/**
 * The plans one can subscribe to: name and price per row; the subscribe button shows the price and
 * hands the plan to the listener (ActionClickListener kind 0).
 */
class PlanListAdapter(
    val plans: ArrayList<PlanBO>,
    val listener: PlanSelectionListener
) : RecyclerView.Adapter<SubscribeViewHolder>() {

    /** Set in onCreateViewHolder; the click listener reads the currency text through it. */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscribeViewHolder {
        context = parent.context
        return SubscribeViewHolder(GenericBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = plans.size

    override fun onBindViewHolder(holder: SubscribeViewHolder, position: Int) {
        val plan = plans[position]
        holder.nameText.text = plan.name
        holder.priceText.text = "${plan.subscriptionFees} ${context.getString(R.string.price_currency)}"
        holder.subscribeButton.setOnClickListener(ActionClickListener(holder, plan, 0, this))
    }
}
