/*
 * Listener that receives the title of a tapped support row.
 */
package com.priretia.mytarotadvisornet.ui.support

interface IOnClickSupport{
    fun getSupportItem(item:String)
}
