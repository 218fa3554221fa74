/*
 * Holds a fragment's tag, name and mutable display order together.
 */
package com.priretia.mytarotadvisornet.Object

data class FragmentObject(
    val tag: String,
    val name: String,
    var displayOrder: String
)
