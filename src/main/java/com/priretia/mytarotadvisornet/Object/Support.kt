/*
 * Holds an image, title and description, each nullable but defaulting to non-null values.
 */
package com.priretia.mytarotadvisornet.Object

data class Support(
    var image: Int?=0,
    var title: String?="",
    var description: String?="")
