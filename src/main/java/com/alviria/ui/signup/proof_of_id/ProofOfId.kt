/*
 * Runs a bottom-sheet screen where the user picks a proof document type from a list and attaches
 * an image of it, either from the camera or from the system photo picker. setupUI registers the
 * result launchers and builds the list, and tapping an item opens a Camera/Gallery chooser. Every
 * image path ends in selectImageTypeWise, which copies or writes the image into app-private
 * storage, rejects files over 2 MiB, and records the file in one of four slots of the
 * ConnectAccount kept in MyPreferences and on Application.instance. The continue button then
 * either asks for an ID number and birth date or navigates on, while setupObserver reacts to
 * upload status from the shared view model.
 */
package com.alviria.ui.signup.proof_of_id

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.custom_view.CustomEditText
import com.alviria.custom_view.LoadingButton
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.ConnectAccount
import com.alviria.data.model.IdentificationModel
import com.alviria.data.model.ProofModel
import com.alviria.databinding.FragmentProofOfIdBinding
import com.alviria.ui.base.Application
import com.alviria.ui.base.BaseFragment
import com.alviria.ui.signup.about_you.BasicDetailNavigator
import com.alviria.ui.signup.about_you.BasicDetailViewModel
import com.alviria.utils.dd_MM_yyyy
import com.alviria.utils.prepareProofList
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.showDatePicker
import com.alviria.utils.showToast
import com.alviria.utils.toAny
import com.alviria.utils.toCal
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Implements BasicDetailNavigator so the view model can call back into this screen; only
 * onBackButtonClicked does anything here, and the other callbacks are empty.
 */
@AndroidEntryPoint
class ProofOfId : Hilt_ProofOfId<FragmentProofOfIdBinding, BasicDetailViewModel>(), BasicDetailNavigator {
    /**
     * The two booleans isFromOpener and isFromProofOfId together pick which preference names,
     * counters and ConnectAccount file fields this screen reads and writes. They also set the
     * titles.
     */
    private val args: ProofOfIdArgs by navArgs()

    @Inject
    lateinit var myPreferences: MyPreferences
    /**
     * Replaced from preferences in setupUI and written back after each accepted image and after
     * the ID dialog is saved, so edits made here survive navigation.
     */
    private var connectAccount = ConnectAccount()
    /**
     * The list item the user last tapped; selectImageTypeWise and the upload observer take its
     * title and set its uploaded/selected flags.
     */
    private var identificationModel = IdentificationModel()
    /**
     * Assigned in setIdentificationAdapter; the continue button and selectImageTypeWise read it,
     * so both depend on setupUI having run first.
     */
    private lateinit var proofListAdapter: ProofListAdapter
    /**
     * Set by createImageFile to the absolute path of the most recent temp image file.
     */
    lateinit var currentPhotoPath: String
    /**
     * The image file that selectImageTypeWise measures and stores. dispatchTakePictureIntent sets
     * it before the camera opens, the GetContent launcher sets it to the copied file, and
     * pickMedia sets it to a new temp file. It must be non-null when selectImageTypeWise runs.
     */
    var photoFile  : File? = null
    var photoURI: Uri? = null
    var userImageFile: File? = null

    val REQUEST_IMAGE_CAPTURE: Int = 9879

    /**
     * Scoped to this fragment; getViewModel hands out the same instance.
     */
    private val basicDetailViewModel by viewModels<BasicDetailViewModel>()

    /**
     * Both are assigned by setPermissionForResult during setupUI; launching either one before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var cameraPermissionRequest: ActivityResultLauncher<Array<String>>
    lateinit var galleryPermissionRequest: ActivityResultLauncher<Array<String>>

    /**
     * Nullable launchers filled by initCameraGalleryIntent; later code dereferences them with !!,
     * so they must be registered before any chooser action.
     */
    private var activityResultLauncherCamera: ActivityResultLauncher<Intent>? = null
    private var activityResultLauncherGallery: ActivityResultLauncher<String>? = null

    /**
     * Reattaches this fragment as navigator on every call, so view-model callbacks always reach
     * the current instance.
     */
    override fun getViewModel(): BasicDetailViewModel {
        basicDetailViewModel.navigator = this
        return basicDetailViewModel
    }

    override fun getBindingVariable() = 7
    override fun getLayoutId() = R.layout.fragment_proof_of_id

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every layout pass and reapplies the bottom-sheet setup each time. The cast
        // requires the fragment to be shown as a BottomSheetDialog; any other dialog type throws
        // ClassCastException.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val dialog = dialog as BottomSheetDialog
            setAsBottomSheet(dialog, requireContext())
        }

    }

    override fun setupUI() {
        // Falls back to an empty ConnectAccount when nothing has been saved yet.
        connectAccount = myPreferences.connectAccount ?: ConnectAccount()

        // Starts disabled; only an accepted image in selectImageTypeWise (or a LOADING upload
        // state) enables it.
        viewDataBinding!!.lbLogIn.setEnable(false)

        viewDataBinding!!.lbLogIn.setSafeOnClickListener {
            // Repeats the enabled check inside the listener, so taps on the disabled button do
            // nothing.
            if (viewDataBinding!!.lbLogIn.isEnabled) {
                // selectImageTypeWise clears every item and then marks one, so at most one item is
                // selected here.
                if (proofListAdapter.proofList.any { it.isSelected == true }) {
                    // The ID-proof flow first collects an ID number and birth date; that dialog's
                    // save button does the navigation itself.
                    if (args.isFromProofOfId) {
                        showEditEmailMobileDialog()
                    } else {
                        findNavController().navigate(
                            ProofOfIdDirections.actionProofOfIdToIdentification(
                                args.isFromOpener
                            )
                        )
                    }
                } else {
                    showToast(requireContext(), "Please select proof")
                }
            }
        }

        // Only the ID-proof flow overrides the texts; the address flow keeps the layout's own
        // title and subtitle.
        if(args.isFromProofOfId){
            viewDataBinding!!.txtTitle.text=getString(R.string.proof_of_id)
            viewDataBinding!!.txtSubTitle.text=getString(R.string.please_upload_your_proof_of_id)
        }
        // Launchers are registered before the list exists, so any item tap can already open the
        // camera or the picker.
        initCameraGalleryIntent()
        setPermissionForResult()
        setIdentificationAdapter()
    }

    override fun setupObserver() {
        // Each emission first resets the button to disabled and not loading. LOADING turns both
        // back on, SUCCESS leaves the button disabled while navigating away, and every other
        // status only shows the message.
        basicDetailViewModel.lvProofUpload.observe(this) {
            viewDataBinding!!.lbLogIn.setEnable(false)
            viewDataBinding!!.lbLogIn.setLoading(false)
            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.lbLogIn.setEnable(true)
                    viewDataBinding!!.lbLogIn.setLoading(true)
                }

                Status.SUCCESS -> {
                    // A SUCCESS with null data changes nothing beyond the reset above.
                    it.data?.let { response ->
                        val user = myPreferences.loggedInUser
                        // The flow decides whether the new ProofModel goes into id_proofs or
                        // address_proofs and which name/counter pair is updated. It needs a
                        // logged-in user, because user!! throws otherwise.
                        if (args.isFromProofOfId) {
                            myPreferences.proofIdUploadName = identificationModel.title
                            // Counts successful uploads, so a stored 2 becomes 3 after this one.
                            myPreferences.proofIdUploadSize = myPreferences.proofIdUploadSize + 1
                            val list = user!!.id_proofs
                            list.add(ProofModel(basicDetailViewModel.typpe))
                            user.id_proofs = list
                        } else {
                            myPreferences.proofAddressUploadName = identificationModel.title
                            myPreferences.proofAddressUploadSize =
                                myPreferences.proofAddressUploadSize + 1
                            val list = user!!.address_proofs
                            list.add(ProofModel(basicDetailViewModel.typpe))
                            user.address_proofs = list
                        }
                        // Persists the user with the appended proof before the list is refreshed
                        // and the screen leaves.
                        myPreferences.saveLoggedInUser(user)
                        identificationModel.isSelected = true
                        proofListAdapter.notifyDataSetChanged()
                        // Navigates with the direction's default arguments, unlike the continue
                        // button, which passes isFromOpener.
                        findNavController().navigate(ProofOfIdDirections.actionProofOfIdToIdentification())
                    }
                }
                else -> showToast(requireContext(), it.message.toNonNullString())
            }
        }
    }

    private fun setIdentificationAdapter() {

        // The same four-way choice feeds both prepareProofList and the adapter. Opener flows use
        // the Upload names and owner flows use the Owner names. For example, isFromOpener=false
        // with isFromProofOfId=true reads proofIdOwnerName, and a missing value becomes a non-null
        // string.
        val list = requireContext().prepareProofList(
            args.isFromProofOfId,
            if (args.isFromOpener) {
                if (!args.isFromProofOfId) {
                    myPreferences.proofAddressUploadName.toNonNullString()
                } else {
                    myPreferences.proofIdUploadName.toNonNullString()
                }
            } else {
                if (args.isFromProofOfId) {
                    myPreferences.proofIdOwnerName.toNonNullString()
                } else {
                    myPreferences.proofAddressOwnerName.toNonNullString()

                }
            }
        )

        // Clicking an item remembers it in identificationModel before showing the chooser;
        // selectImageTypeWise later applies the image to that item.
        proofListAdapter = ProofListAdapter(
            requireContext(),
            list,
            if (args.isFromOpener) {
                if (!args.isFromProofOfId) {
                    myPreferences.proofAddressUploadName.toNonNullString()
                } else {
                    myPreferences.proofIdUploadName.toNonNullString()
                }
            } else {
                if (args.isFromProofOfId) {
                    myPreferences.proofIdOwnerName.toNonNullString()
                } else {
                    myPreferences.proofAddressOwnerName.toNonNullString()

                }
            },
            args.isFromProofOfId,
            onItemClicked = {
                identificationModel = it
                showChooseOption()

            }
        )

        viewDataBinding!!.rvProofList.adapter = proofListAdapter
    }

    override fun onAlreadyHaveAccountClicked() {
    }

    override fun onSubmitButtonClicked() {
    }

    /**
     * Closes this screen by popping it from the navigation back stack.
     */
    override fun onBackButtonClicked() {
        findNavController().popBackStack()
    }

    override fun onAccountOpenerClicked() {
    }

    override fun onAccountOwnerClicked() {
    }

    /**
     * With EXTRA_OUTPUT set, the camera writes straight into photoFile, so only RESULT_OK is
     * checked. A cancelled capture leaves the empty temp file from createImageFile in place.
     */
    private fun initCameraGalleryIntent() {
        /* Camera request*/
        activityResultLauncherCamera = registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                selectImageTypeWise()
            }
        }
        /*  For Gallery Request*/
        activityResultLauncherGallery = registerForActivityResult(
            GetContent()
        ) { uri: Uri? ->
            if (uri != null) {
                // An empty directory name copies the content into the root of filesDir under its
                // display name.
                photoFile = copyFileToInternalStorage(uri, "")
                selectImageTypeWise()
            }
        }
    }

    /**
     * Needs a non-null photoFile. For example, a 3,000,000-byte image exceeds 2,097,152 and only
     * shows the toast, leaving preferences, the list and the button as they were.
     */
    private fun selectImageTypeWise() {
        // Integer division in whole MiB rounds down, so fileSize is only logged. The check uses
        // bytes; anything above 2 MiB (2,097,152 bytes) is rejected.
        val fileSize = (photoFile!!.length() / (1024 * 1024)).toInt()
        Log.e("photoFilephotoFile", "photoFile $fileSize")
        if (photoFile!!.length() > 2L * 1024 * 1024) {
            showToast(requireContext(), "The file is too large. Allowed maximum size is 2MB.")
        } else {
            // Four slots: opener+ID writes proofIdUpload* and opener_doc_front; opener+address
            // writes proofAddressUpload* and opener_doc_back; owner+ID writes proofIdOwnerName,
            // proofIdUploadOwnerSize and owner_doc_front; owner+address writes
            // proofAddressOwnerName, proofAddressUploadOwnerSize and owner_doc_back.
            if (args.isFromOpener) {
                if (args.isFromProofOfId) {
                    myPreferences.proofIdUploadName = identificationModel.title
                    myPreferences.proofIdUploadSize = myPreferences.proofIdUploadSize + 1
                    connectAccount.file_account_opener_doc_front = photoFile?.absolutePath
                    // Each slot stores the path string in ConnectAccount, which is persisted, and
                    // the File object on the Application singleton, which lives only in memory.
                    Application.instance.file_account_opener_doc_front = photoFile
                } else {
                    myPreferences.proofAddressUploadName = identificationModel.title
                    myPreferences.proofAddressUploadSize =
                        myPreferences.proofAddressUploadSize + 1
                    connectAccount.file_account_opener_doc_back = photoFile?.absolutePath
                    Application.instance.file_account_opener_doc_back = photoFile

                }
            } else {
                Log.e("isFromProofOfId", "isFromProofOfId ${args.isFromProofOfId}")

                if (args.isFromProofOfId) {
                    myPreferences.proofIdOwnerName = identificationModel.title
                    myPreferences.proofIdUploadOwnerSize = myPreferences.proofIdUploadOwnerSize + 1
                    connectAccount.file_account_owner_doc_front = photoFile?.absolutePath
                    Application.instance.file_account_owner_doc_front = photoFile

                } else {
                    myPreferences.proofAddressOwnerName = identificationModel.title
                    myPreferences.proofAddressUploadOwnerSize =
                        myPreferences.proofAddressUploadOwnerSize + 1
                    connectAccount.file_account_owner_doc_back = photoFile?.absolutePath
                    Application.instance.file_account_owner_doc_back = photoFile
                    Log.e("isFromProofOfId","file_account_owner_doc_back ${connectAccount.file_account_owner_doc_back}")

                }
            }

            // Clears every item first so only the current item ends up shown as uploaded and
            // selected.
            proofListAdapter.proofList.forEach {
                it.uploaded = false
                it.isSelected = false
            }
            proofListAdapter.selectedFileName = identificationModel.title
            identificationModel.uploaded = true
            identificationModel.isSelected = true
            proofListAdapter.notifyDataSetChanged()
            // Saves the updated file paths only after an image passes the size check.
            myPreferences.saveConnectAccount(connectAccount)

            viewDataBinding!!.lbLogIn.setEnable(true)
        }
    }

    /**
     * Copies a content URI into filesDir, under newDirName if that is non-empty, using the
     * provider's display name. The query result is dereferenced with !!, so a provider that
     * returns no cursor throws here.
     */
    @SuppressLint("Range")
    private fun copyFileToInternalStorage(uri: Uri, newDirName: String): File? {
        val contentResolver = requireContext().contentResolver

// Cursor to query file information
        val returnCursor = contentResolver.query(
            uri, arrayOf(
                OpenableColumns.DISPLAY_NAME,
                OpenableColumns.SIZE
            ), null, null, null
        )!!

        // getColumnIndex can return -1 when a column is missing, which is why the Range lint check
        // is suppressed above.
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
        returnCursor.moveToFirst()

        // Keep only the last path segment so the name cannot leave the target directory
        val fileName = returnCursor.getString(nameIndex)?.let { File(it).name }
        val fileSize = returnCursor.getLong(sizeIndex).toString() // in bytes

        val output: FileOutputStream
        // Only one directory level is created with mkdir, so newDirName must not contain nested
        // missing folders. A null display name turns into the literal file name "null" through
        // string concatenation.
        val newFile: File = if (newDirName != "") {
            val dir = File(requireContext().filesDir.toString() + "/" + newDirName)
            if (!dir.exists()) {
                dir.mkdir()
            }
            File(requireContext().filesDir.toString() + "/" + newDirName + "/" + fileName)
        } else {
            File(requireContext().filesDir.toString() + "/" + fileName)
        }
        // Streams the content in 1024-byte chunks until read returns -1, so files of any size copy
        // without being loaded whole.
        try {
            val inputStream = requireContext().contentResolver.openInputStream(uri)!!
            output = FileOutputStream(newFile)
            val buffer = ByteArray(1024)
            var read: Int
            while (inputStream.read(buffer).also { read = it } != -1) {
                output.write(buffer, 0, read)
            }
            inputStream.close()
            output.close()
            return newFile
        } catch (e: Exception) {
            val m = e.message
            Log.e("Exception", m.toString())
        }
        return newFile
    }

    /**
     * Both SDK branches handle the camera result the same way: the camera opens only when CAMERA
     * was granted, and a missing key counts as denied because of the == true check.
     */
    private fun setPermissionForResult() {
        cameraPermissionRequest = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            { permissions ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (permissions[android.Manifest.permission.CAMERA] == true
                    ) {
                        dispatchTakePictureIntent()
                    } else {
                        // Permission denied. Show a message to the user or handle accordingly.
                        showToast(requireContext(), "Permission ")
                    }

                } else {
                    if (permissions[android.Manifest.permission.CAMERA] == true
                    ) {
                        dispatchTakePictureIntent()
                    } else {
                        // Permission denied. Show a message to the user or handle accordingly.
                        showToast(requireContext(), "Permission ")
                    }
                }

            })

        galleryPermissionRequest = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            { permissions ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (permissions[android.Manifest.permission.READ_MEDIA_IMAGES] == true && permissions[android.Manifest.permission.READ_MEDIA_VIDEO] == true
                    ) {
                        activityResultLauncherGallery!!.launch("image/*")
                    } else {
                        // Permission denied. Show a message to the user or handle accordingly.
                        showToast(requireContext(), "Permission denied")

                    }

                } else {
                    if (permissions[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] == true && permissions[android.Manifest.permission.READ_EXTERNAL_STORAGE] == true
                    ) {
                        activityResultLauncherGallery!!.launch("image/*")
                    } else {
                        // Permission denied. Show a message to the user or handle accordingly.
                        showToast(requireContext(), "Permission denied")

                    }
                }

            })
    }

    /**
     * If no app can handle the capture intent, nothing happens and no message is shown. If the
     * temp file cannot be created, photoFile becomes null and the camera is not launched.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            // Create the File where the photo should go
            photoFile = try {
                createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
                null
            }

            // Continue only if the File was successfully created
            photoFile?.also {
                // FileProvider.getUriForFile throws IllegalArgumentException unless this authority
                // is declared and its paths cover filesDir.
                photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    "com.alviria.fileprovider",
                    it
                )

                // The camera writes the full image to this URI instead of returning it, which is
                // why the result callback reads photoFile.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                activityResultLauncherCamera!!.launch(takePictureIntent)
            }
        }
    }

    /**
     * Builds a name from a yyyyMMdd_HHmmss timestamp, random digits added by createTempFile, and
     * .jpg, so two captures in the same second still get distinct files. The file is created empty
     * in filesDir.
     */
    private fun createImageFile(): File {

        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = File(requireContext().filesDir.toString())

        return File.createTempFile(
            "Profile_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            currentPhotoPath = absolutePath
        }
    }


    /**
     * Prefills the ID number and birth date from account_opener or account_owner, depending on
     * isFromOpener. On save it checks the ID first, then the date, stores both on the same person,
     * dismisses, persists ConnectAccount and navigates with isFromOpener.
     */
    private fun showEditEmailMobileDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.id_number_birthdate)
        // Outside taps do not close it; only the back icon or a successful save dismisses the
        // dialog.
        dialog.setCanceledOnTouchOutside(false)

        val window = dialog.window!!
        val wlp = window.attributes

        val img_back: ImageView = dialog.findViewById(R.id.img_back)
        val ce_id_number: CustomEditText = dialog.findViewById(R.id.ce_id_number)
        val const_date_form: CardView = dialog.findViewById(R.id.const_date_form)
        val txt_custom: TextView = dialog.findViewById(R.id.txt_custom)
        val lb_save_proof: LoadingButton? = dialog.findViewById(R.id.lb_save_proof)

        ce_id_number.ediCustom!!.setText((if (args.isFromOpener) connectAccount.account_opener else connectAccount.account_owner).id_number)
        txt_custom.text = (if (args.isFromOpener) connectAccount.account_opener else connectAccount.account_owner).dob
        img_back.setSafeOnClickListener {
            dialog.dismiss()
        }

        const_date_form.setSafeOnClickListener {
            // The picked date is shown as dd_MM_yyyy text, and the save branch below reads that
            // text.
            showDatePicker(null, null, true) {
                txt_custom.text = it.toCal()?.toAny(dd_MM_yyyy)
            }
        }

        lb_save_proof!!.setSafeOnClickListener {
            // An empty ID puts an error and focus on the field; otherwise an empty date only shows
            // a toast, and nothing is saved in either case.
            if (ce_id_number.ediCustom!!.text.isEmpty()) {
                ce_id_number.ediCustom!!.error = getString(R.string.enter_id_proof)
                ce_id_number.ediCustom!!.requestFocus()
            } else if (txt_custom.text.isEmpty()) {
                showToast(requireContext(), getString(R.string.enter_id_birth_date))
            } else {
                if (args.isFromOpener) {
                    connectAccount.account_opener.id_number = ce_id_number.ediCustom!!.text.toString()
                } else {
                    connectAccount.account_owner.id_number = ce_id_number.ediCustom!!.text.toString()
                }
                if (args.isFromOpener) {
                    connectAccount.account_opener.dob = txt_custom.text.toString()
                } else {
                    // Opener birth dates are stored exactly as displayed. Owner dates are parsed
                    // from dd_MM_yyyy and reformatted by toAny()'s default, and an unparseable
                    // text is stored as an empty string.
                    connectAccount.account_owner.dob = txt_custom.text.toString().toCal(
                        dd_MM_yyyy
                    )?.toAny() ?: ""
                }
                dialog.dismiss()
                myPreferences.saveConnectAccount(connectAccount)
                findNavController().navigate(ProofOfIdDirections.actionProofOfIdToIdentification(args.isFromOpener))

            }
        }

        // Anchors the dialog to the bottom at full width and content height, with a transparent
        // window background so only the layout draws.
        window.setGravity(Gravity.BOTTOM)
        wlp.height = LinearLayout.LayoutParams.WRAP_CONTENT
        wlp.width = LinearLayout.LayoutParams.MATCH_PARENT
        wlp.gravity = Gravity.BOTTOM
        wlp.windowAnimations = R.style.DialogAnimation

        window.attributes = wlp
        window.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()


    }

    /**
     * Camera goes through the runtime CAMERA permission first. Gallery uses the system photo
     * picker, which needs no storage permission.
     */
    private fun showChooseOption() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.profile_chooser_dialog)
        dialog.setCanceledOnTouchOutside(false)

        val window = dialog.window!!
        val wlp = window.attributes

        val txtCancel: TextView = dialog.findViewById(R.id.txtCancel)
        val txtCamera: TextView = dialog.findViewById(R.id.txtCamera)
        val txtGallery: TextView = dialog.findViewById(R.id.txtGallery)

        txtCamera.setSafeOnClickListener {
            dialog.dismiss()

            requestCameraPermission()

        }

        txtGallery.setSafeOnClickListener {
            dialog.dismiss()

            // Restricts the picker to images, so videos cannot be chosen here.
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }


        txtCancel.setSafeOnClickListener {
            dialog.dismiss()
        }

        window.setGravity(Gravity.BOTTOM)
        wlp.height = LinearLayout.LayoutParams.WRAP_CONTENT
        wlp.width = LinearLayout.LayoutParams.MATCH_PARENT
        wlp.gravity = Gravity.BOTTOM
        wlp.windowAnimations = R.style.DialogAnimation

        window.attributes = wlp
        window.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()

    }
    /**
     * Both SDK branches request the same single CAMERA permission; the answer arrives in
     * cameraPermissionRequest's callback.
     */
    private fun requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Request CAMERA permission
            cameraPermissionRequest.launch(
                arrayOf(
                    android.Manifest.permission.CAMERA,
                )
            )
        } else {
            // Request CAMERA permission
            cameraPermissionRequest.launch(
                arrayOf(
                    android.Manifest.permission.CAMERA,
                )
            )
        }
    }
    /**
     * Asks for the media or storage permissions that galleryPermissionRequest's callback checks
     * before it opens the GetContent picker.
     */
    private fun requestGalleryPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Request READ_MEDIA_IMAGES and READ_MEDIA_VIDEO permissions
            galleryPermissionRequest.launch(
                arrayOf(
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO
                )
            )
        } else {
            // Request WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE permissions
            galleryPermissionRequest.launch(
                arrayOf(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
        }
    }
    /**
     * Registered as a property initializer, so it exists from construction on. The picked image is
     * copied into a new temp .jpg in filesDir rather than under its display name, and then passed
     * through the same size check and slot storage as camera images.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                photoFile = try {
                    createImageFile()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    null
                }

                if (photoFile != null) {
                    // Fill the new file with the picked image
                    try {
                        // A failed read or write is only printed, leaving the temp file empty or
                        // partly written; selectImageTypeWise then judges whatever length it has.
                        requireContext().contentResolver.openInputStream(uri)?.use { input ->
                            photoFile!!.outputStream().use { input.copyTo(it) }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    photoURI = FileProvider.getUriForFile(
                        requireContext(),
                        "com.alviria.fileprovider",
                        photoFile!!
                    )
                }
                selectImageTypeWise()
                Log.d("PhotoPicker", "Selected URI: $uri")
            } else {
                // A dismissed picker returns a null URI, and nothing changes.
                Log.d("PhotoPicker", "No media selected")
            }
        }
}
