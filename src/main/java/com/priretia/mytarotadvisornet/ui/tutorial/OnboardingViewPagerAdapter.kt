/*
 * Supplies the onboarding pager with three pages, mapping positions 0, 1 and 2 to
 * OnboardingFragment screens 1, 2 and 3; any position above 1 gets screen 3.
 */
package com.priretia.mytarotadvisornet.ui.tutorial

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingViewPagerAdapter(fragmentActivity: FragmentActivity, private val context: Context) : FragmentStateAdapter(fragmentActivity) {
    /**
     * OnboardingActivity treats position 2 as the last page, which holds only while this count is
     * 3.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                OnboardingFragment.newInstance(1)
            }
            1 -> {
                OnboardingFragment.newInstance(2)
            }

            else -> {
                OnboardingFragment.newInstance(3)
            }
        }
    }
}
