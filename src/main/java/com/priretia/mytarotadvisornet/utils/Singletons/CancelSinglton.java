/*
 * Gives the app one shared holder for a countdown timer, a payload and a PubNub configuration. One
 * screen can store them and another can fetch them later.
 */
package com.priretia.mytarotadvisornet.utils.Singletons;

import android.os.CountDownTimer;

import com.priretia.mytarotadvisornet.Object.Payload;
import com.pubnub.api.PNConfiguration;

public class CancelSinglton {

    /**
     * Created when the class loads. getInstance replaces it only if this public field was set to
     * null, and objects made with the public constructor are separate holders.
     */
    public static CancelSinglton instance = new CancelSinglton();
    private CountDownTimer countDownTimer;
    private Payload payload;
    private PNConfiguration pnConfiguration;
    public CancelSinglton() {
    }

    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public void setCountDownTimer(CountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public static synchronized CancelSinglton getInstance() {
        if (instance == null) {
            instance = new CancelSinglton();
        }
        return instance;
    }

    public PNConfiguration getPnConfiguration() {
        return pnConfiguration;
    }

    public void setPnConfiguration(PNConfiguration pnConfiguration) {
        this.pnConfiguration = pnConfiguration;
    }

}
