/*
 * Keeps three separate PubNub clients shared across the app, one each for channel, presence and
 * application use. They are stored and fetched on a single holder.
 */
package com.priretia.mytarotadvisornet.utils.Singletons;

import com.pubnub.api.PubNub;

public class PubnubSingleton {

    /**
     * Created when the class loads, with all three clients null until set. getInstance makes a new
     * holder only if this public field was set to null.
     */
    public static PubnubSingleton instance = new PubnubSingleton();
    private PubNub pubNub_channel;
    private PubNub pubNub_presence;
    private PubNub pubNub_application;
    public PubnubSingleton() {
    }

    public static synchronized PubnubSingleton getInstance() {
        if (instance == null) {
            instance = new PubnubSingleton();
        }
        return instance;
    }

    public PubNub getPubNub_presence() {
        return pubNub_presence;
    }

    public void setPubNub_presence(PubNub pubNub_presence) {
        this.pubNub_presence = pubNub_presence;
    }

    public PubNub getPubNub_application() {
        return pubNub_application;
    }

    public void setPubNub_application(PubNub pubNub_application) {
        this.pubNub_application = pubNub_application;
    }


    public PubNub getPubNub_channel() {
        return pubNub_channel;
    }

    public void setPubNub_channel(PubNub pubNub_channel) {
        this.pubNub_channel = pubNub_channel;
    }
}
