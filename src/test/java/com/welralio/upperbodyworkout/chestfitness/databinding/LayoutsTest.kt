/*
 * Reflectively inflates every view binding class whose source sits in the databinding directory,
 * except three native-ad layouts, so each layout's views are checked against its binding's view
 * classes. The list is taken from source file names, so a new layout is covered without editing
 * this test.
 */
package com.welralio.upperbodyworkout.chestfitness.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welralio.upperbodyworkout.chestfitness.R
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    /** Each binding's bind() throws when a bound view is missing or of another class. */
    @Test
    fun everyInflatedBindingFindsItsViews() {
        // The app theme is wrapped in so layouts that resolve theme attributes inflate as they do
        // in an activity.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_WelraLio))
        val unused = setOf("LayoutNativeLargeBinding", "LayoutNativeSmallBinding", "LayoutNativeSmall1Binding")
        // The path is relative to the working directory; if it is wrong, list() returns null and
        // the !! fails the test.
        val names = File("src/main/java/com/welralio/upperbodyworkout/chestfitness/databinding").list()!!
            .map { it.removeSuffix(".java") }.filter { it !in unused }
        // This stops a wrong or empty directory from passing with nothing checked.
        assertTrue(names.size >= 30)
        for (name in names) {
            val type = Class.forName("com.welralio.upperbodyworkout.chestfitness.databinding.$name")
            val inflate = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            // The arguments are a null parent and false for attaching, so each layout inflates
            // without a parent view.
            assertNotNull(name, inflate.invoke(null, inflater, null, false))
        }
    }
}
