/*
 * Shows a bottom sheet that schedules a tone: start and end dates and times, days of the week
 * chosen through a time-frame list, and, for group assignments, the group's contacts. The picker
 * callbacks and onViewCreated write into the shared requestBody JSON and into the
 * startHour/endHour fields, and onViewCreated seeds both from assignedSchedule. Save checks the
 * time order, then the days, then the date order. When all pass, it sends either a create request
 * that wraps requestBody or an edit request carrying scheduleId, and on success it calls
 * onFinishScheduling with 0 and dismisses. One date callback and one time callback serve both
 * ends, so onClick sets isStartDateSelection or isStartTimeSelection before opening a picker.
 */
package ps.ooredoo.danden.dialogues

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.graphics.Paint
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.TimePicker
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ps.ooredoo.danden.utils.ToastHelper
import ps.ooredoo.danden.models.ResponseObject
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import images.ImageLoader
import listeners.ContactListener
import app.network.Error
import app.network.NetworkStatusChecker
import app.network.Success
import pickers.showDatePicker
import pickers.showTimePicker
import ps.ooredoo.danden.R
import ps.ooredoo.danden.adapters.TimeFramesRecyclerAdapter
import app.databinding.LayoutScheduleDialogueNewBinding
import ps.ooredoo.danden.models.AllAssignedCombinedBO
import ps.ooredoo.danden.models.ContactBO
import ps.ooredoo.danden.models.DayBO
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment
import ps.ooredoo.danden.utils.UtilsKt
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.AssignAndScheduleViewModel
import app.widgets.setupSwitch
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * The fragment is itself the click, date-set, time-set and contact listener, so every view, picker
 * and contact dialog reports back through onClick, onDateSet, onTimeSet or addContacts.
 */
class ScheduleDialogNew : BaseBottomSheetFragment, View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, ContactListener {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(ToneBO(), null)

    /**
     * Tells onDateSet whether the picked date is the start or the end date. onClick sets it just
     * before it opens the picker.
     */
    private var isStartDateSelection: Boolean = false
    /**
     * Tells onTimeSet whether the picked time is the start or the end time. onClick sets it just
     * before it opens the picker.
     */
    private var isStartTimeSelection: Boolean = false
    /**
     * These parsed dates are used only for the order check on Save. While either one is null,
     * because it was neither picked nor loaded, that check is skipped.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Kept as ints for the Save comparison. All four stay 0 until set, so with no times picked or
     * loaded, 00:00 to 00:00 fails because startMinutes >= endMinutes.
     */
    private var startHour: Int = 0
    private var startMinutes: Int = 0
    private var endHour: Int = 0
    private var endMinutes: Int = 0
    /**
     * Created once in onViewCreated. The add-time-frame and Save clicks read it, and their
     * listeners are attached only after it exists.
     */
    private lateinit var timeFramesAdapter: TimeFramesRecyclerAdapter
    /**
     * Assigned in onActivityCreated. Save and addContacts both send their requests through it.
     */
    private lateinit var viewModel: AssignAndScheduleViewModel
    /**
     * Built in onViewCreated with one entry per weekday. Entries whose key matches a stored day
     * get isSelected set.
     */
    private lateinit var daysList: ArrayList<DayBO>
    /**
     * Backs the time-frames adapter. When an assignedSchedule exists it is the first row, and the
     * add button stops adding rows at three.
     */
    private val timeFrames = arrayListOf<AllAssignedCombinedBO>()

    /**
     * Called with 0 after a successful create, edit or contact update.
     */
    val onFinishScheduling: ((Int) -> Unit)
    /**
     * A null schedule, or one whose scheduleId is null or 0, takes the create path on Save; any
     * other scheduleId takes the edit path. A nonzero groupId also turns the header line into the
     * contacts link.
     */
    val assignedSchedule: AllAssignedCombinedBO?
    var serverContacts: ArrayList<ContactBO>?
    lateinit var binding: LayoutScheduleDialogueNewBinding
    /**
     * Lazy, so requireContext is called on first use, after the fragment is attached, and not at
     * construction.
     */
    private val networkStatusChecker by lazy {
        NetworkStatusChecker(requireContext().getSystemService(ConnectivityManager::class.java))
    }
    /**
     * Seeded from the stored days in onViewCreated, then cleared and refilled from the adapter on
     * every Save.
     */
    private val selectedDayKeys = arrayListOf<Int>()
    val tone: ToneBO


    /**
     * Parses the yyyy-MM-dd strings built in onDateSet and the first ten characters of stored
     * dates.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    private val timeFormat = SimpleDateFormat("hh-mm-ss")
    /**
     * The schedule body shared by the pickers, onViewCreated and Save. Each writer removes its key
     * before adding it again, so each key holds the latest value.
     */
    val requestBody: JsonObject = JsonObject()

    constructor(
        tone: ToneBO,
        assignedSchedule: AllAssignedCombinedBO?,
        serverContacts: ArrayList<ContactBO>? = null,
        onFinishScheduling: ((Int) -> Unit) = {}
    ) : super() {
        this.tone = tone
        this.assignedSchedule = assignedSchedule
        this.serverContacts = serverContacts
        this.onFinishScheduling = onFinishScheduling
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class's dialog is a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
        }
        return dialog
    }


    override fun onActivityCreated(arg0: Bundle?) {
        super.onActivityCreated(arg0)
        // Scoped to this fragment, so the ViewModel lives as long as the sheet does.
        viewModel = ViewModelProvider(this).get(AssignAndScheduleViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        // The style must be set here, before the dialog is created, for the custom bottom-sheet
        // theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before onViewCreated, which reads it throughout.
        binding = LayoutScheduleDialogueNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onClick(view: View) {
        when (view.id) {

            // This listener is attached only in the group branch of onViewCreated. It opens the
            // contact picker with the current server contacts, and the picker's result comes back
            // through addContacts.
            R.id.actvDate -> {
                val dialog = DialogueContacts(
                    iContactListener = this,
                    isPremium = true,
                    contacts = serverContacts ?: arrayListOf(),
                    isScheduleDialogOpen = false,
                    assignedBO = assignedSchedule
                )
                dialog.show(childFragmentManager, "")
            }

            R.id.actvStartDate -> {
                // Set before the picker opens, so onDateSet fills startDate and "startDate".
                isStartDateSelection = true
                showDatePicker(requireActivity(), this)
            }

            R.id.actvStartTime -> {
                isStartTimeSelection = true
                showTimePicker(requireActivity(), this)
            }

            R.id.actvEndDate -> {
                // Cleared before the picker opens, so onDateSet fills endDate and "endDate".
                isStartDateSelection = false
                showDatePicker(requireActivity(), this)
            }

            R.id.actvEndTime -> {
                isStartTimeSelection = false
                showTimePicker(requireActivity(), this)
            }

            R.id.tv_add_time_frame -> {
                // At most three rows. For example, with two rows a click adds a third, and the
                // button is then disabled and dimmed to alpha 0.3.
                if (timeFrames.size < 3) {
                    timeFrames.add(AllAssignedCombinedBO())
                    timeFramesAdapter.notifyItemInserted(timeFrames.size - 1)
                    if (timeFrames.size == 3) {
                        binding.tvAddTimeFrame.isEnabled = false
                        binding.tvAddTimeFrame.alpha = 0.3f
                    } else {
                        binding.tvAddTimeFrame.isEnabled = true
                        binding.tvAddTimeFrame.alpha = 1f
                    }
                }
            }

            R.id.actvSave -> {

                var isStartEndTimeOk = true
                var isStartEndDateOk = true
                var isDaysSelectedOk = true
                // Refilled from the adapter's toggles so Save sends the days as they are now, not
                // as they were loaded.
                selectedDayKeys.clear()
                selectedDayKeys.addAll(timeFramesAdapter.selectedDays)

                // Worked cases: 09:30 to 09:30 fails on equal minutes, and 09:30 to 10:00 passes.
                // Because the checks are chained with else-if, only the first failing check shows
                // a toast.
                if (startHour > endHour || (startHour == endHour && startMinutes >= endMinutes)) {
                    ToastHelper.showToast(getString(R.string.End_Time_should_be_greater_than_Start_Time), requireContext())
                    isStartEndTimeOk = false
                } else if (selectedDayKeys.size == 0) {
                    ToastHelper.showToast(getString(R.string.select_days), requireContext())
                    isDaysSelectedOk = false
                } else if (endDate != null && startDate?.after(endDate) == true) {
                    ToastHelper.showToast(getString(R.string.end_date_greater_than_start_date), requireContext())
                    isStartEndDateOk = false
                }
                // Days are written even when validation fails, so requestBody always carries the
                // latest selection.
                if (selectedDayKeys.size > 0) {
                    val array = Gson().toJsonTree(
                        selectedDayKeys,
                        object : TypeToken<ArrayList<Int>>() {}.type
                    )
                    requestBody.remove("days")
                    requestBody.add("days", array.asJsonArray)
                }

                if (isStartEndTimeOk && isStartEndDateOk && isDaysSelectedOk) {
                    // Create path, taken when there is no schedule or its scheduleId is null or 0.
                    if (assignedSchedule?.scheduleId == null || assignedSchedule?.scheduleId == 0) {
                        networkStatusChecker.hasNetworkConnection()
                        // Nests requestBody under "schedule" and adds the tone id and personal
                        // flag. The caller msisdn is added only when it is non-empty, and the
                        // group id only when it is nonzero.
                        val scheduleRequest = JsonObject()
                        scheduleRequest.add("schedule", requestBody)
                        scheduleRequest.addProperty("subscriberToneId", tone.subscriberToneId)
                        scheduleRequest.addProperty("isPersonal", tone.personal)
                        assignedSchedule?.let { assignedBO ->
                            if (assignedBO.msisdn.length > 0) {
                                scheduleRequest.addProperty("callerMsisdn", assignedBO.msisdn)
                            }
                            if (assignedBO.groupId != 0) {
                                scheduleRequest.addProperty(
                                    "callerGroupId",
                                    assignedBO.groupId
                                )
                            }
                        }
                        setLoading(true)
                        // Observed with the view's lifecycle, so the result is dropped once the
                        // view is gone. Loading is cleared before any branch runs.
                        viewModel.assignAndScheduleLiveData(scheduleRequest, false).observe(viewLifecycleOwner) {
                            setLoading(false)
                            when (it) {
                                is Success -> {
                                    // Shows the server message when it is non-blank, otherwise the
                                    // default success text.
                                    Toast.makeText(
                                        requireContext(),
                                        if ((it.data as ResponseObject<*>).message?.trim().isNullOrEmpty()) getString(R.string.assigned_successfully) else (it.data as ResponseObject<*>).message,
                                        Toast.LENGTH_LONG
                                    )
                                        .show()
                                    onFinishScheduling.invoke(0)
                                    dismiss()
                                }
                                is Error -> {
                                    handleFragmentFailure(it)
                                }
                            }
                        }
                    } else {
                        networkStatusChecker.hasNetworkConnection()
                        setLoading(true)
                        // Edit path: scheduleId goes into requestBody itself, which is sent
                        // without the create path's wrapper.
                        if (requestBody.has("scheduleId")) {
                            requestBody.remove("scheduleId")
                        }
                        requestBody.addProperty(
                            "scheduleId",
                            assignedSchedule?.scheduleId
                        )
                        viewModel.editSchedule(requestBody).observe(viewLifecycleOwner) {
                            setLoading(false)
                            when (it) {
                                is Success -> {
                                    (if ((it.data as ResponseObject<*>).message?.trim().isNullOrEmpty()) getString(R.string.schedule_edited) else (it.data as ResponseObject<*>).message)?.let { message ->
                                        ToastHelper.showToast(message, requireContext())
                                    }
                                    onFinishScheduling.invoke(0)
                                    dismiss()
                                }
                                is Error -> {
                                    handleFragmentFailure(it)
                                }
                            }
                        }
                    }
                }
            }
            R.id.switchSuspendSubscription -> {
                // Each tap forces the switch back to unchecked, so it never stays on.
                binding.switchSuspendSubscription.isClickable = true
                binding.switchSuspendSubscription.isChecked = false
            }
        }
    }

    /**
     * Acts only on a non-empty list and only when hasNetworkConnection reports true. It sends the
     * contacts with assignedBO's groupId, so assignedBO must be non-null here.
     */
    override fun addContacts(
        contactList: ArrayList<ContactBO>,
        removed: Boolean,
        assignedBO: AllAssignedCombinedBO?
    ) {


        if (contactList.isNotEmpty()) {

            if (networkStatusChecker.hasNetworkConnection()) {
                setLoading(true)
                val requestBody = JsonObject()
                requestBody.add(
                    "contacts",
                    Gson().toJsonTree(
                        contactList,
                        object : TypeToken<ArrayList<ContactBO>>() {}.type
                    )
                )
                requestBody.addProperty("groupId", assignedBO!!.groupId)
                viewModel.addContacts(requestBody).observe(viewLifecycleOwner) {
                    setLoading(false)
                    when (it) {
                        is Success -> {
                            // On success the picked list replaces serverContacts and the header
                            // count is redrawn. Unlike Save, the sheet stays open.
                            serverContacts = contactList
                            Toast.makeText(
                                requireContext(),
                                if ((it.data as ResponseObject<*>).message?.trim().isNullOrEmpty()) getString(R.string.added_removed_successfully) else (it.data as ResponseObject<*>).message,
                                Toast.LENGTH_SHORT
                            )
                                .show()

                            binding.actvDate.text =
                                "${serverContacts?.size.toString()} ${getString(R.string.text_contacts)}"

                            onFinishScheduling.invoke(0)

                        }
                        is Error -> {
                            handleFragmentFailure(it)
                        }
                    }
                }
            }
        }


    }

    override fun onContactSelected(contact: ContactBO) {

    }


    /**
     * DatePicker months start at 0, hence the +1. For example, month 0 and day 5 become "01" and
     * "05", giving a yyyy-MM-dd string that dateFormat can parse.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val strMonth = String.format(Locale.US, "%02d", month + 1)
        val strDay = String.format(Locale.US, "%02d", dayOfMonth)
        val dividerChar: String? = "-"
        val date = year.toString() + dividerChar + strMonth + dividerChar + strDay

        if (isStartDateSelection == true) {
            startDate = dateFormat.parse(date)
            if (requestBody.has("startDate")) {
                requestBody.remove("startDate")
            }
            requestBody.addProperty(
                "startDate",
                date.replace("/", "-")
            )

        } else {
            endDate = dateFormat.parse(date)
            if (requestBody.has("endDate")) {
                requestBody.remove("endDate")
            }
            requestBody.addProperty(
                "endDate",
                date.replace("/", "-")
            )
        }


    }


    /**
     * Builds an HH:mm:00 string, so hours 9 and minutes 5 give "09:05:00". The raw ints also go to
     * the fields used by the Save check.
     */
    override fun onTimeSet(timePicker: TimePicker?, hours: Int, minutes: Int) {
        var strHr: String = String.format(Locale.US, "%02d", hours)
        var strMnts: String = String.format(Locale.US, "%02d", minutes)
        val date = "$strHr:$strMnts"

        if (isStartTimeSelection) {

            startHour = hours
            startMinutes = minutes

            if (requestBody.has("startTime")) {
                requestBody.remove("startTime")
            }
            requestBody.addProperty(
                "startTime",
                "$date:00"
            )

        } else {
            endHour = hours
            endMinutes = minutes

            if (requestBody.has("endTime")) {
                requestBody.remove("endTime")
            }
            requestBody.addProperty(
                "endTime",
                "$date:00"
            )

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Keys 0 to 6 run Monday to Sunday. Stored schedule days are matched against these keys.
        daysList = arrayOf<DayBO>(
            DayBO(0, getString(R.string.text_monday)),
            DayBO(1, getString(R.string.text_tuesday)),
            DayBO(2, getString(R.string.text_wednesday)),
            DayBO(3, getString(R.string.text_thursday)),
            DayBO(4, getString(R.string.text_friday)),
            DayBO(5, getString(R.string.text_saturday)),
            DayBO(6, getString(R.string.text_sunday)),
        ).toCollection(ArrayList())



        assignedSchedule?.let { it ->
            val days = it.days

            // Each stored day matching a key marks that entry and adds its key. A matched day's
            // key must be non-null, and a day stored twice adds its key twice.
            if (!it.days.isNullOrEmpty()) {
                days?.forEach { day ->
                    daysList.forEach { otherDay ->
                        if (day.key == otherDay.key) {
                            otherDay.isSelected = true
                            selectedDayKeys.add(day.key!!)
                        }
                    }
                }
            }

            // Uses only the first ten characters as the date, so a stored value needs at least ten
            // characters.
            if (!it.startDate.isNullOrEmpty() == true) {
                startDate = dateFormat.parse(
                    it.startDate?.substring(0, 10)
                )
                if (requestBody.has("startDate")) {
                    requestBody.remove("startDate")
                }
                requestBody.addProperty(
                    "startDate",
                    it.startDate?.substring(0, 10)
                )
            }
            if (!it.endDate.isNullOrEmpty() == true) {
                endDate = dateFormat.parse(
                    it.endDate?.substring(0, 10)
                )
                if (requestBody.has("endDate")) {
                    requestBody.remove("endDate")
                }
                requestBody.addProperty(
                    "endDate",
                    it.endDate?.substring(0, 10)
                )
            }

            if (!it.startTime.isNullOrEmpty() == true) {


                // Splits on ':', so "14:30:00" gives hour 14 and minute 30. Fewer than two parts
                // falls back to 00:00, and the string is stored in requestBody unchanged.
                val startTimeSplitted = it.startTime?.split(":")

                if (startTimeSplitted != null && startTimeSplitted.size >= 2) {
                    startHour = startTimeSplitted[0].toInt()
                    startMinutes = startTimeSplitted[1].toInt()
                }else{
                    // Set default values
                    startHour =0
                    startMinutes =0
                }

                if (requestBody.has("startTime")) {
                    requestBody.remove("startTime")
                }
                requestBody.addProperty(
                    "startTime",
                    it.startTime
                )


            }
            // Same parsing as the start time, applied to the end fields.
            if (!it.endTime.isNullOrEmpty() == true) {

                val endTimeSplitted = it.endTime?.split(":")

                if (endTimeSplitted != null && endTimeSplitted.size >= 2) {
                    endHour = endTimeSplitted[0].toInt()
                    endMinutes = endTimeSplitted[1].toInt()
                }else{
                    // Set default values
                    endHour =0
                    endMinutes =0
                }

                if (requestBody.has("endTime")) {
                    requestBody.remove("endTime")
                }
                requestBody.addProperty(
                    "endTime",
                    it.endTime
                )
            }
        }
        // The adapter is built only when the recycler has none, and the stored schedule becomes
        // its first row.
        if (binding.rvTimeFrames != null) {
            if (binding.rvTimeFrames.adapter == null) {

                assignedSchedule?.let { timeFrames.add(it) }

                timeFramesAdapter = TimeFramesRecyclerAdapter(timeFrames) {
                }
                // The rows' day toggles start from the stored days, and Save reads them back.
                timeFramesAdapter.selectedDays.addAll(selectedDayKeys)

                binding.rvTimeFrames.layoutManager = LinearLayoutManager(context)
                binding.rvTimeFrames.adapter = timeFramesAdapter

            }
        }
        when {
            // With no assignment, or a groupId of 0, the header shows the tone's validity date, or
            // is hidden for free tones. Otherwise it becomes an underlined, clickable contact
            // count.
            assignedSchedule == null || assignedSchedule?.groupId == 0 -> {

                (
                        if (tone.isBuyableFree) {
                            binding.actvDate.visibility = View.GONE

                        } else {
                            binding.actvDate.visibility = View.VISIBLE
                            UtilsKt.formatDate(tone.validityDate).let {
                                binding.actvDate.text = it
                            }
                            binding.actvDate.setTextColor(requireContext().getColor(R.color.warm_grey))
                        })
            }
            else -> {
                // Shows 0 when serverContacts is null.
                val contactsCount = serverContacts?.size ?: 0
                binding.actvDate.setTextColor(requireContext().getColor(R.color.pinkish_red))
                binding.actvDate.apply {
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
                binding.actvDate.text =
                    "${contactsCount.toString()} ${getString(R.string.text_contacts)}"

                binding.actvDate.visibility = View.VISIBLE
                binding.actvDate.setOnClickListener(this)
            }
        }

        ImageLoader.loadImage(
            requireActivity(),
            tone.buyableImage,
            binding.civUserImage,
            R.drawable.ringtone_image_not_found
        )

        // The "assign to" format is used only for a group assignment that also has a non-empty
        // msisdn; otherwise the plain tone title is shown.
        binding.actvName.text =
            if (assignedSchedule != null && assignedSchedule?.groupId != 0 && !assignedSchedule?.msisdn.isNullOrEmpty()) getString(
                R.string.assing_s_to,
                tone?.buyableTitle
            ) else tone?.buyableTitle

        // The subtitle is the tone's subtitle with no assignment, the group name for groups, and
        // otherwise the contact name, falling back to the msisdn when that name is null.
        binding.actvSubTitle.text = if (assignedSchedule == null) tone.buyableSubtitle else
            if (assignedSchedule?.groupId != 0) assignedSchedule?.groupName else assignedSchedule?.contactNameFromPhone ?: assignedSchedule?.msisdn

        // Listeners are attached last, so no click arrives before the adapter and the seeded
        // fields exist.
        binding.switchSuspendSubscription.setOnClickListener(this)
        binding.tvAddTimeFrame.setOnClickListener(this)
        binding.actvSave.setOnClickListener(this)
        binding.switchSuspendSubscription.setupSwitch()

    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
