package com.priretia.mytarotadvisornet.Object.GetNewClient;

import com.priretia.mytarotadvisornet.Object.GenericPopupData;

/**
 * The "homescreen_popup" object of the new-client reply. It is stored as JSON and read back as
 * GenericPopupData, so it has exactly that shape.
 */
public class HomescreenPopup extends GenericPopupData {
}
