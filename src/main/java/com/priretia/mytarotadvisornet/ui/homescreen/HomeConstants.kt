/*
 * Slug values matched against advisor group slugs to pick home-screen lists.
 */
package com.priretia.mytarotadvisornet.ui.homescreen

object HomeConstants {
    const val foryou = "foryou"
    const val recent_advisors = "recent_advisors"
    const val fav_advisors = "fav_advisors"
}
