/*
 * Checks that the rest-day screen's back arrow finishes it.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.content.Intent
import android.view.View
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.app
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.start
import com.welralio.upperbodyworkout.chestfitness.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RestDayActivityTest {

    @Test
    fun backLeavesTheRestDay() {
        val restDay = start(RestDayActivity::class.java, Intent(app, RestDayActivity::class.java))
        restDay.findViewById<View>(R.id.aciv_back)!!.performClick()
        assertTrue(restDay.isFinishing)
    }
}
