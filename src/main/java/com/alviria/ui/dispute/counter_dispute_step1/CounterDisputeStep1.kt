/*
 * Runs the first step of a counter-dispute flow inside a BottomSheetDialog. The user picks one
 * reason why they should win, one product-or-service type and one evidence document, then attaches
 * a file from the camera or the document picker. Three list adapters hold these choices, and each
 * adapter's click callback keeps its list single-select. Choices and the attached file are written
 * straight onto args.disputeModel, which is handed to step two. Attaching a file runs
 * showChooseOption, then a permission launcher, then the camera or picker launcher, whose callback
 * checks the size and marks the row; setupUI must run first because it registers every launcher
 * and adapter.
 */
package com.alviria.ui.dispute.counter_dispute_step1

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.model.IdentificationModel
import com.alviria.databinding.FragmentCounterDisputeStep1Binding
import com.alviria.ui.dispute.DisputeCounterInfoListAdapter
import com.alviria.utils.getMimeType
import com.alviria.utils.prepareProductServiceList
import com.alviria.utils.prepareUploadEvidenceList
import com.alviria.utils.prepareWhyWinDisputeInfoList
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The binding and view model types go to the generated Hilt base class, and the view model calls
 * back into this fragment through the navigator methods overridden below.
 */
@AndroidEntryPoint
class CounterDisputeStep1 : Hilt_CounterDisputeStep1<FragmentCounterDisputeStep1Binding, CounterDisputeStep1ViewModel>(),
    CounterDisputeStep1Navigator {

    private lateinit var whyShouldWinDisputeAdapter: DisputeCounterInfoListAdapter

    private lateinit var uploadDocumentListAdapter: UploadDocumentListAdapter
    /**
     * Both permission launchers are assigned in setPermissionForResult, so calling
     * requestCameraPermission or requestGalleryPermission before setupUI throws
     * UninitializedPropertyAccessException.
     */
    lateinit var galleryPermissionRequest: ActivityResultLauncher<Array<String>>
    lateinit var cameraPermissionRequest: ActivityResultLauncher<Array<String>>

    private var activityResultLauncherCamera: ActivityResultLauncher<Intent>? = null
    private var activityResultLauncherGallery: ActivityResultLauncher<Array<String>>? = null

    lateinit var currentPhotoPath: String
    /**
     * Shared by both attach flows: the camera path sets it to the empty target file before
     * launching, the picker path sets it to the internal copy, and each result callback reads it
     * back.
     */
    var photoFile: File? = null
    var photoURI: Uri? = null


    private val args: CounterDisputeStep1Args by navArgs()

    val REQUEST_IMAGE_CAPTURE = 9879
    /**
     * The evidence row tapped last; it stays a blank model until a row is tapped, and the result
     * callbacks mark it selected and store the file name on it.
     */
    private var selectedDocument: IdentificationModel = IdentificationModel()

    private lateinit var productServiceAdapter: DisputeCounterInfoListAdapter


    private val counterDisputeStep1ViewModel : CounterDisputeStep1ViewModel by viewModels()
    override fun getBindingVariable(): Int = 17
    override fun getLayoutId(): Int = R.layout.fragment_counter_dispute_step1
    /**
     * The navigator is set again on every call, before the view model is returned.
     */
    override fun getViewModel(): CounterDisputeStep1ViewModel {
        counterDisputeStep1ViewModel.setNavigator(this)
        return counterDisputeStep1ViewModel
    }


    /**
     * Launchers are registered first because the Activity Result API requires registration before
     * the fragment is started; the adapter setup needs viewDataBinding to be non-null.
     */
    override fun setupUI() {
        initCameraGalleryIntent()
        setPermissionForResult()
        initWhyShouldWinDisputeAdapter()
        initPrepareUploadEvidenceList()
        initProductServiceAdapter()
    }

    override fun setupObserver() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is never removed, so setAsBottomSheet is reapplied on every layout pass;
        // the cast assumes the hosting dialog is a BottomSheetDialog.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as BottomSheetDialog).setAsBottomSheet(requireContext())
        }
    }

    override fun onBackButtonClicked() = dismiss()
    /**
     * Validates in a fixed order, reason first and then product type; on a failure it shows a
     * toast and scrolls to the offending card's y. Because the click callbacks keep at most one
     * row selected, first { it.isSelected } picks that single row. The description is copied as
     * typed, even when it is empty.
     */
    override fun onContinueButtonClicked() {
        if (whyShouldWinDisputeAdapter.disputeHeaderList.any { it.isSelected }){
            if (productServiceAdapter.disputeHeaderList.any { it.isSelected }){
                args.disputeModel.winSelectedTitle = whyShouldWinDisputeAdapter.disputeHeaderList.first { it.isSelected }.title
                args.disputeModel.productSalesSelected = productServiceAdapter.disputeHeaderList.first { it.isSelected }.title
                args.disputeModel.product_description = viewDataBinding!!.edtProductDescription.text.toString()
                findNavController().navigate(CounterDisputeStep1Directions.actionCounterDisputeStep1ToCounterDisputeStep2(args.disputeModel))
            }else{
                requireContext().showToast("Please select what type of product or service")
                viewDataBinding!!.nestedScroll.scrollTo(0,viewDataBinding!!.cardProductServiceDetail.y.roundToInt())
            }
        }else{
            requireContext().showToast("Please select ${getString(R.string.why_should_you_win_this_dispute)}")
            viewDataBinding!!.nestedScroll.scrollTo(0,viewDataBinding!!.cardWhyWinDispute.y.roundToInt())
        }
    }

    /**
     * Tapping a row records it and writes its title to selectedFileType before any file is chosen,
     * so the title changes even if the user then cancels.
     */
    private fun initPrepareUploadEvidenceList() {
        uploadDocumentListAdapter = UploadDocumentListAdapter(
            requireContext(),
            requireContext().prepareUploadEvidenceList()
        ) { disputeModels, i ->
            selectedDocument = disputeModels
            args.disputeModel.selectedFileType = disputeModels.title
            showChooseOption()
        }
        viewDataBinding!!.rvUploadDocumentName.adapter = uploadDocumentListAdapter
    }

    private fun initWhyShouldWinDisputeAdapter() {
        whyShouldWinDisputeAdapter = DisputeCounterInfoListAdapter(
            requireContext(),
            prepareWhyWinDisputeInfoList()
        ){ disputeModels, i ->
            for (i in 0 until whyShouldWinDisputeAdapter.disputeHeaderList.size){
                // Makes the list single-select by comparing titles: tapping B in [A, B, C] gives
                // false, true, false. Rows sharing a title would all end up selected.
                whyShouldWinDisputeAdapter.disputeHeaderList[i].isSelected = whyShouldWinDisputeAdapter.disputeHeaderList[i].title == disputeModels.title
            }
            // A full refresh is used because any row's state may have flipped.
            whyShouldWinDisputeAdapter.notifyDataSetChanged()
        }
        viewDataBinding!!.rvWhyWinDispute.adapter = whyShouldWinDisputeAdapter
    }

    private fun initProductServiceAdapter() {
        productServiceAdapter = DisputeCounterInfoListAdapter(
            requireContext(),
            prepareProductServiceList()
        ){ disputeModels, i ->
            for (i in 0 until productServiceAdapter.disputeHeaderList.size){
                // Same title-based single selection as the reason list.
                productServiceAdapter.disputeHeaderList[i].isSelected = productServiceAdapter.disputeHeaderList[i].title == disputeModels.title
            }
            productServiceAdapter.notifyDataSetChanged()
        }
        viewDataBinding!!.rvProductSales.adapter = productServiceAdapter
    }

    private fun setPermissionForResult() {
        cameraPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.getOrDefault(Manifest.permission.CAMERA, false) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || (permissions.getOrDefault(Manifest.permission.WRITE_EXTERNAL_STORAGE, false)  && permissions.getOrDefault(Manifest.permission.READ_EXTERNAL_STORAGE, false)))) {
                dispatchTakePictureIntent()
            } else {
                requireContext().showToast("Permission ")
            }
        }
        galleryPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || (permissions.getOrDefault(Manifest.permission.WRITE_EXTERNAL_STORAGE, false)  && permissions.getOrDefault(Manifest.permission.READ_EXTERNAL_STORAGE, false))) {
                activityResultLauncherGallery!!.launch(arrayOf("image/*","application/pdf"))
            } else {
                requireContext().showToast("Permission denied")
            }
        }
    }

    private fun initCameraGalleryIntent() {
        activityResultLauncherCamera = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                photoFile?.let {
                    // Size is measured in whole MiB by integer division, so 6,291,456 bytes gives
                    // 6 and is rejected, while any file under 6 MiB gives at most 5 and passes.
                    val ottSizeInInt = (it.length() / 1024 / 1024).toString().toInt()
                    if (Integer.parseInt("$ottSizeInInt") > 5) {
                        requireContext().showToast("File must be smaller than 5MB.")
                    } else {
                        // Only one evidence row may hold a file at a time, so the row currently
                        // marked is emptied before the tapped row is marked.
                        if (uploadDocumentListAdapter.disputeHeaderList.any { it.isSelected }) {
                            val previousDocument = uploadDocumentListAdapter.disputeHeaderList.first { it.isSelected }
                            previousDocument.isSelected = false
                            previousDocument.fileName = ""
                        }

                        selectedDocument.isSelected = true
                        selectedDocument.fileName = photoFile!!.name

                        // The camera path always records a fixed image MIME type.
                        args.disputeModel.selectedFile = photoFile
                        args.disputeModel.mimeTYpe = "image/*"
                        uploadDocumentListAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        activityResultLauncherGallery = registerForActivityResult(
            ActivityResultContracts.OpenDocument()
        ) { selectedImageUri: Uri? ->
            if (selectedImageUri != null) {
                // The empty directory name places the copy directly in filesDir under the
                // provider's display name, so picking a file with the same name overwrites the
                // earlier copy.
                photoFile = copyFileToInternalStorage(selectedImageUri, "")

                // File.length returns 0 for a missing file, so this line does not fail when the
                // copy was deleted; the exists check below then catches it.
                val ottSizeInInt = (photoFile!!.length() / 1024 / 1024).toString().toInt()
                if (!photoFile!!.exists()) {
                    requireContext().showToast("Could not read the selected file.")
                } else if (Integer.parseInt("$ottSizeInInt") > 5) {
                    requireContext().showToast("File must be smaller than 5MB.")
                } else {
                    // Clear the document that previously held a file
                    if (uploadDocumentListAdapter.disputeHeaderList.any { it.isSelected }) {
                        val previousDocument = uploadDocumentListAdapter.disputeHeaderList.first { it.isSelected }
                        previousDocument.isSelected = false
                        previousDocument.fileName = ""
                    }
                    selectedDocument.isSelected = true
                    selectedDocument.fileName = photoFile!!.name

                    args.disputeModel.selectedFile = photoFile
                    args.disputeModel.mimeTYpe = requireContext().getMimeType(selectedImageUri)

                    uploadDocumentListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Throws if the query returns no cursor. Exceptions during the copy are logged, any partial
     * copy is deleted and the File is still returned, so the file may not exist.
     */
    private fun copyFileToInternalStorage(uri: Uri, newDirName: String): File {
        // Only the display name and size columns are requested, and just the first row is read.
        val returnCursor: Cursor =
            requireContext().contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)!!
        val nameIndex: Int = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val sizeIndex: Int = returnCursor.getColumnIndex(OpenableColumns.SIZE)
        returnCursor.moveToFirst()
        // Keep only the last path segment so the provider's name cannot point outside filesDir
        val name = returnCursor.getString(nameIndex)?.let { File(it).name }
        val size = returnCursor.getLong(sizeIndex).toString()
        returnCursor.close()
        // A non-empty newDirName creates a single subfolder under filesDir with mkdir, which
        // creates no missing parent folders.
        val output: File = if (newDirName != "") {
            val dir = File(requireContext().filesDir.toString() + "/" + newDirName)
            if (!dir.exists()) {
                dir.mkdir()
            }
            File(requireContext().filesDir.toString() + "/" + newDirName + "/" + name)
        } else {
            File(requireContext().filesDir.toString() + "/" + name)
        }
        try {
            requireContext().contentResolver.openInputStream(uri)!!.use { inputStream: InputStream ->
                FileOutputStream(output).use { outputStream ->
                    var read: Int
                    // Copies in 1 KB chunks until read returns -1; use closes both streams even
                    // when the copy throws.
                    val buffers = ByteArray(1024)
                    while (inputStream.read(buffers).also { read = it } != -1) {
                        outputStream.write(buffers, 0, read)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("Exception", "" + e.message)
            output.delete()
        }
        return output
    }

    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When no installed activity handles image capture, nothing happens and no feedback is
        // shown.
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            val photoFile = try {
                createImageFile()
            } catch (ex: IOException) {
                null
            }
            // Stored even when null, so the camera callback sees the same file that the camera app
            // was told to write to.
            this.photoFile = photoFile
            if (photoFile != null) {
                // The authority must match a FileProvider declared in the manifest. The camera
                // writes the full image to this uri via EXTRA_OUTPUT, so the result callback reads
                // photoFile rather than the returned intent.
                photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    "com.alviria.fileprovider",
                    photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                activityResultLauncherCamera!!.launch(takePictureIntent)
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // createTempFile adds random digits after this prefix, so two photos taken in the same
        // second still get distinct names.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
            Date()
        )
        val storageDir = File(requireContext().filesDir.toString())
        return File.createTempFile(
            "Profile_" + timeStamp + "_",
            ".jpg",
            storageDir
        ).apply {
            currentPhotoPath = absolutePath
        }
    }

    private fun showChooseOption() {
        // Touches outside do not close the dialog, and each option dismisses it before acting.
        val dialogAddMoney = Dialog(requireContext())
        dialogAddMoney.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogAddMoney.setContentView(R.layout.profile_chooser_dialog)
        dialogAddMoney.setCanceledOnTouchOutside(false)
        val window = dialogAddMoney.window!!
        val wlp = window.attributes
        val txtCancel = dialogAddMoney.findViewById<TextView>(R.id.txtCancel)
        val txtCamera = dialogAddMoney.findViewById<TextView>(R.id.txtCamera)
        val txtGallery = dialogAddMoney.findViewById<TextView>(R.id.txtGallery)

        txtCamera.setSafeOnClickListener {
            dialogAddMoney.dismiss()
            requestCameraPermission()
        }
        txtGallery.setSafeOnClickListener {
            dialogAddMoney.dismiss()
            requestGalleryPermission()
        }
        txtCancel.setSafeOnClickListener {
            dialogAddMoney.dismiss() }
        // Anchors the window at the bottom at full width with a transparent background, so only
        // the layout's own background is drawn.
        window.setGravity(Gravity.BOTTOM)
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.gravity = Gravity.BOTTOM
        wlp.windowAnimations = R.style.DialogAnimation
        window.attributes = wlp
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        window.setBackgroundDrawable(colorDrawable)
        dialogAddMoney.show()
    }

    private fun requestCameraPermission() {
        // Storage permissions are requested on every API level, though the callback only checks
        // them below Android 10.
        cameraPermissionRequest.launch(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        )
    }

    private fun requestGalleryPermission() {
        // Same request without CAMERA; the picker opens once the callback accepts the results.
        galleryPermissionRequest.launch(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        )
    }

}
