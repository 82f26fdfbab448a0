/*
 * Shows a bottom sheet that assigns a tone to a caller, either all day or on a schedule made of a
 * date range, a daily time window and a set of weekdays, and sends the request through
 * AssignAndScheduleViewModel. onViewCreated builds the seven weekday entries, wires the click
 * listeners and pre-fills the fields and requestBody from any saved assignment. The date and time
 * pickers write into requestBody and the set flags, and onClick's pickingStartDate and
 * pickingStartTime flags tell them whether they fill the start or the end field. On Save,
 * isFormValid runs, then either editSchedule or assignAndSchedule is called. On success the sheet
 * calls onFinishScheduling(0) and closes.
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
import android.widget.TimePicker
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.SelectionListAdapter
import ps.ooredoo.danden.utils.ToastHelper
import ps.ooredoo.danden.models.ResponseObject
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import app.databinding.LayoutScheduleDialogueBinding
import app.dialog.listeners.DialogShowListener
import images.ImageLoader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import listeners.ContactListener
import app.network.Error
import app.network.NetworkStatusChecker
import app.network.Success
import pickers.showDatePicker
import pickers.showTimePicker
import ps.ooredoo.danden.R
import ps.ooredoo.danden.models.AllAssignedCombinedBO
import ps.ooredoo.danden.models.ContactBO
import ps.ooredoo.danden.models.DayBO
import ps.ooredoo.danden.models.ToneBO
import ps.ooredoo.danden.navigation.BaseBottomSheetFragment
import ps.ooredoo.danden.utils.UtilsKt
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.AssignAndScheduleViewModel
import app.widgets.setupSwitch

/**
 * Bottom sheet form over one tone and an optional caller assignment; subscriberMode only changes
 * which subscriberToneId is sent for an all-day assignment, and onFinishScheduling is called with
 * 0 after each successful request.
 */
class ScheduleDialog(
    private val tone: ToneBO,
    private val subscriberMode: Boolean,
    private val assignment: AllAssignedCombinedBO?,
    private var contacts: ArrayList<ContactBO>? = null,
    private val onFinishScheduling: (Int) -> Unit = {}

) : BaseBottomSheetFragment(), View.OnClickListener, DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener,
    ContactListener {
    /** The form the framework re-creates a shown sheet with: its callbacks are lost, so onCreate closes it. */
    constructor() : this(ToneBO(), false, null)

    // Set by onClick just before a picker opens, so onDateSet and onTimeSet know whether to fill
    // the start or the end field.
    private var pickingStartDate = false
    private var pickingStartTime = false
    private lateinit var binding: LayoutScheduleDialogueBinding
    // These four flags record whether each field has a value, from a picker or from the saved
    // assignment; isFormValid reads them to mark empty fields.
    private var startDateSet = false
    private var startTimeSet = false
    private var endTimeSet = false
    private var endDateSet = false

    private lateinit var daysRecyclerAdapter: SelectionListAdapter
    // Parsed copies of the chosen dates, kept so isFormValid can compare them; the string forms
    // live in requestBody.
    private var startDate: Date? = null
    private var endDate: Date? = null
    // Hours and minutes are stored as numbers so isFormValid can compare the time window without
    // parsing the displayed text.
    private var startHour = 0
    private var startMinute = 0
    private var endHour = 0
    private var endMinute = 0

    private lateinit var viewModel: AssignAndScheduleViewModel
    private lateinit var daysList: ArrayList<DayBO>
    // Weekday keys 0 (Monday) to 6 (Sunday), filled from the saved schedule and toggled by the day
    // list adapter; on Save they become the "days" array.
    private val selectedDayKeys = arrayListOf<Int>()
    // Both parses and formats "yyyy-MM-dd", the same shape onDateSet builds, and the fixed English
    // locale keeps the digits ASCII.
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    // A single-contact selection is not acted on; only addContacts changes this sheet's state.
    override fun onContactSelected(contact: ContactBO) {
    }

    // Receives the list picked in DialogueContacts and posts it with the assignment's groupId as
    // {"contacts": [...], "groupId": n}; an empty list sends nothing. On success the list replaces
    // contacts and the label shows its count, and the sheet stays open.
    override fun addContacts(
        contactList: ArrayList<ContactBO>,
        multipleSelection: Boolean,
        assignment: AllAssignedCombinedBO?
    ) {
        if (contactList.isNotEmpty()) {
            // Requires a non-null assignment; a null one throws here before any request starts.
            assignment!!
            networkStatusChecker.let {
                setLoading(true)
                val body = JsonObject()
                val contactsTree: JsonElement =
                    Gson().toJsonTree(contactList, object : TypeToken<List<ContactBO?>?>() {}.type)
                body.add("contacts", contactsTree)
                body.addProperty("groupId", assignment.groupId)
                // Observing with viewLifecycleOwner ties the observer to the view, so no result is
                // delivered once the view is gone.
                viewModel.addContacts(body).observe(viewLifecycleOwner, Observer {
                    // Loading is cleared before the result is checked, so both the success and the
                    // error branch leave the sheet usable.
                    setLoading(false)
                    when (it) {
                        is Success -> {
                            val message =
                                if ((it.data as ResponseObject<*>).message?.trim().isNullOrEmpty()) getString(R.string.added_removed_successfully) else (it.data as ResponseObject<*>).message
                            this.contacts = contactList

                            // With three contacts returned the label reads "3" followed by the
                            // contacts string, the same format onViewCreated uses.
                            binding.actvDate.text = "${contactList.size} ${getString(R.string.text_contacts)}"
                            onFinishScheduling.invoke(0)
                        }

                        is Error -> handleFragmentFailure(this, it)
                    }

                })
            }
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Attaches DialogShowListener, built from this fragment and the value 2, so it runs when
        // the sheet is shown.
        dialog.setOnShowListener(DialogShowListener(
            this,
            2
        )
        )
        return dialog
    }

    // Builds the assign request. With all day on, "schedule" is an explicit JSON null; otherwise
    // it is the accumulated requestBody. Caller fields come from the assignment: for a group of id
    // 5 with an empty msisdn the body is {schedule, subscriberToneId, callerGroupId: 5,
    // isPersonal}. On success it shows the server message or a default text, reports back and
    // closes the sheet.
    private fun assignAndSchedule() {
        // creates the network checker on first use
        networkStatusChecker
        val body = JsonObject()
        if (binding.switchAllDay.isChecked && subscriberMode) {
            // Gson stores a null value as JsonNull, so the key is still sent, with a null value.
            body.add("schedule", null)
            // Only the subscriber-mode, all-day case takes the id from the assignment; in the
            // other two cases it comes from the tone.
            body.addProperty("subscriberToneId", assignment?.subscriberToneId)
        } else if (binding.switchAllDay.isChecked && !subscriberMode) {
            body.add("schedule", null)
            body.addProperty("subscriberToneId", tone.subscriberToneId)
        } else {
            // Sends whatever the pickers, the saved assignment and the Save handler have put into
            // requestBody so far.
            body.add("schedule", requestBody)
            body.addProperty("subscriberToneId", tone.subscriberToneId)

        }



        assignment?.let {
            // A non-empty msisdn and a non-zero groupId are each added on their own, so both can
            // appear in the same body.
            if (it.msisdn.length > 0) {
                body.addProperty("callerMsisdn", it.msisdn)
            }
            if (it.groupId != 0) {
                body.addProperty("callerGroupId", it.groupId)
            }
        }

        body.addProperty("isPersonal", tone.personal)
        setLoading(true)
        viewModel.assignAndScheduleLiveData(body, true).observe(viewLifecycleOwner, Observer {
            setLoading(false)
            when (it) {
                is Success -> {
                    val message =
                        if ((it.data as ResponseObject<*>).message?.trim().isNullOrEmpty()) getString(R.string.assigned_successfully) else (it.data as ResponseObject<*>).message
                    // The server message may be null; the toast is shown only when a text exists.
                    message?.let {
                        ToastHelper.showToast(it, requireContext())
                    }

                    // The callback runs before dismiss, while the fragment is still attached.
                    onFinishScheduling.invoke(0)
                    dismiss()


                }

                is Error -> handleFragmentFailure(this, it)
            }

        })
    }

    // Gathers the schedule keys startDate, endDate, startTime, endTime, days and, for edits,
    // scheduleId. Each writer removes its key before adding it again, so every key holds the
    // latest value.
    private val requestBody = JsonObject()

    // Built on first access; requireContext throws if the fragment is not attached at that moment.
    private val networkStatusChecker by lazy {
        val connectivityManager =
            requireContext().getSystemService(ConnectivityManager::class.java)
        NetworkStatusChecker()
    }

    // All day on shows the overlay layout; off removes it with GONE so it takes no space.
    private fun setOverlayVisible(value: Boolean) {
        if (value) {
            binding.lytOverlayIfDisabled.visibility = View.VISIBLE
        } else {
            binding.lytOverlayIfDisabled.visibility = View.GONE
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment and is set only here, so the request paths
        // that use it depend on this callback having run.
        viewModel = ViewModelProvider(this).get(AssignAndScheduleViewModel::class.java)


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet restored from saved state is closed at once.
        if (savedInstanceState != null) dismiss()

        // The style must be set before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // Inflated without attaching to the container; the framework attaches the returned root.
        binding = LayoutScheduleDialogueBinding.bind(
            inflater.inflate(
                R.layout.layout_schedule_dialogue,
                container,
                false
            )
        )
        return binding.root
    }



    // checks if form has valid data
    private fun isFormValid(): Boolean {

        //returns if view all is selected or not
        if (binding.switchAllDay.isChecked) {
            // All day skips every check, because no schedule fields are sent in that case.
            return true
        }
        // The four field checks keep going after a failure, so every empty field shows its error
        // at the same time.
        var value = true
        if (!startDateSet) {
            binding.actvStartDate.error = getString(R.string.select_start_date)
            value = false
        } else {
            binding.actvStartDate.error = null
        }
        if (!endDateSet) {
            binding.actvEndDate.error = getString(R.string.select_end_date)
            value = false
        } else {
            binding.actvEndDate.error = null
        }
        if (!startTimeSet) {
            binding.actvStartTime.error = getString(R.string.select_start_time)
            value = false
        } else {
            binding.actvStartTime.error = null
        }
        if (!endTimeSet) {
            binding.actvEndTime.error = getString(R.string.select_end_time)
            value = false
        } else {
            binding.actvEndTime.error = null
        }
        // Runs even when the times are unset; both default to 0:00 and fail. For start 09:30 and
        // end 09:15 the hours match and 30 >= 15, so Save is refused; equal times are refused too.
        // This returns at once, so the checks below are skipped.
        if (startHour > endHour || (startHour == endHour && startMinute >= endMinute)) {
            val str = getString(R.string.End_Time_should_be_greater_than_Start_Time)
            ToastHelper.showToast(str, requireContext())
            return false
        }
        // With no weekday chosen the form is refused, whatever the dates say.
        if (selectedDayKeys.size == 0) {
            val str = getString(R.string.select_days)
            ToastHelper.showToast(str, requireContext())
            return false
        }
        // The dates are compared only when both were parsed; after() is strict, so a one-day range
        // with equal start and end passes.
        if (endDate != null && startDate != null) {
            val y = endDate!!
            if (startDate!!.after(y)) {
                val string = getString(R.string.end_date_greater_than_start_date)
                ToastHelper.showToast(string, requireContext())
                return false
            }
        }

        return value

    }


    override fun onClick(v: View) {
        when (v.id) {
            // Opens the contact picker with the current list or an empty one and this sheet as
            // listener; the result comes back through addContacts.
            R.id.actvDate -> { // assign contact list

                DialogueContacts(
                    this, true,
                    contacts = contacts ?: arrayListOf(), false, assignment
                ).show(childFragmentManager, "")
            }
            R.id.actvStartDate -> {
                // The flag must be set before the picker opens; the end-date branch clears it, so
                // the same onDateSet serves both fields.
                pickingStartDate = true
                showDatePicker(requireActivity(), this)
            }
            R.id.actvStartTime -> {
                pickingStartTime = true
                showTimePicker(requireActivity(), this)
            }
            R.id.actvEndDate -> {
                pickingStartDate = false
                showDatePicker(requireActivity(), this)
            }
            R.id.actvEndTime -> {
                pickingStartTime = false
                showTimePicker(requireActivity(), this)
            }
            // Validation runs first, but the days are written to requestBody whenever all day is
            // off and at least one day is chosen, even if the form is invalid.
            R.id.actvSave -> {
                val validData = isFormValid()
                // selected days go into the schedule only when all day is off
                if (!binding.switchAllDay.isChecked && selectedDayKeys.size > 0) {
                    val element: JsonElement = Gson().toJsonTree(
                        selectedDayKeys,
                        object : TypeToken<List<Int?>?>() {}.type
                    )
                    requestBody.remove("days")
                    requestBody.add("days", element.asJsonArray)
                }
                if (validData) {

                    // No saved schedule (id 0 or null): every path here creates one through
                    // assignAndSchedule, whatever the switch says.
                    if (
                        (assignment?.scheduleId == UNSET_FLAG) || assignment?.scheduleId == null
                    ) {
                        if (binding.switchAllDay.isChecked && subscriberMode
                        ) {
                            assignAndSchedule()
                            return
                        } else {
                            assignAndSchedule()
                            return
                        }
                    } else if (
                        assignment?.scheduleId != null &&
                        assignment.scheduleId != UNSET_FLAG &&
                        !binding.switchAllDay.isChecked
                    ) { // edit the schedule
                        // Edit path: an existing schedule with all day off is updated in place,
                        // with the schedule id added to requestBody.
                        networkStatusChecker.let {
                            setLoading(true)
                            if (binding.switchAllDay.isChecked && subscriberMode
                            ) {

                                requestBody.addProperty(
                                    "subscriberToneId",
                                    assignment.subscriberToneId
                                )
                            } else {
                                // The old id is removed first, so repeated saves still carry one
                                // scheduleId key.
                                if (requestBody.has("scheduleId"))
                                    requestBody.remove("scheduleId")

                                requestBody.addProperty("scheduleId", assignment.scheduleId)
                            }
                            viewModel.editSchedule(requestBody).observe(
                                viewLifecycleOwner,
                                Observer {
                                    setLoading(false)
                                    // Same result handling as assignAndSchedule, with the
                                    // schedule-edited text as the default message.
                                    when (it) {
                                        is Success -> {
                                            val message =
                                                if ((it.data as ResponseObject<*>).message?.trim()
                                                        .isNullOrEmpty()
                                                ) getString(R.string.schedule_edited) else (it.data as ResponseObject<*>).message
                                            message?.let {
                                                ToastHelper.showToast(it, requireContext())
                                            }

                                            onFinishScheduling.invoke(0)
                                            dismiss()
                                        }
                                        is Error -> handleFragmentFailure(this, it)
                                    }
                                })
                        }
                        // Returns so Save does not go on to the fallback call below.
                        return
                    } else if (
                        assignment?.scheduleId == UNSET_FLAG && binding.switchAllDay.isChecked
                    ) {
                        // With all day on, a saved or unsaved schedule both go through
                        // assignAndSchedule, which sends a null schedule.
                        assignAndSchedule()
                        return
                    } else if (assignment?.scheduleId != null && assignment.scheduleId != UNSET_FLAG && binding.switchAllDay.isChecked
                    ) {
                        assignAndSchedule()
                        return
                    }
                    // Runs only if no branch above matched.
                    assignAndSchedule()
                }
            }
            R.id.switchAllDay -> {
                // Clicks reach this branch after the switch has changed, so the overlay follows
                // the new checked state.
                setOverlayVisible(binding.switchAllDay.isChecked)

            }
        }
    }

    // The picker's month is zero-based, so it gets 1 added and is padded: month index 0 and day 5
    // give "-01-05" after the year.
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val yearStr = String.format(Locale.ENGLISH, year.toString())
        val monthStr = String.format(Locale.ENGLISH, "%02d", month + 1)
        val dayOfMonthStr = String.format(Locale.ENGLISH, "%02d", dayOfMonth)
        val date = "$yearStr-$monthStr-$dayOfMonthStr"
        if (pickingStartDate) {
            // The same text is parsed back into a Date so isFormValid can compare the range.
            startDate = dateFormat.parse(date)
            startDateSet = true
            if (requestBody.has("startDate")) {
                requestBody.remove("startDate")
            }
            requestBody.addProperty("startDate", date.replace("/", "-"))
            binding.actvStartDate.text = date
        } else {
            endDate = dateFormat.parse(date)
            endDateSet = true
            if (requestBody.has("endDate")) {
                requestBody.remove("endDate")
            }
            requestBody.addProperty("endDate", date.replace("/", "-"))
            binding.actvEndDate.text = date
        }
    }

    // Hour 9 and minute 5 show "09:05" in the field and are sent as "09:05:00"; the numeric parts
    // go into the fields isFormValid compares.
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {

        val hourOfDayStr = String.format(Locale.ENGLISH, "%02d", hourOfDay)
        val minuteStr = String.format(Locale.ENGLISH, "%02d", minute)
        val time = "$hourOfDayStr:$minuteStr"
        if (pickingStartTime) {
            startHour = hourOfDay
            startMinute = minute
            startTimeSet = true
            if (requestBody.has("startTime")) {
                requestBody.remove("startTime")
            }
            requestBody.addProperty("startTime", "$time:00")
            binding.actvStartTime.text = time
        } else {
            endHour = hourOfDay
            endMinute = minute
            endTimeSet = true
            if (requestBody.has("endTime")) {
                requestBody.remove("endTime")
            }
            requestBody.addProperty("endTime", "$time:00")
            binding.actvEndTime.text = time
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keys run from 0 for Monday to 6 for Sunday, matching the keys stored in selectedDayKeys
        // and sent in "days".
        val day0 = DayBO(0, getString(R.string.text_monday))
        val day1 = DayBO(1, getString(R.string.text_tuesday))
        val day2 = DayBO(2, getString(R.string.text_wednesday))
        val day3 = DayBO(3, getString(R.string.text_thursday))
        val day4 = DayBO(4, getString(R.string.text_friday))
        val day5 = DayBO(5, getString(R.string.text_saturday))
        val day6 = DayBO(6, getString(R.string.text_sunday))
        daysList = arrayListOf(day0, day1, day2, day3, day4, day5, day6)

        binding.actvStartDate.setOnClickListener(this)
        binding.actvStartTime.setOnClickListener(this)
        binding.actvEndDate.setOnClickListener(this)
        binding.actvEndTime.setOnClickListener(this)
        binding.actvSave.setOnClickListener(this)
        binding.switchAllDay.setOnClickListener(this)


        // Pre-fills from the saved assignment: chosen days, dates and times go into the fields,
        // the set flags and requestBody, so an unchanged Save sends the saved values.
        val savedSchedule = assignment
        if (savedSchedule != null) {
            savedSchedule.days?.let { savedDays ->
                if (savedDays.isNotEmpty()) {
                    for (savedDay in savedDays) {
                        for (newDay in daysList) {
                            // A saved day is marked selected only if its key matches one of the
                            // seven entries.
                            if (savedDay.key == newDay.key) {
                                newDay.isSelected = true
                                selectedDayKeys.add(savedDay.key!!)
                            }
                        }
                    }
                }
            }
            // Only the first ten characters are used as yyyy-MM-dd; the saved string needs at
            // least ten characters.
            savedSchedule.startDate?.let { startDate ->
                if (startDate.isNotEmpty()) {
                    startDateSet = true
                    //Set value to variable
                    this.startDate = dateFormat.parse(startDate.substring(0, 10))
                    //set value to request body
                    if (requestBody.has("startDate")) {
                        requestBody.remove("startDate")
                    }
                    val date = startDate.substring(0, 10)
                    requestBody.addProperty(
                        "startDate",
                        date
                    )
                    //Set value to text field
                    binding.actvStartDate.text = date
                }
            }
            savedSchedule.endDate?.let { endDate ->
                if (endDate.isNotEmpty()) {
                    endDateSet = true
                    this.endDate = dateFormat.parse(endDate.substring(0, 10))
                    if (requestBody.has("endDate")) {
                        requestBody.remove("endDate")
                    }
                    val endDate = endDate.substring(0, 10)
                    requestBody.addProperty("endDate", endDate)
                    binding.actvEndDate.text = endDate
                }
            }
            // A saved time such as "08:30:00" splits into 8 and 30; fewer than two parts give
            // 0:00. The raw string is sent and shown unchanged, and a part that is not a number
            // makes toInt throw.
            savedSchedule.startTime?.let { startTime ->
                if (startTime.isNotEmpty()) {
                    startTimeSet = true
                    val values = startTime.split(":")
                    if (values.isNotEmpty() && values.size >= 2) {
                        startHour = values[0].toInt()
                        startMinute = values[1].toInt()
                    } else {
                        startHour = 0
                        startMinute = 0
                    }
                    if (requestBody.has("startTime")) {
                        requestBody.remove("startTime")
                    }
                    requestBody.addProperty("startTime", savedSchedule.startTime)
                    binding.actvStartTime.text = savedSchedule.startTime


                }
            }
            savedSchedule.endTime?.let { endTime ->
                if (endTime.isNotEmpty()) {
                    endTimeSet = true
                    val values = endTime.split(":")
                    if (values.isNotEmpty() && values.size >= 2) {
                        endHour = values[0].toInt()
                        endMinute = values[1].toInt()
                    } else {
                        endHour = 0
                        endMinute = 0
                    }
                    if (requestBody.has("endTime")) {
                        requestBody.remove("endTime")
                    }
                    requestBody.addProperty("endTime", savedSchedule.endTime)
                    binding.actvEndTime.text = savedSchedule.endTime
                }
            }
        }

        // The adapter is built only while the list has none; its callback adds or removes the
        // tapped day's key.
        if (!(binding.rvDays == null || binding.rvDays.adapter != null)) {
            daysRecyclerAdapter = SelectionListAdapter(daysList, {
                val selected = selectedDayKeys.contains(it.key)
                if (selected) {
                    selectedDayKeys.remove(it.key!!)
                } else {
                    selectedDayKeys.add(it.key!!)
                }
            }, 1)
            binding.rvDays.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvDays.adapter = daysRecyclerAdapter
        }

        // For a group assignment the label shows the contact count in tomato with an underline and
        // opens the contact picker; the all-day switch starts unchecked and clickable.
        if (assignment?.let {
                it.groupId != 0
            } == true
        ) {
            // group is selected here
            val size = contacts?.size ?: 0
            binding.actvDate.setTextColor(requireContext().getColor(R.color.tomato))
            binding.actvDate.paintFlags =
                binding.actvDate.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.actvDate.text = "$size ${getString(R.string.text_contacts)}"
            binding.actvDate.visibility = View.VISIBLE
            binding.allDaylyt.visibility = View.VISIBLE
            binding.switchAllDay.isClickable = true
            binding.switchAllDay.isChecked = false
            binding.actvDate.setOnClickListener(this@ScheduleDialog)
        } else if (tone.isBuyableFree) {
            binding.actvDate.visibility = View.GONE
        } else {
            binding.actvDate.visibility = View.VISIBLE
            binding.actvDate.text = UtilsKt.formatDate(tone.validityDate)
            binding.actvDate.setTextColor(requireContext().getColor(R.color.warm_grey))
        }

        ImageLoader.loadImage(
            this.requireActivity(), tone.buyableImage, binding.civUserImage,
            R.drawable.ringtone_image_not_found
        )

        // The assign-to text with the tone title is used only when both a group id and an msisdn
        // are set; otherwise the plain title.
        binding.actvName.text = assignment?.let {
            if (it.groupId != 0 && it.msisdn.length > 0) {
                getString(R.string.assing_s_to, tone.buyableTitle)
            } else {
                tone.buyableTitle
            }
        } ?: tone.buyableTitle

        // The subtitle prefers the group name, then the contact name, then the msisdn; with no
        // assignment it is the tone's subtitle.
        binding.actvSubTitle.text = assignment?.run {
            if (groupId != 0) {
                groupName
            } else if (contactNameFromPhone != null) {
                contactNameFromPhone
            } else {
                msisdn
            }
        } ?: tone.buyableSubtitle
        // All day starts on when the saved schedule id is 0 or when there is no assignment or
        // schedule id; a non-zero id keeps the switch as set above.
        assignment?.scheduleId?.let {
            if (it == 0) { // no saved schedule then we show the view all a toggled on
                setOverlayVisible(true)
                binding.switchAllDay.isChecked = true
            }
        } ?: run {
            setOverlayVisible(true)
            binding.switchAllDay.isChecked = true
        }
        // Runs after the checked state is set for this sheet.
        binding.switchAllDay.setupSwitch()

    }

    companion object {
        /**
         * Schedule id meaning no saved schedule; onClick compares against it to choose between
         * creating and editing.
         */
        const val UNSET_FLAG = 0
    }


}
