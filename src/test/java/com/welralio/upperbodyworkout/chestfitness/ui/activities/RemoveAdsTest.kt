/*
 * Tests the remove-ads purchase on the home screen, with TestBilling as the billing client. An
 * unpaid tap changes nothing. A paid tap sets the "isPremiumUser" pref and restarts home without
 * the remove-ads row and the native ad. A fresh home restores a purchase made earlier, even after
 * the pref is cleared.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.view.View
import com.android.billingclient.api.TestBilling
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.app
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.idle
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.nextStarted
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.start
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.utils.ChestPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoveAdsTest {

    @Before
    @After
    fun unpaid() {
        // Resets before and after each test, so one test's purchase cannot make the next one
        // premium.
        TestBilling.reset()
    }

    private fun isPremium() = ChestPrefs.getBoolean(app, "isPremiumUser", false)

    /** Home once billing has connected and the product's details have arrived. */
    private fun home(): MainActivity = start(MainActivity::class.java).also { idle() }

    private fun removeAds(home: MainActivity) {
        home.findViewById<View>(R.id.llc_remove_ads)!!.performClick()
        // Lets the billing flow's posted callbacks finish before the test checks the result.
        idle()
    }

    @Test
    fun removeAdsStaysUnpaidUntilATestPays() {
        val home = home()
        removeAds(home)
        assertFalse(isPremium())
        // An unpaid purchase neither sets the flag nor restarts home.
        assertNull(nextStarted(home))

        TestBilling.pay()
        removeAds(home)
        assertTrue(isPremium())
        assertTrue(home.isFinishing)
        // Home finishes and starts itself again; the new instance, built from that intent, reads
        // the premium flag.
        val premiumHome = start(MainActivity::class.java, nextStarted(home))
        assertEquals(View.GONE, premiumHome.findViewById<View>(R.id.llc_remove_ads)!!.visibility)
        assertEquals(View.GONE, premiumHome.findViewById<View>(R.id.cl_native_ad_main)!!.visibility)
    }

    @Test
    fun homeRestoresAnEarlierPurchase() {
        TestBilling.pay()
        removeAds(home())
        // Clears the flag, so only the purchase restore on the next home can set it again.
        ChestPrefs.setBoolean(app, "isPremiumUser", false)

        home()
        assertTrue(isPremium())
    }
}
