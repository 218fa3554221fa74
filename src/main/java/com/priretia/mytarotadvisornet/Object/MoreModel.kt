/*
 * Pairs a nullable title with a mutable list of SubMenu entries, initially empty.
 */
package com.priretia.mytarotadvisornet.Object

data class MoreModel (
    var title: String? = "",
    var subMenulist :MutableList<SubMenu> = ArrayList())
{
    data class SubMenu (
        var image: Int = 0,
        var name: String? = "")
}
