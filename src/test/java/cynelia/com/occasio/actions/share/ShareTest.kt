/*
 * Runs share actions in a live DelegateActivity under Robolectric and checks what they start,
 * show, save and log. Text and URL shares start a system chooser at once. An image share opens
 * ShareImageDialog instead, whose share button starts the chooser and whose save button writes
 * through MediaStore. Tracked events are read back as log lines under the tag "Analytics".
 */
package cynelia.com.occasio.actions.share

import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import androidx.core.content.FileProvider
import android.os.Looper
import android.provider.MediaStore
import cynelia.com.occasio.R
import cynelia.com.occasio.actions.ActionFactory
import cynelia.com.occasio.actions.ActionListener
import cynelia.com.occasio.actions.BaseAction
import cynelia.com.occasio.io.property.Property
import cynelia.com.occasio.ui.DelegateActivity
import cynelia.com.occasio.variables_scope.VariableScope
import java.io.ByteArrayOutputStream
import java.io.File
import org.json.JSONArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShareTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A FileProvider URI in the internal_files root; it names images/photo.png in the app's files
     * folder, which is the file imageFile writes.
     */
    private val image = "content://cynelia.com.occasio.file/internal_files/images/photo.png"
    /**
     * These bytes are written by imageFile and expected back unchanged from the MediaStore save.
     */
    private val bytes = byteArrayOf(-119, 80, 78, 71, 1, 2, 3)

    /** FileProvider keeps its roots across tests, while each test has a new files folder. */
    @Before
    fun forgetFileProviderRoots() = ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs one "share" action per properties object from a screen's load. */
    private fun load(vararg properties: String): DelegateActivity {
        // setup() takes the activity through create, start and resume, so it can act as the Parent
        // of the actions.
        val activity = Robolectric.buildActivity(DelegateActivity::class.java).setup().get()
        val actions = properties.joinToString(",") { """{"action": "share", "properties": $it}""" }
        val scope = VariableScope()
        // Builds and performs each action the same way DelegateActivity.performEvent does, with
        // one scope for all of them.
        ActionFactory.parseActionsByEvent(JSONArray("""[{"event": "load", "actions": [$actions]}]"""))["load"]!!.forEach {
            (it as BaseAction).createAction(Property(it.predicate, scope), scope).perform(activity, false, object : ActionListener {})
        }
        // Lets posted work, such as dialogs and chooser starts, run before the test checks the
        // results.
        idle()
        return activity
    }

    /**
     * Drains the queue of started activities, reversed so the intents come back in the order they
     * were started.
     */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()

    private fun press(button: Int) {
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(button).performClick()
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    private fun analytics() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    /**
     * Only the save test calls this, so in the other tests the image URI names no file.
     */
    private fun imageFile() = File(app.filesDir, "images/photo.png").apply { parentFile!!.mkdirs(); writeBytes(bytes) }

    @Test
    fun shareActionOpensTheChooserOrTheSheet() {
        val activity = load("""{"text": "Hi"}""", """{"url": "https://x.org"}""",
            """{"text": "Hi", "url": "https://x.org"}""", """{"image": "$image"}""")
        // Only three activities start, because the image share opens its sheet instead of a
        // chooser.
        val offered = started().map {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            val target = it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            listOf(target.action, target.type, target.getStringExtra(Intent.EXTRA_TEXT))
        }
        assertEquals(listOf(
            listOf(Intent.ACTION_SEND, "text/*", "Hi"),
            listOf(Intent.ACTION_SEND, "text/plain", "https://x.org"),
            listOf(Intent.ACTION_SEND, "text/plain", "Hi\nhttps://x.org")), offered)
        assertTrue(activity.supportFragmentManager.fragments.single() is ShareImageDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /** Shares through the sheet, then answers the chooser's IntentSender as the system would. */
    private fun shareAndChoose(properties: String): Intent {
        load(properties)
        press(R.id.share_button)
        val chooser = started().single()
        // Sends the chosen component back through the chooser's result sender, and the tracked
        // content_destination then shows that package.
        chooser.getParcelableExtra<IntentSender>(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER)!!.sendIntent(app, 0,
            Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.chat", "com.chat.Share")), null, null)
        idle()
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun shareSheetSharesTheImageAndTracksTheChosenApp() {
        val target = shareAndChoose("""{"image": "$image", "origin": "home"}""")
        assertEquals(listOf(Intent.ACTION_SEND, "image/*", Uri.parse(image), Intent.FLAG_GRANT_READ_URI_PERMISSION),
            listOf(target.action, target.type, target.getParcelableExtra(Intent.EXTRA_STREAM), target.flags))
        // Counts for kinds that are absent print as null, and the origin comes from the action's
        // properties.
        assertEquals(listOf("content/shared content_saved=false content_destination=com.chat content_image_count=1 " +
            "content_text_count=null content_url_count=null origin=home"), analytics())
    }

    @Test
    fun sheetWithTextAndUrlSharesAllAndAbsentExtrasTrackNull() {
        val target = shareAndChoose("""{"image": "$image", "text": "Hi", "url": "https://x.org"}""")
        assertEquals(listOf(Intent.ACTION_SEND_MULTIPLE, "*/*", "Hi\nhttps://x.org", listOf(Uri.parse(image))),
            listOf(target.action, target.type, target.getStringExtra(Intent.EXTRA_TEXT), target.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)))
        // Called directly with an empty intent, the receiver tracks a second event that has no
        // destination and null for every count and for the origin.
        ShareBroadcastReceiver().onReceive(app, Intent())
        assertEquals(listOf("content/shared content_saved=false content_destination=com.chat content_image_count=null " +
            "content_text_count=1 content_url_count=1 origin=null",
            "content/shared content_saved=false content_destination=null content_image_count=null " +
            "content_text_count=null content_url_count=null origin=null"), analytics())
    }

    @Test
    fun saveWritesTheImageThroughMediaStore() {
        imageFile()
        val saved = ByteArrayOutputStream()
        // Captures whatever the save writes to the first row inserted under MediaStore's external
        // images URI.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), saved)
        load("""{"image": "$image", "origin": "home"}""")
        press(R.id.save_button)
        assertArrayEquals(bytes, saved.toByteArray())
        assertEquals("Pictures/Occasio", shadowOf(app.contentResolver).insertStatements.single()
            .contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast())
        // A save tracks content_saved=true with no destination.
        assertEquals(listOf("content/shared content_saved=true content_destination=null content_image_count=1 " +
            "content_text_count=null content_url_count=null origin=home"), analytics())
    }

    @Test
    fun saveOfAnUnreadableImageShowsTheFailure() {
        // imageFile is not called here, so opening the image fails.
        load("""{"image": "$image"}""")
        press(R.id.save_button)
        assertEquals(app.getString(R.string.native_share_imageSaveFailedDialog_message), ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowLog.getLogsForTag("SaveImageToDisk").single().msg.contains("FileNotFoundException"))
        // The failure is shown as a toast and logged under "SaveImageToDisk", and no event is
        // tracked.
        assertEquals(emptyList<String>(), analytics())
    }
}
