package com.priretia.mytarotadvisornet.utils.Call;

//Waiting = user is waiting for reply or callback  from person whom u call
//once callback or reply or call accepted or call timer started make it STARTED
public enum CallStatus {
    WAITING, BUSY, STARTED, ENDED, OTHER
}
