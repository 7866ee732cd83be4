package cynelia.com.occasio.actions.share

import android.Manifest
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import cynelia.com.occasio.BaseOccasioApplication
import cynelia.com.occasio.R
import cynelia.com.occasio.databinding.ShareImageDialogBinding
import cynelia.com.occasio.io.types.PrimitiveWrapper
import cynelia.com.occasio.logging.Logger
import cynelia.com.occasio.ui.ApplicationDelegate
import cynelia.com.occasio.ui.DelegateActivity
import cynelia.com.occasio.utils.Analytics

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 *  - Calling onSaveClicked will trigger a request for (if required) and subsequent saving of the image to the camera roll folder
 *  - Calling onShareClicked will trigger the share process.
 */
class ShareImageDialog : BottomSheetDialogFragment(), ApplicationDelegate.Listener {

    /**
     * Arguments go into the Bundle so they survive the fragment being recreated. onCreateView
     * reads them back.
     */
    companion object Factory {
        fun newInstance(imageUri: Uri, textToShare: String?, urlToShare: String?, origin: String?): ShareImageDialog {
            val shareImageDialog = ShareImageDialog()
            shareImageDialog.arguments = Bundle().apply {
                putParcelable("image_uri", imageUri)
                putString("text_to_share", textToShare)
                putString("url_to_share", urlToShare)
                putString("origin", origin)
            }
            return shareImageDialog
        }
    }

    private lateinit var imageUri: Uri
    private var binding: ShareImageDialogBinding? = null
    private var textToShare: String? = null
    private var urlToShare: String? = null
    private var origin: String? = null
    private val preferences: SharedPreferences = BaseOccasioApplication.getPreferences()
    private val permissionKey = "Permission_WriteExternalStorage_Requestable"
    /**
     * registerForActivityResult must be called before the fragment is created, so it happens in a
     * field initializer.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { onPermissionResult(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShareImageDialogBinding.inflate(inflater, container, false)

        // This cast throws if "image_uri" is absent. newInstance always sets it.
        imageUri = arguments?.get("image_uri") as Uri
        textToShare = arguments?.get("text_to_share") as String?
        urlToShare = arguments?.get("url_to_share") as String?
        origin = arguments?.get("origin") as String?

        ApplicationDelegate.instance().addListener(this)
        // This listener registration is removed again in finishShare or, when the sheet is
        // swiped away or closed with back, in onDestroyView.
        binding!!.shareButton.setOnClickListener { onShareClicked(it) }
        binding!!.saveButton.setOnClickListener { onSaveClicked(it) }

        return binding!!.root
    }

    /** Initiates the sharing process, will close the bottom sheet once complete */
    private fun onShareClicked(button: View) {
        val shareIntent = Intent()
        // Lets the receiving app read the content URI of the image.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)

        val receiverIntent = Intent(requireContext(), ShareBroadcastReceiver::class.java)
        receiverIntent.putExtra("extra_origin", origin)

        when {
            textToShare == null && urlToShare == null -> {
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "image/*"
                receiverIntent.putExtra("extra_content_image_count", 1)
            }
            else -> {
                val textToShareString = StringBuilder()
                textToShare?.let {
                    textToShareString.append(it)
                    receiverIntent.putExtra("extra_content_text_count", 1)
                }
                urlToShare?.let {
                    // Text and URL are joined by a newline, e.g. "Hi" and "example" give
                    // "Hi\nexample". Either one alone is sent without a separator.
                    if (textToShareString.isNotEmpty()) {
                        textToShareString.append("\n")
                    }
                    textToShareString.append(it)
                    receiverIntent.putExtra("extra_content_url_count", 1)
                }
                if (textToShareString.isNotEmpty()) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, textToShareString.toString())
                }
                shareIntent.action = Intent.ACTION_SEND_MULTIPLE
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(imageUri))
                shareIntent.type = "*/*"
            }
        }

        // The request code is fixed, and FLAG_UPDATE_CURRENT replaces the extras of any earlier
        // pending intent with that code, so the receiver sees this share's counts. FLAG_MUTABLE
        // lets the chooser add EXTRA_CHOSEN_COMPONENT.
        val pendingIntent = PendingIntent.getBroadcast(requireContext(),
            600,
            receiverIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        // Get chooser intent depending on the version of Android the user is using, include pending intent so that
        // we can track the users selection via the broadcast receiver
        val chooserIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // The IntentSender overload of createChooser exists only from API 22. Older versions
            // share without reporting the chosen app.
            Intent.createChooser(shareIntent, null, pendingIntent.intentSender)
                .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        } else {
            Intent.createChooser(shareIntent, null)
                .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        }
        // The sheet is dismissed before the chooser is started.
        finishShare()
        activity?.startActivity(chooserIntent)
    }


    /** Initiates the saving process, will close the bottom sheet once complete
     *
     *  Note: Next steps will first depend on the version of Android that the user is on
     *  1. Android SDK 22 and below: Saves the image to the Picture directory through saveToExternalStorage()
     *  2. Android SDK 23 up to 28: If permission is granted - saves image to Picture directory through
     *  ... saveToExternalStorage(), otherwise requests the permission while it is still requestable,
     *  ... or informs the user
     *  3. Android SDK 29 and above: Saves the image through the MediaStore API
     */
    private fun onSaveClicked(button: View) {
        when {
            // For Android SDK 22 and below
            // Permission is automatically granted on install thus saves to external storage directly
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 -> saveToExternalStorage()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.P -> {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    saveToExternalStorage()
                } else if (preferences.getBoolean(permissionKey, true)) {
                    // Request permission
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    // Permission can no longer be requested - now simply inform the user
                    showPermissionInfo()
                    // Here nothing is saved, so the sheet is closed straight away.
                    finishShare()
                }
            }
            // For Android SDK 29 and above
            else -> saveToMediaStore()
        }
    }

    /** Saves the image through the MediaStore API and subsequently closes the bottom sheet dialog */
    private fun saveToMediaStore() {
        var inputStream: InputStream? = null
        var imageOutputStream: OutputStream? = null

        try {
            val contentResolver = requireContext().contentResolver
            inputStream = contentResolver.openInputStream(imageUri)

            if (inputStream != null) {
                val imageLocation = ContentValues()
                val appLabel = getAppLabel()
                // If label is provided instantiate a new folder based on the app title
                if (appLabel != null) {
                    // For example, "Pictures/AppName". Without a label, the MediaStore default
                    // location is used.
                    imageLocation.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + appLabel)
                }

                // Get Uri from MediaStore contract and subsequently output stream
                val imageInMediaStore = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageLocation)
                // Report insertion error (Uri is null) or write the file to the contracted Uri
                if (imageInMediaStore == null) {
                    showSaveError("Android10AndAbove: Media Store Uri is null")
                } else {
                    imageOutputStream = contentResolver.openOutputStream(imageInMediaStore)

                    // Write the input stream to the Uri, inform the user about success or report errors
                    if (imageOutputStream != null) {
                        // readBytes loads the whole image into memory before writing.
                        imageOutputStream.write(inputStream.readBytes())
                        imageOutputStream.close()
                        showImageSaved()
                    } else {
                        // Removes the row just inserted, so no empty image entry is left in the
                        // MediaStore.
                        contentResolver.delete(imageInMediaStore, null, null)
                        showSaveError("Android10AndAbove: Image output stream is null")
                    }
                }
            } else {
                showSaveError("Android10AndAbove: Unable to open input stream using content resolver")
            }
        } catch (fileNotFoundException: FileNotFoundException) {
            showSaveError("Android10AndAbove: FileNotFoundException | ${fileNotFoundException.message}")
        } catch (illegalArgumentException: IllegalArgumentException) {
            showSaveError("Android10AndAbove: IllegalArgumentException | ${illegalArgumentException.message}")
        } finally {
            inputStream?.close()
            imageOutputStream?.close()
        }

        // Closes the sheet after success and after the handled failures alike.
        finishShare()
    }

    /** Saves the image through the android File library and subsequently closes the bottom sheet dialog */
    private fun saveToExternalStorage() {
        val contentResolver = requireContext().contentResolver
        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null

        try {
            inputStream = contentResolver.openInputStream(imageUri)

            if (inputStream != null) {
                val appLabel = getAppLabel()
                // Resolve the Picture directory, in a folder named after the app when a label is available
                val imageLocation = if (appLabel != null) {
                    File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appLabel)
                } else {
                    // An empty child name resolves to the Pictures directory itself.
                    File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "")
                }
                // Names take the form image_yyyyMMdd_HHmmss.jpg. Two saves within the same second
                // get the same name, and FileOutputStream overwrites the earlier file.
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())

                // Create directory if it does not exist
                if (imageLocation.exists() || (!imageLocation.exists() && imageLocation.mkdirs())) {
                    // Instantiate a file with a dated name while also including the output parent directory
                    val imageFile = File("${imageLocation}/image_${timeStamp}.jpg")
                    // Write the input stream to the output file
                    fileOutputStream = FileOutputStream(imageFile)
                    fileOutputStream.write(inputStream.readBytes())
                    // Notify the android system of the new file
                    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    // Without this scan broadcast, gallery apps may not list the new file.
                    mediaScanIntent.data = Uri.fromFile(imageFile)
                    requireContext().sendBroadcast(mediaScanIntent)
                    showImageSaved()
                } else {
                    showSaveError("Android9AndLower: Unable to create image directory")
                }
            } else {
                showSaveError("Android9AndLower: Unable to open input stream using content resolver")
            }

        } catch (fileNotFoundException: FileNotFoundException) {
            showSaveError("Android9AndLower: FileNotFoundException | ${fileNotFoundException.message}")
        } catch (securityException: SecurityException) {
            showSaveError("Android9AndLower: SecurityException | ${securityException.message}")
        } finally {
            inputStream?.close()
            fileOutputStream?.close()
        }

        // Closes the sheet whether the save succeeded or failed with a handled error.
        finishShare()
    }

    private fun finishShare() {
        ApplicationDelegate.instance().removeListener(this)
        dismiss()
    }

    /** Resolves the application title (provided in XML as a string reference or hardcoded) */
    private fun getAppLabel(): String? {
        val applicationInfo = context?.applicationInfo
        val stringId = applicationInfo?.labelRes
        // Label either refers to a string reference or a non-localized string value, otherwise it is null
        return when {
            // A labelRes of 0 means no string resource, so the literal label from the manifest is
            // used instead.
            stringId == 0 -> {
                applicationInfo!!.nonLocalizedLabel.toString()
            }
            stringId != null -> {
                context?.getString(stringId)
            }
            else -> {
                // Reached only when the fragment has no context.
                null
            }
        }
    }

    // Hands the launcher's answer to the dialog's handling in onRequestPermissionsResult
    private fun onPermissionResult(granted: Boolean?) = onRequestPermissionsResult(0,
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        intArrayOf(if (granted == true) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))


    // Callbacks for ApplicationDelegate.Listener
    override fun onPause(activity: DelegateActivity) {}

    override fun onCreate(activity: DelegateActivity) {}

    override fun onResume(activity: DelegateActivity) {}

    override fun onStart(activity: DelegateActivity) {}

    override fun onStop(activity: DelegateActivity) {}

    override fun onDestroy(activity: DelegateActivity) {}

    // Alert the user that the image has been successfully saved
    private fun showImageSaved() {
        // Notify the user of success - then instantly close it
        Toast.makeText(requireContext(), "Image saved", Toast.LENGTH_SHORT).show()
        Analytics.instance().track("content", "shared",
            Analytics.Parameter("content_saved", PrimitiveWrapper.Boolean(true)),
            Analytics.Parameter("content_destination", null),
            Analytics.Parameter("content_image_count", PrimitiveWrapper.Number(1)),
            Analytics.Parameter("content_text_count", null),
            Analytics.Parameter("content_url_count", null),
            Analytics.Parameter("origin", PrimitiveWrapper.String(origin))
        )
    }

    /**
     * The detailed message goes only to the log. The user sees a generic failure message.
     */
    private fun showSaveError(log: String) {
        Logger.logErrorWithTag("SaveImageToDisk", log)
        Toast.makeText(requireContext(), getString(R.string.native_share_imageSaveFailedDialog_message), Toast.LENGTH_SHORT).show()
    }

    private fun showPermissionInfo() {
        Toast.makeText(requireContext(), getString(R.string.native_share_permissionInformationDialog_message), Toast.LENGTH_SHORT).show()
    }

    private fun showPermissionRefused() {
        Toast.makeText(requireContext(), getString(R.string.native_share_permissionRefusedDialog_message), Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ApplicationDelegate.instance().removeListener(this)
        // Drops the view binding so the destroyed views are not kept alive by the fragment.
        binding = null
    }

    /**
     * Only a single WRITE_EXTERNAL_STORAGE request is handled. On a grant, saveToExternalStorage
     * closes the sheet itself.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (permissions.size == 1 && permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveToExternalStorage()
            } else {
                // No rationale after a denial means "don't ask again" was chosen. Later taps then
                // show the info message instead of requesting again.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Stop requesting the permission and inform the user instead
                    preferences.edit().putBoolean(permissionKey, false).apply()
                    showPermissionInfo()
                } else {
                    showPermissionRefused()
                }
                // Closes the sheet after any denial, since nothing will be saved.
                finishShare()
            }
        }
    }
}
