package cynelia.com.occasio.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

/**
 * A dialog button's text.
 */
class DialogAction(val text: String)

/**
 * Opens the app's listing in the store, as a new task.
 */
class ReviewFactory(private val context: Context) {
    fun launchReview() {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/**
 * The button pressed in a dialog.
 */
class DialogEvent(val button: Button, val reviewFactory: ReviewFactory) {
    enum class Button { OK, NEUTRAL, CANCEL }
}

/**
 * Told of each button pressed in a dialog.
 */
interface DialogListener {
    fun onEvent(dialogEvent: DialogEvent)

    open class Default : DialogListener {
        override fun onEvent(dialogEvent: DialogEvent) {
        }
    }
}

/**
 * Shows an alert dialog on the context with OK, neutral and cancel buttons; each press reaches the
 * listener.
 */
fun showDialog(context: Context, listener: DialogListener, title: String, message: String,
               ok: DialogAction, neutral: DialogAction, cancel: DialogAction) {
    val press = { button: DialogEvent.Button ->
        DialogInterface.OnClickListener { _, _ -> listener.onEvent(DialogEvent(button, ReviewFactory(context))) }
    }
    AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(ok.text, press(DialogEvent.Button.OK))
            .setNeutralButton(neutral.text, press(DialogEvent.Button.NEUTRAL))
            .setNegativeButton(cancel.text, press(DialogEvent.Button.CANCEL))
            .show()
}
