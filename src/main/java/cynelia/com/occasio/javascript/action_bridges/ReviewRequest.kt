/*
 * Shows a dialog asking the user to review the app, but only once a stored next-ask time has
 * passed. performAction reads that time from the shared preferences and opens the dialog.
 * DialogListener then moves the time forward according to the button pressed, so the two share one
 * preference key, and showing the dialog does not change the time by itself.
 */
package cynelia.com.occasio.javascript.action_bridges

import android.util.Log
import cynelia.com.occasio.BaseOccasioApplication
import cynelia.com.occasio.R
import cynelia.com.occasio.javascript.JavaScriptBridge
import cynelia.com.occasio.javascript.JavaScriptEnvironment
import cynelia.com.occasio.javascript.JavaScriptValue
import cynelia.com.occasio.ui.dialog.DialogAction
import cynelia.com.occasio.ui.dialog.DialogEvent
import cynelia.com.occasio.ui.dialog.ReviewFactory
import cynelia.com.occasio.ui.dialog.showDialog
import java.util.concurrent.TimeUnit

class ReviewRequest : JavaScriptBridge() {

    private class DialogListener : cynelia.com.occasio.ui.dialog.DialogListener.Default() {

        /**
         * Stores the current time plus 365 days, in milliseconds, as the earliest moment the
         * dialog may appear again.
         */
        private fun askAgainInAYear() {
            BaseOccasioApplication.preferences.edit().putLong(
                    PREFERENCE_FLOAT_NEXT_ASK,
                    System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365)).apply()
        }

        /**
         * Declining is treated like reviewing: the prompt returns after a year.
         */
        private fun doNotAskAgain() {
            askAgainInAYear()
        }

        /**
         * Pushes the next prompt one week out.
         */
        private fun maybeLater() {
            BaseOccasioApplication.preferences.edit().putLong(
                    PREFERENCE_FLOAT_NEXT_ASK,
                    System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7)).apply()
        }

        /**
         * The delay is stored before launchReview runs, so it is already in place even if
         * launching throws.
         */
        private fun reviewNow(factory: ReviewFactory) {
            askAgainInAYear()
            factory.launchReview()
        }

        override fun onEvent(dialogEvent: DialogEvent) {
            super.onEvent(dialogEvent)

            Log.v(TAG, "event: ${dialogEvent.button}")

            // A button outside these three leaves the stored time unchanged.
            when (dialogEvent.button) {
                DialogEvent.Button.OK -> reviewNow(dialogEvent.reviewFactory)
                DialogEvent.Button.NEUTRAL -> maybeLater()
                DialogEvent.Button.CANCEL -> doNotAskAgain()
            }
        }
    }

    override fun performAction(input: JavaScriptValue): JavaScriptValue? {

        val nextAsk = BaseOccasioApplication.preferences.getLong(
                PREFERENCE_FLOAT_NEXT_ASK,
                -1)
        // A missing preference reads as -1, which always lies in the past, so the first call shows
        // the dialog. A stored time such as now plus seven days skips the dialog until that
        // moment.
        if (nextAsk <= System.currentTimeMillis()) {
            val context = BaseOccasioApplication.getContext()
            val title = context.getString(R.string.native_misc_reviewRequestDialog_title,
                    context.getString(R.string.app_name))
            val message = context.getString(R.string.native_misc_reviewRequestDialog_message)
            val ok = context.getString(R.string.native_misc_reviewRequestDialog_options_proceed)
            val neutral = context.getString(R.string.native_misc_reviewRequestDialog_options_later)
            val cancel = context.getString(R.string.native_misc_reviewRequestDialog_options_never)

            Log.v(TAG, "title: $title, message: $message")

            // The strings come from the application context, while the dialog is attached to the
            // context of the current event's dialog host.
            showDialog(JavaScriptEnvironment.getInstance().eventContext.dialogHost.context,
                    DialogListener(),
                    title,
                    message,
                    DialogAction(ok),
                    DialogAction(neutral),
                    DialogAction(cancel))
        }

        // Returns null whether or not the dialog was shown.
        return null
    }

    companion object {

        const val TYPE = "review_request"

        private const val TAG = "ReviewRequest"

        private const val PREFERENCE_FLOAT_NEXT_ASK = "PREFERENCE_FLOAT_NEXT_ASK"
    }
}
