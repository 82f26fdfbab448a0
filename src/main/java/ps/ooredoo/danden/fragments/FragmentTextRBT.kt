package ps.ooredoo.danden.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import app.databinding.ItemTuneHorizontalWishlistBinding
import com.bumptech.glide.c_2
import ps.ooredoo.danden.R
import ps.ooredoo.danden.navigation.BaseFragment

class FragmentTextRBT : BaseFragment(), View.OnClickListener {
        lateinit var binding: ItemTuneHorizontalWishlistBinding
        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View {
                val view = inflater.inflate(R.layout.fragment_text_rbt, container, false)
                var missingId = R.id.actvPrayRbt
                val actvPrayRbt = c_2.c(R.id.actvPrayRbt, view) as AppCompatTextView?
                if (actvPrayRbt != null) {
                        missingId = R.id.actvRBTPlan
                        val actvRBTPlan = c_2.c(R.id.actvRBTPlan, view) as AppCompatTextView?
                        if (actvRBTPlan != null) {
                                missingId = R.id.actvValidationTime
                                val actvValidationTime = c_2.c(R.id.actvValidationTime, view) as AppCompatTextView?
                                if (actvValidationTime != null) {
                                        missingId = R.id.actvValidityDate
                                        val actvValidityDate = c_2.c(R.id.actvValidityDate, view) as AppCompatTextView?
                                        if (actvValidityDate != null) {
                                                missingId = R.id.actvValidityText
                                                val actvValidityText = c_2.c(R.id.actvValidityText, view) as AppCompatTextView?
                                                if (actvValidityText != null) {
                                                        missingId = R.id.ivBack
                                                        val ivBack = c_2.c(R.id.ivBack, view) as ImageView?
                                                        if (ivBack != null) {
                                                                missingId = R.id.lytValidationDate
                                                                val lytValidationDate = c_2.c(R.id.lytValidationDate, view) as ConstraintLayout?
                                                                if (lytValidationDate != null) {
                                                                        missingId = R.id.lytValidationDateRBTText
                                                                        val lytValidationDateRBTText = c_2.c(R.id.lytValidationDateRBTText, view) as ConstraintLayout?
                                                                        if (lytValidationDateRBTText != null) {
                                                                                missingId = R.id.sep_2
                                                                                val separator = c_2.c(R.id.sep_2, view)
                                                                                if (separator != null) {
                                                                                        missingId = R.id.topLayoutTextRbt
                                                                                        val topLayoutTextRbt = c_2.c(R.id.topLayoutTextRbt, view) as ConstraintLayout?
                                                                                        if (topLayoutTextRbt != null) {
                                                                                                binding = ItemTuneHorizontalWishlistBinding(
                                                                                                        view as ConstraintLayout, actvPrayRbt, actvRBTPlan,
                                                                                                        actvValidationTime, actvValidityDate, actvValidityText,
                                                                                                        ivBack, lytValidationDate, lytValidationDateRBTText,
                                                                                                        separator, topLayoutTextRbt
                                                                                                )
                                                                                                return binding.root
                                                                                        }
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        override fun onClick(view: View?) {
                when (view?.id) {


                        R.id.ivBack -> {
                                findNavController().navigateUp()
                        }

                }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)


                (binding.ivBack as ImageView).setOnClickListener(this)

        }
}
