/*
 * Lets the user pick a report duration from a preset list, or a custom range through date pickers,
 * and one of three report types, then opens the view-report screen with the from date, to date and
 * type value. setupUI builds the duration adapter, wires the search button and builds the type
 * list. The chosen duration lives in the isSelected flags of the duration adapter's items, while
 * the dates and the type are held in fragment fields. Preset dates are worked out only when search
 * is tapped, and custom dates are written by the picker callbacks.
 */
package com.alviria.ui.report

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alviria.R
import com.alviria.data.model.UserRole
import com.alviria.databinding.FragmentReportBinding
import com.alviria.ui.base.MainActivity
import com.alviria.ui.edit_user_profile.ChangeUserRoleAdapter
import com.alviria.utils.dd_MM_yyyy
import com.alviria.utils.prepareReportFilterList
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.showDatePicker
import com.alviria.utils.showToast
import com.alviria.utils.toAny
import com.alviria.utils.toCal
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class Report : Hilt_Report<FragmentReportBinding, ReportViewModel>(), ReportNavigator {

    private lateinit var reportSelectionAdapter: ReportSelectionAdapter
    var selectedType = ""
    var selectedTypeValue = ""
    private var fromDate = ""
    private var toDate = ""
    private val reportViewModel: ReportViewModel by viewModels()

    override fun getBindingVariable(): Int {
        return 45
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_report

    override fun getViewModel(): ReportViewModel {
        // The navigator is set before the view model is handed back, so the ReportNavigator
        // callbacks overridden below reach this fragment.
        reportViewModel.navigator = this
        return reportViewModel
    }

    override fun setupUI() {
        (requireActivity() as MainActivity).visibleHeader(getString(R.string.reports), true)
        // initAdapter must run first: it fills the lateinit adapter that the search listener
        // reads.
        initAdapter()
        setListener()
        openPopup()
    }

    override fun setupObserver() {

    }

    private fun initAdapter() {
        reportSelectionAdapter = ReportSelectionAdapter(
            requireContext(), requireContext().prepareReportFilterList(),
            onItemClicked = {
                if (it.title == getString(R.string.custom)) {
                    viewDataBinding!!.groupReport.visibility = View.VISIBLE
                } else {
                    viewDataBinding!!.groupReport.visibility = View.GONE
                }
                for (singleItem in reportSelectionAdapter.appIntroList.indices) {
                    // Single selection is kept by title: every item whose title differs is
                    // cleared, so items that share a title would stay selected together.
                    if (it.title != reportSelectionAdapter.appIntroList[singleItem].title) {
                        reportSelectionAdapter.appIntroList[singleItem].isSelected = false
                    }
                }
                it.isSelected = true
                reportSelectionAdapter.notifyDataSetChanged()
            })
        viewDataBinding!!.rvFilterList.adapter = reportSelectionAdapter
    }

    private fun setListener() {
        viewDataBinding!!.lbSearch.setSafeOnClickListener {
            // Search goes ahead only if some duration is selected; otherwise a toast asks for one.
            if (reportSelectionAdapter.appIntroList.isNotEmpty() && reportSelectionAdapter.appIntroList.any { it.isSelected }) {

                if (reportSelectionAdapter.appIntroList.isNotEmpty() && reportSelectionAdapter.appIntroList.any { it.isSelected }) {
                    val list = reportSelectionAdapter.appIntroList.filter { it.isSelected }
                    if (list.isNotEmpty()) {
                        when {
                            // Only the first selected item decides the range, by its trimmed title
                            // compared with string resources. For Custom no branch matches, so
                            // fromDate and toDate keep what the pickers set, or stay empty strings
                            // if nothing was picked.
                            list[0].title.trim() == getString(R.string.today) -> {
                                fromDate =
                                    Calendar.getInstance(Locale.getDefault()).time.toAny()
                                toDate =
                                    Calendar.getInstance(Locale.getDefault()).time.toAny()
                            }

                            list[0].title.trim() == getString(R.string.yesterday) -> {
                                // Yesterday is a single-day range, so both ends are set from the
                                // same shifted calendar.
                                val cal = Calendar.getInstance(Locale.getDefault())
                                cal.add(Calendar.DAY_OF_MONTH, -1)
                                toDate = cal.time.toAny()
                                fromDate = cal.time.toAny()
                            }

                            list[0].title.trim() == getString(R.string.this_week) -> {
                                val cal = Calendar.getInstance(Locale.getDefault())
                                // The week is made to start on Sunday, and setting DAY_OF_WEEK
                                // moves within the current week. On a Wednesday, fromDate becomes
                                // the Sunday before, and SUNDAY (1) + 6 = 7, which is Saturday,
                                // becomes toDate.
                                val firstDayOfWeek = Calendar.SUNDAY
                                cal.firstDayOfWeek = firstDayOfWeek
                                cal[Calendar.DAY_OF_WEEK] = firstDayOfWeek
                                fromDate = cal.time.toAny()
                                cal[Calendar.DAY_OF_WEEK] = firstDayOfWeek + 6
                                toDate = cal.time.toAny()
                            }

                            list[0].title.trim() == getString(R.string.this_month) -> {
                                val cal = Calendar.getInstance(Locale.getDefault())
                                // The month runs from its first to its last actual day, for
                                // example the 1st to the 29th for February in a leap year.
                                cal[Calendar.DAY_OF_MONTH] = cal.getActualMinimum(Calendar.DAY_OF_MONTH)
                                fromDate = cal.time.toAny()
                                cal[Calendar.DAY_OF_MONTH] = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
                                toDate = cal.time.toAny()

                            }

                            list[0].title.trim() == getString(R.string.one_year) -> {
                                val cal = Calendar.getInstance(Locale.getDefault())
                                // toDate is taken before the calendar is moved, so it stays today.
                                toDate = cal.time.toAny()
                                cal.add(Calendar.YEAR, 0)
                                // Setting DAY_OF_YEAR to 1 moves to January 1 of the same year, so
                                // the range is year-to-date.
                                cal.set(Calendar.DAY_OF_YEAR, 1)
                                //preparing start time
                                fromDate = cal.time.toAny()
                            }
                        }


                    }

                }

                // selectedTypeValue is passed even when empty, which happens if no type was chosen
                // or the chosen one was tapped again.
                findNavController().navigate(
                    ReportDirections.actionReportToViewReport(fromDate, toDate, selectedTypeValue)
                )


            } else {
                showToast(requireContext(), "Please select report duration")
            }
        }
    }

    override fun onFromDateClicked() {
        // The picker receives the displayed to-date text. The callback shows the picked value in
        // dd_MM_yyyy format but stores the raw value in fromDate.
        showDatePicker(
            toDate = viewDataBinding!!.txtDateTo.text.toString(),
            callback = {
                viewDataBinding!!.txtDateForm.text = it.toCal()?.toAny(dd_MM_yyyy)
                fromDate = it
            })
    }

    override fun onToDateClicked() {
        showDatePicker(
            fromDate = viewDataBinding!!.txtDateForm.text.toString(),
            callback = {
                viewDataBinding!!.txtDateTo.text = it.toCal()?.toAny(dd_MM_yyyy)
                toDate = it
            })
    }

    override fun onTypeOfReportClicked() {
        // Toggles the type list, turning the arrow 180 degrees while the list is open.
        if (viewDataBinding!!.rvReport.visibility == View.GONE) {
            viewDataBinding!!.imgReport.rotation = 180F
            viewDataBinding!!.rvReport.visibility = View.VISIBLE
        } else {
            viewDataBinding!!.rvReport.visibility = View.GONE
            viewDataBinding!!.imgReport.rotation = 0F
        }
    }

    private fun openPopup() {

        // The name is shown to the user, and the value is what gets sent to the view-report
        // screen.
        val roleList = ArrayList<UserRole>()
        roleList.add(UserRole(name = "Gross Sales", value = "charge"))
        roleList.add(UserRole(name = "Refunds", value = "refund"))
        roleList.add(UserRole(name = "Payouts", value = "payout"))

        // The adapter is declared before it is built so the click lambda can reach the adapter's
        // own roleList.
        var adapter: ChangeUserRoleAdapter? = null
        adapter = ChangeUserRoleAdapter(roleList, selectedType) { _, position, userRole ->
            for (i in adapter!!.roleList.indices) {
                if (userRole.name.toNonNullString() != adapter!!.roleList[i].name.toNonNullString()) {
                    adapter!!.roleList[i].isSelected = false
                }
            }
            // Tapping the selected type again deselects it and empties selectedTypeValue.
            // selectedType and the label still take the tapped name.
            userRole.isSelected = !userRole.isSelected
            selectedTypeValue = if (userRole.isSelected) userRole.value.toNonNullString() else ""
            selectedType = userRole.name.toNonNullString()
            adapter!!.updateSelectdName(selectedType)
            viewDataBinding!!.txtReport.text = userRole.name.toNonNullString()
            // The list closes after each tap, but the arrow rotation is left as it was.
            viewDataBinding!!.rvReport.visibility = View.GONE
        }
        viewDataBinding!!.rvReport.adapter = adapter
    }

}
