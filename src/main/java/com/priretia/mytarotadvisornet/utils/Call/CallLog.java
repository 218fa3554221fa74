package com.priretia.mytarotadvisornet.utils.Call;

//Incoming history: either completed or needs a callback
public enum CallLog {
    COMPLETED, MISSED
}
