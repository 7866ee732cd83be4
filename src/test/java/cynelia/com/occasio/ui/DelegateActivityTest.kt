package cynelia.com.occasio.ui

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DelegateActivityTest {
    @Test
    fun showsTheInitialScreen() {
        val activity = Robolectric.buildActivity(DelegateActivity::class.java).setup().get()
        assertEquals("main", activity.title)
    }
}
