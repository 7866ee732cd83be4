package cynelia.com.occasio.ui.dialog

import android.content.Context

class DialogAction(val text: String)

class ReviewFactory {
    fun launchReview() {
        throw UnsupportedOperationException("issue 3")
    }
}

class DialogEvent(val button: Button, val reviewFactory: ReviewFactory) {
    enum class Button { OK, NEUTRAL, CANCEL }
}

interface DialogListener {
    fun onEvent(dialogEvent: DialogEvent)

    open class Default : DialogListener {
        override fun onEvent(dialogEvent: DialogEvent) {
        }
    }
}

fun showDialog(context: Context, listener: DialogListener, title: String, message: String,
               ok: DialogAction, neutral: DialogAction, cancel: DialogAction) {
    throw UnsupportedOperationException("issue 3")
}
