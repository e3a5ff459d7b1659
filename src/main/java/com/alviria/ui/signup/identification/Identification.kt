/*
 * Shows, as a bottom sheet, the identity documents needed for a connected account: proof of ID and
 * proof of address, kept separately for the account opener and, for company businesses, the
 * account owner. setupUI reads the stored ConnectAccount, fills in a missing business type from
 * the logged-in user's business, picks the opener or owner tab, then wires listeners and registers
 * the result launchers. Each tab switch rebuilds a two-row list whose done flags come from upload
 * counts in MyPreferences. Tapping a row opens the proof screen, and the continue button leads to
 * bank details. A chooser dialog leads to permission requests, then to a camera capture into a
 * FileProvider file or a gallery pick copied into app storage.
 */
package com.alviria.ui.signup.identification

import android.Manifest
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
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.ConnectAccount
import com.alviria.data.model.IdentificationModel
import com.alviria.databinding.FragmentIdentificationBinding
import com.alviria.ui.signup.about_you.BasicDetailNavigator
import com.alviria.ui.signup.about_you.BasicDetailViewModel
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class Identification :
    Hilt_Identification<FragmentIdentificationBinding, BasicDetailViewModel>(), BasicDetailNavigator {

    val REQUEST_IMAGE_CAPTURE = 9879

    /**
     * Launchers from initCameraGalleryIntent; they are dereferenced with !!, so that method must
     * run before any launch.
     */
    private var activityResultLauncherCamera: ActivityResultLauncher<Intent>? = null
    private var activityResultLauncherGallery: ActivityResultLauncher<String>? = null
    /**
     * Set by createImageFile; reading it before any capture file exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentPhotoPath: String
    /**
     * Holds whichever came last: the camera target file or the gallery copy.
     */
    var photoFile: File? = null
    /**
     * Content URI handed to the camera app as EXTRA_OUTPUT, so the app writes the photo straight
     * into photoFile.
     */
    var photoURI: Uri? = null
    /**
     * Assigned in setPermissionForResult; requestCameraPermission and requestGalleryPermission
     * need that to have run first.
     */
    lateinit var cameraPermissionRequest: ActivityResultLauncher<Array<String>>
    lateinit var galleryPermissionRequest: ActivityResultLauncher<Array<String>>
    private val basicDetailViewModel: BasicDetailViewModel by viewModels()
    private lateinit var identificationAdapter: IdentificationAdapter
    /**
     * Index of the last tapped row: 0 is proof of ID, 1 is proof of address.
     */
    var position: Int = 0

    @Inject
    lateinit var myPreferences: MyPreferences


    /**
     * Replaced in setupUI by the copy stored in preferences, or by an empty account when none is
     * stored.
     */
    private var connectAccount = ConnectAccount()
    private val args: IdentificationArgs by navArgs()
    override fun getBindingVariable(): Int {
        // data-binding id of the view model variable
        return 7
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is never removed, so the bottom-sheet setup is applied again on every
        // layout pass; the cast requires the fragment to be shown in a BottomSheetDialog.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as BottomSheetDialog).setAsBottomSheet(requireContext())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_identification
    }

    override fun getViewModel(): BasicDetailViewModel {
        // Each call registers this fragment as the navigator, so navigator callbacks from the view
        // model reach the on...Clicked methods below.
        basicDetailViewModel.setNavigator(this)
        return basicDetailViewModel
    }

    override fun setupObserver() {

    }

    override fun setupUI() {
        // Flow: load the account, fill in business_type, choose the starting tab, then register
        // listeners and launchers.
        connectAccount = myPreferences.connectAccount ?: ConnectAccount()
        // The type picked on the business form is kept on this device only; after a new login it
        // comes from the business (sole trader and partnership are individuals, as on the form).
        val businessType = myPreferences.loggedInUser?.selected_business?.type.toNonNullString()
        // Runs only when no type is stored. The match is exact and case-sensitive: "Partnership"
        // gives "individual", while any other non-empty type gives "company". Saving it means
        // later calls skip this branch.
        if (connectAccount.business_type.toNonNullString() == "" && businessType != "") {
            connectAccount.business_type = if (businessType in listOf("Sole trader", "Partnership")) "individual" else "company"
            myPreferences.saveConnectAccount(connectAccount)
        }
        // Choosing the start tab for companies. Coming back from a proof screen with both opener
        // upload names saved goes to the owner tab, because the opener is done; otherwise it goes
        // to the opener tab. Opening fresh goes to the owner tab. Other business types only have
        // the opener tab.
        if (connectAccount.business_type.toNonNullString()
                .equals("company", ignoreCase = true)
        ) {
            if (args.isFromIdProof) {
                if (myPreferences.proofIdUploadName.toNonNullString() != "" && myPreferences.proofAddressUploadName.toNonNullString() != ""
                ) {
                    getViewDataBinding()!!.accountOwner.isActivated = true
                    onAccountOwnerClicked()
                } else {
                    getViewDataBinding()!!.accountOpener.isActivated = true
                    onAccountOpenerClicked()
                }
            } else {
                getViewDataBinding()!!.accountOwner.isActivated = true
                onAccountOwnerClicked()
            }
        } else {
            onAccountOpenerClicked()
        }

        if (connectAccount.business_type.toNonNullString()
                .equals("company", ignoreCase = true)
        ) {
            // Only companies see the opener/owner switch; for other types its visibility is left
            // as the layout sets it.
            getViewDataBinding()!!.constOpenerDetail.visibility = View.VISIBLE
        }
        // Launcher registration happens here, during setup; the Activity Result API throws if
        // registerForActivityResult is called once the fragment is STARTED, so these calls can't
        // move into click handlers.
        setListener()
        setPermissionForResult()
        initView()
        initCameraGalleryIntent()
    }

    private fun setListener() {
        setSafeOnClickListener(getViewDataBinding()!!.lbLogIn) {
            // On the opener tab, a missing upload name shows a toast, and proof of ID is reported
            // before proof of address. When both are present the sheet moves to the owner tab.
            // Either way, the enabled check below can still navigate on the same tap.
            if (getViewDataBinding()!!.accountOpener.isActivated && (myPreferences.proofIdUploadName.toNonNullString() == "" || myPreferences.proofAddressUploadName.toNonNullString() == "")) {
                if (myPreferences.proofIdUploadName.toNonNullString() == "") {
                    requireActivity().showToast("Please select proof of id")
                } else if (myPreferences.proofAddressUploadName.toNonNullString() == "") {
                    requireActivity().showToast("Please select proof of address")
                }
            } else if (getViewDataBinding()!!.accountOpener.isActivated && myPreferences.proofIdUploadName.toNonNullString() != "" && myPreferences.proofAddressUploadName.toNonNullString() != "") {
                getViewDataBinding()!!.accountOpener.isActivated = false
                getViewDataBinding()!!.accountOwner.isActivated = true
                setIdentificationAdapter()
            }
            // The enabled state comes from initView's count check, not from the name checks above.
            if (getViewDataBinding()!!.lbLogIn.constLoadingButton!!.isEnabled) {
                onSubmitButtonClicked()
            }
        }

    }

    private fun initView() {
        // Requires a logged-in user with non-null proof lists, or the !! throws. Proofs already on
        // record count as one upload each.
        if (myPreferences.loggedInUser?.address_proofs!!.isNotEmpty()) {
            myPreferences.proofAddressUploadSize = 1
        }
        if (myPreferences.loggedInUser?.id_proofs!!.isNotEmpty()) {
            myPreferences.proofIdUploadSize = 1
        }
        // Count 0 or less means missing. Example: a company with opener ID 1, opener address 1 and
        // owner ID 0 is disabled. An individual needs only the two opener counts. The value is
        // computed from preferences at setup time.
        getViewDataBinding()!!.lbLogIn.setEnable(
            if (connectAccount.business_type.toNonNullString()
                    .equals("company", ignoreCase = true)
            ) {
                !(myPreferences.proofIdUploadSize <= 0 || myPreferences.proofAddressUploadSize <= 0 || myPreferences.proofIdUploadOwnerSize <= 0 || myPreferences.proofAddressUploadOwnerSize <= 0)
            } else !(myPreferences.proofIdUploadSize <= 0 || myPreferences.proofAddressUploadSize <= 0)
        )
    }

    private fun setIdentificationAdapter() {
        // The adapter is dropped and rebuilt so the done flags match the tab that is active now.
        getViewDataBinding()!!.rvIdentification.adapter = null
        val identificationArrayList = ArrayList<IdentificationModel>()
        // Row order fixes positions: ID at 0, address at 1. On the opener tab, done means the
        // opener count is above 0; otherwise it uses the owner counts.
        identificationArrayList.add(
            IdentificationModel(
                R.mipmap.ic_id_verified,
                "Proof of ID",
                null,
                if (getViewDataBinding()!!.accountOpener.isActivated) myPreferences.proofIdUploadSize > 0 else myPreferences.proofIdUploadOwnerSize > 0
            )
        )
        identificationArrayList.add(
            IdentificationModel(
                R.mipmap.ic_invoice,
                "Proof of address",
                null,
                if (getViewDataBinding()!!.accountOpener.isActivated) myPreferences.proofAddressUploadSize > 0 else myPreferences.proofAddressUploadOwnerSize > 0

            )
        )
        identificationAdapter = IdentificationAdapter(
            requireContext(),
            identificationArrayList
        ) { it, pos ->
            position = pos
            // The first argument says ID (true) or address (false). The second says whether the
            // upload belongs to the opener; it is forced to true when business_type is exactly
            // "individual".
            findNavController().navigate(
                IdentificationDirections.actionIdentificationToProofOfId(
                    pos == 0,
                    if (connectAccount.business_type == "individual") true else getViewDataBinding()!!.accountOpener.isActivated
                )
            )


        }
        getViewDataBinding()!!.rvIdentification.adapter = identificationAdapter
    }

    private fun initCameraGalleryIntent() {
        // The camera app writes the image to photoURI itself, so this result carries no image
        // data.
        activityResultLauncherCamera = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            result.resultCode
        }
        // GetContent gives null when the user backs out, and then nothing is copied. An empty dir
        // name puts the copy in the root of filesDir.
        activityResultLauncherGallery = registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri ->
            if (uri != null) {
                photoFile = copyFileToInternalStorage(uri, "")
            }
        }
    }

    override fun onSubmitButtonClicked() {
        // Continue always goes on to bank details, with true as the argument.
        findNavController().navigate(IdentificationDirections.actionIdentificationToBankDetail(true))
    }


    override fun onBackButtonClicked() {
        findNavController().popBackStack()
    }

    /**
     * Sets both activation flags, since setListener and setIdentificationAdapter read them to know
     * the tab, then swaps colours and rebuilds the list for opener counts.
     */
    override fun onAccountOpenerClicked() {
        getViewDataBinding()!!.accountOpener.isActivated = true
        getViewDataBinding()!!.accountOwner.isActivated = false
        getViewDataBinding()!!.accountOpener.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.color_primary)
        getViewDataBinding()!!.txtAccountOpener.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        getViewDataBinding()!!.txtAccountOwner.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.grey_dark
            )
        )
        getViewDataBinding()!!.accountOwner.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.white)
        setIdentificationAdapter()

    }

    /**
     * Mirror of onAccountOpenerClicked: the owner is highlighted and the list shows owner counts.
     */
    override fun onAccountOwnerClicked() {
        getViewDataBinding()!!.accountOwner.isActivated = true
        getViewDataBinding()!!.accountOpener.isActivated = false
        getViewDataBinding()!!.accountOpener.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.white)
        getViewDataBinding()!!.txtAccountOpener.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.grey_dark
            )
        )
        getViewDataBinding()!!.txtAccountOwner.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        getViewDataBinding()!!.accountOwner.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.color_primary)
        setIdentificationAdapter()


    }

    override fun onAlreadyHaveAccountClicked() {

    }

    /**
     * Reads the display name from the content provider and copies the bytes into app storage. The
     * !! throws if the provider returns no cursor.
     */
    private fun copyFileToInternalStorage(uri: Uri, newDirName: String): File {
        val returnCursor: Cursor = requireContext().contentResolver.query(
            uri, arrayOf(
                OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE
            ), null, null, null
        )!!
        /*
        * Get the column indexes of the data in the Cursor,
        * move to the first row in the Cursor and read the data.
        * */
        val nameIndex: Int = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val sizeIndex: Int = returnCursor.getColumnIndex(OpenableColumns.SIZE)
        returnCursor.moveToFirst()
        // keep only the last path segment so the copy stays inside the target directory
        val name = returnCursor.getString(nameIndex)?.substringAfterLast('/')
        val size = returnCursor.getLong(sizeIndex).toString()
        val output: File
        // Example: a display name "scan.jpg" with dir "" gives filesDir/scan.jpg; with dir "docs"
        // it gives filesDir/docs/scan.jpg. mkdir makes one level only, and a later file with the
        // same name overwrites the earlier copy.
        if (newDirName != "") {
            val dir = File(requireContext().filesDir.toString() + "/" + newDirName)
            if (!dir.exists()) {
                dir.mkdir()
            }
            output = File(requireContext().filesDir.toString() + "/" + newDirName + "/" + name)
        } else {
            output = File(requireContext().filesDir.toString() + "/" + name)
        }
        try {
            val inputStream: InputStream =
                requireContext().contentResolver.openInputStream(uri)!!
            val outputStream = FileOutputStream(output)
            var read = 0
            val bufferSize = 1024
            val buffers = ByteArray(bufferSize)
            // Copies 1024 bytes at a time; read returns -1 at end of stream, and only the bytes
            // actually read are written.
            while (inputStream.read(buffers).also {
                    read = it
                } != -1) {
                outputStream.write(buffers, 0, read)
            }
            inputStream.close()
            outputStream.close()
        } catch (e: Exception) {
            // Errors are only logged, and the File is still returned, so a caller can't tell
            // whether the copy finished.
            Log.e("Exception", "" + e.message)
        }
        return output
    }

    /**
     * Camera needs every requested permission. On API 33 and up that is CAMERA, READ_MEDIA_IMAGES
     * and READ_MEDIA_VIDEO; below, it is CAMERA plus both external storage permissions.
     * getOrDefault treats a missing key as denied.
     */
    private fun setPermissionForResult() {
        cameraPermissionRequest = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                when {
                    permissions.getOrDefault(
                        Manifest.permission.CAMERA, false
                    )
                            && permissions.getOrDefault(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        false
                    )
                            && permissions.getOrDefault(
                        Manifest.permission.READ_MEDIA_VIDEO,
                        false
                    ) -> {
                        dispatchTakePictureIntent()
                    }
                    else -> {
                        requireContext().showToast("Permission ")
                    }
                }
            } else {
                when {
                    permissions.getOrDefault(
                        Manifest.permission.CAMERA, false
                    )
                            && permissions.getOrDefault(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, false
                    )
                            && permissions.getOrDefault(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        false
                    ) -> {
                        dispatchTakePictureIntent()
                    }
                    else -> {
                        requireContext().showToast("Permission ")
                    }
                }
            }
        }

        galleryPermissionRequest = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                when {
                    permissions.getOrDefault(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        false
                    )
                            && permissions.getOrDefault(
                        Manifest.permission.READ_MEDIA_VIDEO,
                        false
                    ) -> {
                        activityResultLauncherGallery!!.launch("image/*")
                    }
                    else -> {
                        requireContext().showToast("Permission denied")
                    }
                }
            } else {
                when {
                    permissions.getOrDefault(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, false
                    )
                            && permissions.getOrDefault(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        false
                    ) -> {
                        activityResultLauncherGallery!!.launch("image/*")
                    }
                    else -> {
                        requireContext().showToast("Permission denied")
                    }
                }
            }
        }
    }

    /**
     * Nothing happens if no activity can handle the capture intent, or if the file can't be
     * created. getUriForFile throws if the file lies outside the paths the provider is set up to
     * share.
     */
    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
                // Create the File where the photo should go
                photoFile = try {
                    createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    photoURI = FileProvider.getUriForFile(
                        requireContext(),
                        "com.alviria.fileprovider",
                        it
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    activityResultLauncherCamera!!.launch(takePictureIntent)
                }
            }
        }
    }

    /**
     * The timestamp is only to the second. createTempFile adds its own random part between prefix
     * and suffix, so two captures in the same second still get distinct names, such as
     * Profile_yyyyMMdd_HHmmss_<random>.jpg in filesDir.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name

        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File = File(requireContext().filesDir.toString())

        return File.createTempFile(
            "Profile_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            currentPhotoPath = absolutePath
        }

    }

    /**
     * Builds a bottom-anchored, full-width chooser. Camera and gallery each dismiss it first and
     * then ask for their permissions; the chosen action starts in the permission callbacks.
     */
    private fun showChooseOption() {

        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(R.layout.profile_chooser_dialog)
        // Only the cancel text or back closes the dialog; touches outside it do not.
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window!!

        val wlp = window.attributes


        val cancel: TextView = dialog.findViewById(R.id.txtCancel)
        val camera: TextView = dialog.findViewById(R.id.txtCamera)
        val gallery: TextView = dialog.findViewById(R.id.txtGallery)

        setSafeOnClickListener(camera) {
            dialog.dismiss()
            requestCameraPermission()
        }

        setSafeOnClickListener(gallery) {
            dialog.dismiss()
            requestGalleryPermission()
        }


        setSafeOnClickListener(cancel) {
            dialog.dismiss()
        }

        window.setGravity(Gravity.BOTTOM)
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.gravity = Gravity.BOTTOM
        wlp.windowAnimations = R.style.DialogAnimation

        // The attributes are edited on a copy, so they must be assigned back for the size, gravity
        // and animation to take effect.
        window.attributes = wlp
        // The transparent window background lets the layout's own background shape show.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.show()
    }

    private fun requestCameraPermission() {
        // The requested set must match what the camera callback checks. A permission checked there
        // but not requested here would be absent from the result map and count as denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            cameraPermissionRequest.launch(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            )
        } else {
            cameraPermissionRequest.launch(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
        }


    }

    /**
     * Mirrors the gallery callback's checks: media permissions on API 33 and up, storage
     * permissions below.
     */
    private fun requestGalleryPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            galleryPermissionRequest.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            )
        } else {
            galleryPermissionRequest.launch(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
        }


    }
}
