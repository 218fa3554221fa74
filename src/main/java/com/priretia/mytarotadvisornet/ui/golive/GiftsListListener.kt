/*
 * Callback through which a gift row reports the gift the user tapped.
 */
package com.priretia.mytarotadvisornet.ui.golive

import com.priretia.mytarotadvisornet.Object.Agora.Gifts

interface GiftsListListener{

  fun onGiftSelected(data: Gifts)

}
