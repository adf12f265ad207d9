package com.welralio.upperbodyworkout.chestfitness.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Onboarding pager whose pages change only through currentItem. It never takes a drag away from
 * the slide's own views, so a swipe cannot move it part way.
 */
class CustomViewPager : ViewPager {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false
}
