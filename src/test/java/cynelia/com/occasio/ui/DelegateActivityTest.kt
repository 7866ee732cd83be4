/*
 * Opens DelegateActivity on named screens of the tests' storyboard and checks what their load
 * actions start, whether the screen finishes, how lifecycle listeners are told and how a location
 * deep link sets or clears the current location. open builds a controller whose intent carries the
 * screen name and optional data; started drains the activities the shadow application recorded.
 * Each test reads its expectations from the storyboard's screens, so changing that file changes
 * these results.
 */
package cynelia.com.occasio.ui

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import cynelia.com.occasio.utils.LocationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The start and the screen actions, run from the tests' storyboard (src/test/storyboard.json). */
@RunWith(RobolectricTestRunner::class)
class DelegateActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A null screen leaves the choice to the activity, which shows the main screen.
     */
    private fun open(screen: String?, data: String? = null) = Robolectric.buildActivity(DelegateActivity::class.java,
        Intent(app, DelegateActivity::class.java).putExtra(DelegateActivity.EXTRA_SCREEN, screen).setData(data?.let(Uri::parse)))

    /**
     * Each call empties the record; the reversal puts the intents in start order.
     */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()

    @Test
    fun screenPerformsLoadActionsInOrderSkippingUnknownTypes() {
        assertEquals("main", open(null).setup().get().title)
        val activity = open("home").setup().get()
        assertEquals("home", activity.title)
        // home's load actions start exactly two activities in order: app details settings, then a
        // push of second; unknown action types start nothing.
        val (settings, push) = started().also { assertEquals(2, it.size) }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:cynelia.com.occasio", settings.dataString)
        assertEquals(DelegateActivity::class.java.name, push.component!!.className)
        assertEquals("second", push.getStringExtra(DelegateActivity.EXTRA_SCREEN))
        // A push is not modal, and home stays open after it.
        assertFalse(push.hasExtra(DelegateActivity.EXTRA_MODAL))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun screenExtraShowsThatScreenAndMapOpensGeoQuery() {
        open("second").setup()
        val map = started().single()
        assertEquals(Intent.ACTION_VIEW, map.action)
        // The address 1 Main St is put into the geo query URL-encoded.
        assertEquals("geo:0,0?q=1%20Main%20St", map.dataString)
    }

    @Test
    fun falsePredicateSkipsTheAction() {
        open("guarded").setup()
        // Only B's map opens, so the action under a false predicate was skipped.
        assertEquals("geo:0,0?q=B", started().single().dataString)
    }

    @Test
    fun bluetoothAsksTheSystemToTurnItOnAsANewTask() {
        open("bluetooth").setup()
        val request = started().single()
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.action)
        // NEW_TASK is set on the Bluetooth enable request.
        assertTrue(request.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun modalOpensAScreenThatModalPopCloses() {
        open("modal").setup()
        val modal = started().single()
        assertTrue(modal.getBooleanExtra(DelegateActivity.EXTRA_MODAL, false))
        // The modal screen opened from that intent closes itself at once; popper without the modal
        // extra stays open.
        assertTrue(Robolectric.buildActivity(DelegateActivity::class.java, modal).setup().get().isFinishing)
        assertFalse(open("popper").setup().get().isFinishing)
    }

    @Test
    fun switchReplacesTheCurrentScreen() {
        val activity = open("switcher").setup().get()
        assertEquals("second", started().single().getStringExtra(DelegateActivity.EXTRA_SCREEN))
        // Switching starts second and finishes the current screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unreadableScreenRunsNothingAndLogsAnError() {
        open("broken").setup()
        assertTrue(started().isEmpty())
        // A screen that cannot be read starts nothing and logs at error level under the class's
        // tag.
        assertTrue(ShadowLog.getLogsForTag("DelegateActivity").any { it.type == Log.ERROR })
    }

    @Test
    fun lifecycleReachesListenersUntilRemoved() {
        val events = mutableListOf<String>()
        val listener = object : ApplicationDelegate.Listener {
            override fun onCreate(activity: DelegateActivity) { events += "create" }
            override fun onStart(activity: DelegateActivity) { events += "start" }
            override fun onResume(activity: DelegateActivity) { events += "resume" }
            override fun onPause(activity: DelegateActivity) { events += "pause" }
            override fun onStop(activity: DelegateActivity) { events += "stop" }
            override fun onDestroy(activity: DelegateActivity) { events += "destroy" }
        }
        ApplicationDelegate.instance().addListener(listener)
        // Steps one screen through its whole lifecycle while the listener is registered.
        open("second").setup().pause().stop().destroy()
        ApplicationDelegate.instance().removeListener(listener)
        open("second").setup()
        // Six events from the first screen only; the second open came after removal and adds none.
        assertEquals(listOf("create", "start", "resume", "pause", "stop", "destroy"), events)
    }

    @Test
    fun locationDeepLinkOverridesAtCreateAndOnNewIntent() {
        // The override in the launch intent sets latitude 51.5 and longitude -0.12 during
        // creation.
        val controller = open("second", "occasio://app/location?override=51.5,-0.12").setup()
        LocationManager.getInstance().currentLocation!!.run {
            assertEquals(51.5, latitude, 0.0)
            assertEquals(-0.12, longitude, 0.0)
        }
        // Three values and non-numeric values are ignored, so 51.5 is still the latitude.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("occasio://app/location?override=1,2,3")))
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("occasio://app/location?override=a,b")))
        assertEquals(51.5, LocationManager.getInstance().currentLocation!!.latitude, 0.0)
        // none clears the override, leaving no current location.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("occasio://app/location?override=none")))
        assertNull(LocationManager.getInstance().currentLocation)
    }
}
