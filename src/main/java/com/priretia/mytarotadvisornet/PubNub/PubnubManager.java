/*
 * Holds one process-wide PubNub client in a static field, configures it per user in initPubNub,
 * and relays what arrives on subscribed channels to LiveData observers. Chat messages go from
 * subscribeCallback to the main looper and into puNubMessageLiveData as raw JSON text. Presence
 * events that carry state are reshaped by setState(String) and posted to the same LiveData.
 * initPubNub must run before subscribing, publishing or setting presence state: those calls do
 * nothing while no client exists, and unSubscribeAllChannel and removeListener require one. The
 * status callback reconnects the client when a subscribe or unsubscribe reports a disconnect or
 * timeout.
 */
package com.priretia.mytarotadvisornet.PubNub;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.priretia.mytarotadvisornet.Object.Data;
import com.priretia.mytarotadvisornet.Object.Payload;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;
import com.pubnub.api.PubNubException;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.enums.PNReconnectionPolicy;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult;
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult;
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;
import com.pubnub.api.models.consumer.pubsub.PNSignalResult;
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult;
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class PubnubManager {
    private final String TAG = "PubnubManager";
    public static PubnubManager instance;
    /**
     * Static and shared by every method here; it is null until initPubNub runs, and each later
     * initPubNub call replaces it.
     */
    public static PubNub pubnub;
    private Disposable networkDisposable, internetDisposable;
    boolean send = false;
    public static String PUBNUB_MESSAGE = "pubnub-msg";

    /**
     * Carries raw JSON text, not parsed objects. Messages from the PubNub callback threads are
     * posted to the main thread one by one and set there.
     */
    public final MutableLiveData<String> puNubMessageLiveData = new MutableLiveData<>();

    /**
     * The observer receives values only while the owner is at least started, and it is removed
     * when the owner is destroyed; if a value was already set, a new observer also receives it.
     */
    public void observe(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<? super String> observer) {
        puNubMessageLiveData.observe(lifecycleOwner, observer);
    }


    /**
     * No lifecycle ends this registration; it stays until removeObserver(observer) is called.
     */
    public void observeForever(@NonNull Observer<? super String> observer) {
        puNubMessageLiveData.observeForever(observer);
    }

    public void removeObserver(@NonNull Observer<? super String> observer) {
        puNubMessageLiveData.removeObserver(observer);
    }

    /**
     * Removes every observer that was registered for this owner through observe.
     */
    public void removeObserver(@NonNull LifecycleOwner owner) {
        puNubMessageLiveData.removeObservers(owner);
    }

    /**
     * Posts an empty string, delivered later on the main thread, so that newly registered
     * observers no longer get the last message as the current value; existing observers receive
     * the empty string too.
     */
    public void resetObserverValue() {
        puNubMessageLiveData.postValue("");
    }

    /**
     * Creates the manager on the first call; the private constructor leaves the client null until
     * initPubNub runs.
     */
    public static PubnubManager getInstance() {
        if (instance == null) {
            instance = new PubnubManager();
        }
        return instance;
    }

    private void checkInternetConnectivity() {

    }

    private PubnubManager() {

    }


    /**
     * The PubNub UUID is userType + "_" + userId; for example, type "A" and id "7" give "A_7".
     * Each call builds a new client, replaces the static reference and attaches the listener to
     * it; the earlier client stops and its channels go on with the new one, so that each message
     * arrives once.
     */
    public void initPubNub(UserSession userSession) {
        String username = userSession.getUserType() + "_" + userSession.getUserId();

        PNConfiguration config = null;
        try {
            config = new PNConfiguration(username);
            config.setSubscribeKey(Constants.PUBNUB_SUBSCRIBE_KEY);
            config.setPublishKey(Constants.PUBNUB_PUBLISH_KEY);
            config.setReconnectionPolicy(PNReconnectionPolicy.LINEAR);
            // The server treats this user as gone after 40 seconds without a heartbeat, and the
            // client sends a heartbeat every 18 seconds.
            config.setPresenceTimeoutWithCustomInterval(40, 18);
            config.setSecure(true);


        } catch (PubNubException e) {
            e.printStackTrace();
        }

        // If the configuration failed, the exception was only printed and config is still null, so
        // this throws NullPointerException and no client is built.
        Objects.requireNonNull(config);

        // Read before destroyPubnub. On the first call there is no client, so the list is empty
        // and nothing is resubscribed.
        List<String> channels = pubnub != null ? pubnub.getSubscribedChannels() : Collections.emptyList();
        destroyPubnub();
        pubnub = new PubNub((PNConfiguration) config);

        // Attached before any subscribe call, so that statuses and messages from the new
        // subscription reach subscribeCallback.
        pubnub.addListener(subscribeCallback);
        // withPresence also joins each channel's presence channel, so presence() receives join,
        // leave and state events for these channels.
        if (!channels.isEmpty()) pubnub.subscribe().channels(channels).withPresence().execute();


    }

    /**
     * Returns early for a channel the client already lists as subscribed. While no client exists,
     * the call only logs.
     */
    public void subScribeChannel(String channel) {

        if (isChannelSubscribed(channel)) {
            return;
        }
        Logs.e(TAG, "subScribeChannel: " + channel);
        if (pubnub != null) {

            pubnub.subscribe()
                    .channels(Collections.singletonList(channel))
                    .withPresence()
                    .execute();
        }
    }

    /**
     * The request is sent even if the channel is not subscribed; while no client exists, the call
     * only logs.
     */
    public void unSubscribeChannel(String channel) {

        Logs.e(TAG, "unSubscribeChannel " + channel);


        if (pubnub != null) {
            pubnub.unsubscribe()
                    .channels(Collections.singletonList(channel))
                    .execute();
        }
    }

    /**
     * Requires initPubNub to have run, because pubnub is used here without a null check.
     */
    public void unSubscribeAllChannel() {

        pubnub.unsubscribeAll();

    }

    /**
     * initPubNub attaches this one listener object to each new client. Its callbacks run on
     * PubNub's threads, not on the main thread.
     */
    SubscribeCallback subscribeCallback = new SubscribeCallback() {
        @Override
        public void status(@NotNull PubNub pubnub, @NotNull PNStatus status) {
            try {
                send = true;
                switch (status.getOperation()) {
                    // subscribe and unsubscribe statuses are handled together
                    case PNSubscribeOperation:
                    case PNUnsubscribeOperation:
                        Logs.e(TAG, status.getCategory() + "");

                        // Only the disconnect and timeout categories trigger reconnect(); every other category,
                        // and every operation that is not a subscribe or unsubscribe, is ignored.
                        switch (status.getCategory()) {
                            case PNConnectedCategory:
                            case PNReconnectedCategory:
                                break;
                            case PNDisconnectedCategory:
                            case PNUnexpectedDisconnectCategory:
                            case PNTimeoutCategory:
                                // Reconnects the client passed into the callback, which is the one
                                // that reported the status.
                                pubnub.reconnect();
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void message(@NotNull PubNub pubnub, @NotNull PNMessageResult message) {
            Payload data = null;
            try {
                send = true;

                Logs.e(TAG, "Payload: " + message.getMessage());
                // Parsed only so that messageType can be read below. If the JSON does not fit
                // Payload, Gson throws and the catch logs it, so the raw message is not delivered
                // and data stays null.
                data = new Gson().fromJson(message.getMessage().toString(), Payload.class);

                // An empty message returns from the whole method, so neither observers nor
                // updateCredits see it.
                if (message.getMessage().toString().isEmpty())
                    return;

                // Observers get the raw message JSON, whatever its type, including update_credits
                // messages; each one is handed on the main looper, so messages arriving together
                // are all delivered (postValue would keep only the last).
                String raw = message.getMessage().toString();
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> puNubMessageLiveData.setValue(raw));

            } catch (Exception e) {
                e.printStackTrace();
                Logs.e(TAG, "message", e);

            }

            // This block runs even when delivery above failed, but only when parsing succeeded,
            // because data is null otherwise.
            try {
                if (data != null && data.getMessageType() != null) {
                    // An update_credits message must contain a payload object. If it does not,
                    // getJSONObject throws JSONException, which is printed, and updateCredits is
                    // skipped.
                    if (data.getMessageType().equals("update_credits")) {
                        JSONObject incomingMessage = new JSONObject(message.getMessage().toString());
                        JSONObject payload = incomingMessage.getJSONObject("payload");
                       updateCredits(message.getMessage().toString());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        @Override
        public void presence(@NotNull PubNub pubnub, @NotNull PNPresenceEventResult presence) {

            try {
                // Every presence event is logged. Only events that carry state are forwarded to
                // setState(String) and from there to observers.
                Log.e(TAG, "presence: " + presence.toString());
                Log.e(TAG, "Presence Occupancy: " + presence.getOccupancy());
                System.out.println("Presence Event: " + presence.getEvent());
                System.out.println("Presence Channel: " + presence.getChannel());
                System.out.println("Presence Occupancy: " + presence.getOccupancy());
                System.out.println("Presence State: " + presence.getState());
                System.out.println("Presence UUID: " + presence.getUuid());
                // The state is a JsonElement, so toString yields its JSON text, which
                // setState(String) parses again.
                if (presence.getState() != null)
                    setState(presence.getState().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Object, file, message-action, membership, signal and UUID events are received but
        // ignored.
        @Override
        public void channel(@NotNull PubNub pubnub, @NotNull PNChannelMetadataResult result) {
        }

        @Override
        public void file(@NotNull PubNub pubnub, @NotNull PNFileEventResult result) {

        }

        @Override
        public void messageAction(@NotNull PubNub pubnub, @NotNull PNMessageActionResult pnMessageActionResult) {

        }

        @Override
        public void membership(@NotNull PubNub pubNub, @NotNull PNMembershipResult pnFileEventResult) {

        }

        @Override
        public void signal(@NotNull PubNub pubnub, @NotNull PNSignalResult result) {

        }

        @Override
        public void uuid(@NotNull PubNub pubnub, @NotNull PNUUIDMetadataResult result) {

        }
    };

    /**
     * Publishes payload to channel asynchronously and reports failures only to standard output;
     * while no client exists, the call does nothing.
     */
    @JvmStatic
    public void publishMessage(Payload payload, String channel, String messageType) {
        if (pubnub != null) {
            // On an error, status.retry() resends the same publish request and this callback runs
            // again for that attempt, at most 3 times.
            final int[] retries = {0};
            pubnub.publish()
                    .message(payload)
                    .channel(channel)
                    .async((result, status) -> {
                        // retry when publishing failed
                        if (status.isError()) {
                            System.out.println("error happened while publishing: " + status.toString());
                            System.out.println("error happened while publishing: " + status.getErrorData().getInformation());
                            System.out.println("error happened while publishing: " + status.getErrorData());
                            if (retries[0]++ < 3) status.retry();
                        }
                    });
        }

    }

    /**
     * Sends the userId value itself as this client's presence state on channel. The result is
     * ignored, and nothing happens while no client exists.
     */
    public void setState(String userId, String channel) {
        JsonObject jsonMessage = new JsonObject();
        jsonMessage.addProperty("is_typing", userId);

        if (pubnub != null)
            pubnub.setPresenceState()
                    .channels(Collections.singletonList(channel))
                    .state(userId)
                    .async((result, status) -> {
                    });

    }

    /**
     * The state is the object {"isTyping": state, "type": id}. On receiving clients, presence()
     * passes it to setState(String), which copies type into message_type before notifying
     * observers.
     */
    public void setTypingState(String id, String state, String channel) {
        JsonObject jsonMessage = new JsonObject();
        jsonMessage.addProperty("isTyping", state);
        jsonMessage.addProperty("type", id);

        if (pubnub != null)
            pubnub.setPresenceState()
                    .channels(Collections.singletonList(channel))
                    .state(jsonMessage)
                    .async((result, status) -> {
                    });

    }

    public void getState(String channel) {

        if (pubnub != null)
            pubnub.getPresenceState()
                    .channels(Collections.singletonList(channel))
                    .uuid("suchUUID")
                    .async((result, status) -> {
                    });
    }

    /**
     * Requires a client; it detaches the shared listener from the current client only.
     */
    public void removeListener() {
        pubnub.removeListener(subscribeCallback);
    }

    /**
     * initPubNub calls this just before it assigns a new client.
     */
    public void destroyPubnub() {
        if (pubnub != null)
            pubnub.destroy();
    }

    /**
     * Compares channel by equals against the client's current subscribed list and returns false
     * while no client exists; channel must be non-null whenever that list is not empty.
     */
    public boolean isChannelSubscribed(String channel) {
        if (pubnub != null) {
            for (String s : pubnub.getSubscribedChannels())
                if (channel.equals(s))
                    return true;
        }
        return false;
    }

    /**
     * Throws nothing: malformed JSON or a missing payload object is caught and printed.
     */
    public void updateCredits(String message){

        try{
            JSONObject convertPayload = new JSONObject(message);
            JSONObject jsonObject =convertPayload.getJSONObject("payload");

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Rewrites presence state for observers. For example, {"isTyping":"true","type":"A"} gains
     * "message_type":"A", and the result is posted as JSON text on the same LiveData as chat
     * messages. If type or isTyping is missing, the exception is logged and the object is posted
     * with whatever keys it already has.
     */
    private void setState(String state) {
        Logs.e(TAG, "" + state);

        Data data = new Gson().fromJson(state, Data.class);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(state);
            jsonObject.put("message_type", jsonObject.getString("type"));
            // Android's getString coerces booleans and numbers to strings, so isTyping always
            // reaches observers as a string.
            jsonObject.put("isTyping", jsonObject.getString("isTyping"));

        } catch (Exception e) {
            e.printStackTrace();
            Logs.e(TAG, "setState", e);
        }


        // Posted from a PubNub thread. Unlike message(), several presence events posted close
        // together can coalesce, so observers may see only the latest.
        puNubMessageLiveData.postValue(jsonObject.toString());
    }

}
