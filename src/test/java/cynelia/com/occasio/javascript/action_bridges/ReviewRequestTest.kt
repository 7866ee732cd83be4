/*
 * Runs the review_request bridge from a script on a test screen and checks the dialog it shows,
 * what each button starts and the next-ask time each button stores in preferences. ask loads the
 * script and returns the dialog only while it is showing, so a null after a press shows that the
 * stored time holds back the next request. press clicks a button on a fresh dialog and returns the
 * activities it started.
 */
package cynelia.com.occasio.javascript.action_bridges

import android.app.AlertDialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import cynelia.com.occasio.BaseOccasioApplication
import cynelia.com.occasio.javascript.load
import cynelia.com.occasio.javascript.screen
import cynelia.com.occasio.javascript.script
import cynelia.com.occasio.javascript.started
import cynelia.com.occasio.variables_scope.VariableScope
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ReviewRequestTest {
    /**
     * A new screen per test; ask loads the script on it again each time.
     */
    private val activity = screen()

    /** The dialog that a script's review request shows, if any. */
    private fun ask(): AlertDialog? {
        // Performs the script as a load action, then idles the main looper so the dialog appears.
        load(activity, VariableScope(), script("bridge('review_request', null)"))
        started()
        // Only a dialog still showing counts, so an older dismissed one gives null.
        return (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing }
    }

    private fun press(button: Int): List<String?> {
        ask()!!.getButton(button).performClick()
        return started()
    }

    /**
     * The stored next-ask time must be within a minute of now plus the given days, allowing for
     * time spent in the test.
     */
    private fun assertNextAskInDays(days: Long) {
        val next = BaseOccasioApplication.preferences.getLong("PREFERENCE_FLOAT_NEXT_ASK", -1)
        assertTrue(abs(next - System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)) < 60_000)
    }

    @Test
    fun scriptAsksForAReviewAndOkOpensTheStoreListing() {
        val dialog = ask()!!
        assertEquals("Enjoying Occasio?", shadowOf(dialog).title)
        assertEquals("Would you take a moment to rate the app in the store?", shadowOf(dialog).message)
        assertEquals(listOf("Rate now", "Later", "No, thanks"),
                listOf(BUTTON_POSITIVE, BUTTON_NEUTRAL, BUTTON_NEGATIVE).map { dialog.getButton(it).text.toString() })
        // Rate now starts exactly one activity, on the store listing URI.
        assertEquals(listOf("market://details?id=cynelia.com.occasio"), press(BUTTON_POSITIVE))
        assertNextAskInDays(365)
        assertNull(ask())
    }

    @Test
    fun laterAsksAgainInAWeekAndNeverInAYear() {
        // Later delays the next ask by 7 days and No, thanks by 365; neither starts an activity.
        for ((button, days) in listOf(BUTTON_NEUTRAL to 7L, BUTTON_NEGATIVE to 365L)) {
            // Clears the stored next-ask time so the second button is asked about fresh.
            BaseOccasioApplication.preferences.edit().clear().commit()
            assertEquals(emptyList<String>(), press(button))
            assertNextAskInDays(days)
            assertNull(ask())
        }
    }
}
