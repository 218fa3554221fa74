/*
 * Holds one menu entry: an Int image, default zero, and a nullable name.
 */
package com.priretia.mytarotadvisornet.Object

data class MenuModel (
    var image: Int=0,
    var name: String? = "")
