/*
 * Checks that a rewarded-ad wait that never gets a result returns false and leaves later waits
 * possible.
 */
package app.ads

import com.adivery.sdk.Adivery
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdiveryAdsManagerTest {
    private val id = "YOUR_REWARDED_PLACEMENT_ID"

    @Test
    fun aShowThatTimesOutLeavesLaterShowsPossible() = runTest {
        val app = RuntimeEnvironment.getApplication()
        // The SDK is configured without the app's listener, so the shown ad's result never arrives.
        Adivery.configure(app, "id")
        AdiveryAdsManager.appContext = app
        Adivery.prepareRewardedAd(app, id)
        // No result arrives, so the wait has to end on its own and report false.
        assertFalse(AdiveryAdsManager.awaitRewardedAd())

        // The second round clears appContext and goes through the manager's configure; the same
        // placement's wait must now report true.
        AdiveryAdsManager.appContext = null
        AdiveryAdsManager.configure(app)
        Adivery.prepareRewardedAd(app, id)
        assertTrue(AdiveryAdsManager.awaitRewardedAd())
    }
}
