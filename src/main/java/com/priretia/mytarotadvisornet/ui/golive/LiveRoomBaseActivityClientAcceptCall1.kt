/*
 * Takes an ID string and ignores it, returning Unit.
 */
package com.priretia.mytarotadvisornet.ui.golive

object LiveRoomBaseActivityClientAcceptCall1 : Function1<String, Unit> {

    override fun invoke(ID: String){

    }

}
