/*
 * Shows the selected business's transactions in a paged list with three tabs (online, cash and
 * archived), a local text filter and, for permitted users, bulk archive and un-archive. setupUI
 * wires the tab clicks, the search box, the adapter, the first fetch and the scroll listener.
 * Every tab change goes through changeBackgroundColor, which recolors the tabs, empties the list,
 * resets paging and fetches again. callAPi builds each request from the active tab and
 * currentPage, and setupObserver turns the view model's replies into shimmer, progress, list and
 * empty-state changes. The paging flags live in this fragment and are copied into the scroll
 * listener by hand after each change, because the listener keeps its own copies.
 */
package com.alviria.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.databinding.FragmentActivitiesBinding
import com.alviria.ui.base.BaseFragment
import com.alviria.ui.base.MainActivity
import com.alviria.ui.report.view_report.ReportListAdapter
import com.alviria.utils.PaginationScrollListener
import com.alviria.utils.openKeyboard
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class Activities :
    Hilt_Activities<FragmentActivitiesBinding, ActivitiesViewModel>(), ActivitiesNavigator {

    /**
     * Ids of rows ticked for archiving. The list is cleared on every tab switch and after a
     * successful archive, so a selection never carries over to another list.
     */
    val archiveSelectList = ArrayList<String>()
    private val activitiesViewModel: ActivitiesViewModel by viewModels()
    lateinit var reportListAdapter: ReportListAdapter
    private var paginationScrollListener: PaginationScrollListener? = null
    /**
     * Also the paging step. currentPage starts at 20 and grows by 20, and it is sent as the number
     * of rows wanted, not as a page index.
     */
    private val PAGE_START = 20
    private var isArchiveCompleted = false
    /**
     * Total row count from the last successful reply. It is compared with currentPage to detect
     * the last page.
     */
    private var totalRows = 3
    private var currentPage = PAGE_START
    /**
     * True while the search box holds text. loadMoreItems skips fetching then, so paging does not
     * mix with the local filter.
     */
    private var isSearchIsRunning = false
    private var isLastPage = false
    private var isLoading = false

    @Inject
    lateinit var myPreferences: MyPreferences

    override fun getViewModel(): ActivitiesViewModel {
        activitiesViewModel.setNavigator(this)
        return activitiesViewModel
    }

    override fun getBindingVariable(): Int {
        return 3
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_activities
    }

    override fun setupUI() {
        // Online is the tab selected at start.
        viewDataBinding?.txtOnline?.isActivated = true
        viewDataBinding?.txtCash?.setSafeOnClickListener {
            viewDataBinding?.txtCash?.isActivated = true
            viewDataBinding?.txtOnline?.isActivated = false
            viewDataBinding?.txtArchiveFilter?.isActivated = false
            // Archiving is not offered on the cash tab, so the selection is dropped and the
            // adapter is told to hide its archive controls.
            archiveSelectList.clear()
            viewDataBinding?.txtArchive?.visibility = View.GONE
            reportListAdapter.setDisplayArchive(false)
            changeBackgroundColor()
        }

        viewDataBinding?.txtArchiveFilter?.setSafeOnClickListener {
            viewDataBinding?.txtArchiveFilter?.isActivated = true
            viewDataBinding?.txtOnline?.isActivated = false
            viewDataBinding?.txtCash?.isActivated = false
            archiveSelectList.clear()
            viewDataBinding?.txtArchive?.visibility = View.GONE
            // The archived tab reuses the same button to un-archive, so only its label changes
            // here.
            viewDataBinding?.txtArchive?.text = getString(R.string.un_archive)
            reportListAdapter.setDisplayArchive(true)
            changeBackgroundColor()
        }

        viewDataBinding?.txtOnline?.setSafeOnClickListener {
            archiveSelectList.clear()
            viewDataBinding?.txtArchiveFilter?.isActivated = false
            viewDataBinding?.txtCash?.isActivated = false
            viewDataBinding?.txtOnline?.isActivated = true
            viewDataBinding?.txtArchive?.visibility = View.GONE
            viewDataBinding?.txtArchive?.text = getString(R.string.archive)
            // The online tab offers archive controls only when the role and the matching
            // permission set allow archiving. setActivityAdapter makes the same check.
            val isAdmin =
                (myPreferences.merchantRole == 2
                        && myPreferences.loggedInUser?.selected_business?.admin_permissions?.archive == true) ||
                        (myPreferences.merchantRole == 1
                                && myPreferences.loggedInUser?.selected_business?.supervisor_permissions?.archive == true)
            reportListAdapter.setDisplayArchive(isAdmin)
            changeBackgroundColor()
        }

        viewDataBinding?.edtSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // An empty box ends search mode, which lets scrolling fetch more rows again.
                isSearchIsRunning = text!!.isNotEmpty()
                if (text.isEmpty()) viewDataBinding?.imgCancel?.visibility =
                    View.GONE else viewDataBinding?.imgCancel?.visibility =
                    View.VISIBLE

                // Filters only the rows already loaded; a search never fetches anything.
                lifecycleScope.launch { reportListAdapter.filter.filter(text) }
            }

        })

        (requireActivity() as MainActivity).activityPageSelect()
        (requireActivity() as MainActivity).visibleHeader(getString(R.string.activity), true)
        // The adapter is created before the first fetch and before any tab click can run, because
        // both the observer and the click handlers read the lateinit reportListAdapter.
        setActivityAdapter()
        callAPi()
        loadMoreListener()
    }

    /**
     * Besides recoloring the three tabs, this clears the rows and the last-page flag, returns to
     * the first 20 rows and fetches for the newly active tab.
     */
    private fun changeBackgroundColor() {
        var isCash = viewDataBinding?.txtCash?.isActivated ?: false
        val isArchive = viewDataBinding?.txtArchiveFilter?.isActivated ?: false
        // Archived takes priority, so at most one tab is drawn as selected. Online is drawn as
        // selected when neither of the others is active.
        if (isArchive) isCash = false

        viewDataBinding?.txtCash?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isCash) R.color.white else R.color.darker_gray
            )
        )
        viewDataBinding?.txtCash?.backgroundTintList = ContextCompat.getColorStateList(
            requireContext(),
            if (isCash) R.color.color_primary else R.color.white
        )
        viewDataBinding?.txtOnline?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isArchive || isCash) R.color.darker_gray else R.color.white
            )
        )
        viewDataBinding?.txtOnline?.backgroundTintList = ContextCompat.getColorStateList(
            requireContext(),
            if (isArchive || isCash) R.color.white else R.color.color_primary
        )
        viewDataBinding?.txtArchiveFilter?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isArchive) R.color.white else R.color.darker_gray
            )
        )
        viewDataBinding?.txtArchiveFilter?.backgroundTintList =
            ContextCompat.getColorStateList(
                requireContext(),
                if (isArchive) R.color.color_primary else R.color.white
            )
        reportListAdapter.updateData(ArrayList())
        reportListAdapter.isCashTransactionUpdate(isCash)
        isLastPage = false
        // The listener holds its own copy of this flag, so each change has to be pushed to it.
        paginationScrollListener?.isLastPageScroll = isLastPage
        currentPage = PAGE_START
        callAPi()
    }

    private fun loadMoreListener() {
        viewDataBinding?.rvReportList?.layoutManager = LinearLayoutManager(requireContext())
        paginationScrollListener =
            object : PaginationScrollListener(
                viewDataBinding?.rvReportList?.layoutManager as LinearLayoutManager
            ) {
                // Both flags are copied from the fragment when the listener is built and do not
                // follow it afterwards.
                override var isLastPageScroll: Boolean = isLastPage

                override var isLoadingScroll: Boolean = isLoading

                override fun loadMoreItems() {
                    if (isSearchIsRunning.not()) {
                        // do pagination (i.e. fetch new data)
                        isLoading = true


                        // isLoading is set before the request so that the listener sees a load in
                        // progress and the error branch can tell a failed load-more apart from
                        // other failures.
                        isLastPageScroll = isLastPage
                        isLoadingScroll = isLoading
                        // Asks for 20 more rows. For example, 20 becomes 40, and the reply for 40
                        // replaces the whole list.
                        currentPage += PAGE_START
                        callAPi()
                    }
                }
            }
        viewDataBinding?.rvReportList?.addOnScrollListener(paginationScrollListener!!)
    }

    private fun callAPi() {
        val businessId = myPreferences.loggedInUser?.selected_business?.id.toNonNullString()
        // The request follows the active tab: archived rows for the archive filter and unarchived
        // rows otherwise, split by the cash flag. currentPage is the row count asked for.
        val pageType = if (viewDataBinding?.txtArchiveFilter?.isActivated == true) "archived" else "unarchived"
        activitiesViewModel.executeMerchantBusinessesTransaction(
            "",
            "",
            businessId,
            "",
            pageType,
            currentPage,
            viewDataBinding?.txtCash?.isActivated == true
        )
    }

    override fun setupObserver() {
        activitiesViewModel.lvMerchantBusinessesTransaction.observe(this) {
            // Every reply first hides all three indicators, and then each branch shows only the
            // one it needs.
            viewDataBinding?.shimmerReport?.visibility = View.GONE
            viewDataBinding?.progressActivites?.visibility = View.GONE
            viewDataBinding?.progressArchive?.visibility = View.GONE
            when (it.status) {
                Status.LOADING -> {
                    // A refetch started by a successful archive also shows the archive spinner.
                    // The flag is reset so that later loads do not show it.
                    if (isArchiveCompleted) {
                        viewDataBinding?.progressArchive?.visibility = View.VISIBLE
                        isArchiveCompleted = false
                    }
                    // Shimmer covers an empty list. When rows are already shown, a small progress
                    // bar appears instead.
                    if (reportListAdapter.reportListFiltered.isEmpty()) viewDataBinding?.run {
                        shimmerReport.run {
                            startShimmer()
                            visibility = View.VISIBLE
                        }
                        txtReportNot.visibility = View.GONE
                    }
                    else viewDataBinding?.progressActivites?.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    isLoading = false
                    paginationScrollListener?.isLoadingScroll = isLoading
                    val data = it.data
                    if (data != null) {
                        // data.first is the total row count and data.second holds the rows.
                        totalRows = data.first
                        // Each answer holds every row up to the requested size, so it replaces
                        // the list, an empty one too (e.g. once the last archived row is
                        // un-archived).
                        lifecycleScope.launch {
                            reportListAdapter.updateData(
                                data.second,
                                archiveSelectList
                            )
                        }
                    } else if (reportListAdapter.reportList.isEmpty()) viewDataBinding?.txtReportNot?.visibility = View.VISIBLE

                    Log.e("currentPage", "currentPage $currentPage totalRows $totalRows")
                    // For example, totalRows 35 with currentPage 40 marks the last page, so
                    // scrolling stops asking for more.
                    if (currentPage >= totalRows) {
                        isLastPage = true
                        paginationScrollListener?.isLastPageScroll = isLastPage
                    }

                    // The empty state is shown whenever the adapter's full list is empty.
                    viewDataBinding?.txtReportNot?.visibility = if (reportListAdapter.reportList.isEmpty()) View.VISIBLE else View.GONE
                }

                else -> {
                    // Undoes the step taken in loadMoreItems when a load-more fails, for example
                    // 60 back to 40, so the next scroll asks for the same size again. The size
                    // never drops below 20.
                    if (isLoading && currentPage > PAGE_START) currentPage -= PAGE_START
                    isLoading = false
                    paginationScrollListener?.isLoadingScroll = isLoading
                    viewDataBinding?.txtReportNot?.visibility = View.VISIBLE
                }
            }
        }

        // Handles replies for both archive and un-archive. On success it hides the button, clears
        // the selection and refetches at the current size so the processed rows leave the list. A
        // failure only shows the message.
        activitiesViewModel.lvArchiveTransaction.observe(this) {
            viewDataBinding?.progressArchive?.visibility = View.GONE
            when (it.status) {
                Status.LOADING -> viewDataBinding?.progressArchive?.visibility = View.VISIBLE
                Status.SUCCESS -> {
                    viewDataBinding?.txtArchive?.visibility = View.GONE
                    archiveSelectList.clear()
                    isArchiveCompleted = true
                    callAPi()
                }

                else -> showToast(requireContext(), it.message)
            }
        }
    }

    private fun setActivityAdapter() {
        val isAdmin =
            (myPreferences.merchantRole == 2
                    && myPreferences.loggedInUser?.selected_business?.admin_permissions?.archive == true) ||
                    (myPreferences.merchantRole == 1
                            && myPreferences.loggedInUser?.selected_business?.supervisor_permissions?.archive == true)
        // The archived tab is shown only to users allowed to archive. Nothing here hides it again.
        if (isAdmin) viewDataBinding?.txtArchiveFilter?.visibility = View.VISIBLE
        
        // onArchiveClick keeps archiveSelectList in step with the tick boxes and shows the archive
        // button while at least one id is ticked.
        reportListAdapter =
            ReportListAdapter(
                requireContext(),
                reportList = ArrayList(),
                isAdmin = isAdmin,
                onItemClick = {
                    if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        // Tells the detail screen whether the row came from the cash tab ("1") or
                        // not ("0"). Clicks are ignored unless the view is resumed.
                        it.pageType = if (viewDataBinding?.txtCash?.isActivated == true) "1" else "0"
                        findNavController().navigate(
                            ActivitiesDirections.actionActivitiesToViewTransaction(
                                it
                            )
                        )
                    }
                },
                onArchiveClick = {
                    if (it.checked) archiveSelectList.add(it.id.toNonNullString())
                    else archiveSelectList.remove(it.id.toNonNullString())

                    if (archiveSelectList.isEmpty()) viewDataBinding?.txtArchive?.visibility =
                        View.GONE else viewDataBinding?.txtArchive?.visibility = View.VISIBLE
                }
            )

        viewDataBinding?.rvReportList?.adapter = reportListAdapter


    }

    override fun onCancelButtonClicked() {
        // Clearing the text runs afterTextChanged, which hides this icon, ends search mode and
        // clears the filter.
        viewDataBinding?.edtSearch?.setText("")
    }

    override fun onArchiveButtonClicked() {
        val businessId = myPreferences.loggedInUser?.selected_business?.id.toNonNullString()
        // The last argument is true on the online tab and false on the archived tab, where the
        // button reads un-archive. The cash tab hides the button.
        activitiesViewModel.executeArchiveTransaction(
            businessId,
            archiveSelectList,
            viewDataBinding?.txtOnline?.isActivated == true
        )
    }

    override fun onSearchButtonClicked() {
        viewDataBinding?.run { edtSearch.requestFocus(); edtSearch.openKeyboard(requireActivity()) }
    }
}
