/*
 * Two listeners registered on one live-chat session's messages node stand for the client and the
 * advisor devices. A client message and then an advisor message are pushed, and the test checks
 * that both listeners recorded the same entries in push order. Each listener is a Side wrapped in
 * a MessagesChildAndValueListener.
 */
package com.priretia.mytarotadvisornet.ui.inbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.ixnerio.psychictxtapplication.firebase.DatabaseRef;
import com.ixnerio.psychictxtapplication.firebase.OnChildDataListener;
import com.priretia.mytarotadvisornet.Object.FirebaseChatModel.PayloadFb;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveChatMessagesTest {

    /**
     * Records only additions, each as sender id and text joined by a colon (for example
     * "c7:Hello"); updates and removals are ignored.
     */
    private static class Side implements OnChildDataListener<PayloadFb> {
        final List<String> seen = new ArrayList<>();
        @Override public void onAdded(PayloadFb data) { seen.add(data.getSender_id() + ":" + data.getMsg_text()); }
        @Override public void onUpdated(PayloadFb data) { }
        @Override public void onRemoved(PayloadFb data) { }
    }

    @Test
    public void bothSidesOfASessionSeeEachOthersMessagesInOrder() {
        // the session's messages node, as FirebaseDbManager.saveLiveChatMessage names it
        DatabaseReference messages = FirebaseDatabase.getInstance().getReference().child(DatabaseRef.LIVE_CHATS.getPath()
                + "/" + DatabaseRef.LIVE_SESSION.getPath() + "_s1/" + DatabaseRef.MESSAGES.getPath());
        Side client = new Side();
        Side advisor = new Side();
        messages.addChildEventListener(new MessagesChildAndValueListener(client));
        messages.addChildEventListener(new MessagesChildAndValueListener(advisor));

        messages.push().setValue(new Gson().fromJson("{\"sender_id\":\"c7\",\"msg_text\":\"Hello\"}", PayloadFb.class));
        messages.push().setValue(new Gson().fromJson("{\"sender_id\":\"a3\",\"msg_text\":\"Welcome\"}", PayloadFb.class));
        // Robolectric runs main-looper tasks only when idled, so callbacks posted there would not
        // have run before the asserts without this.
        shadowOf(Looper.getMainLooper()).idle();

        // Order matters here: the client's push comes first, the advisor's second.
        assertEquals(List.of("c7:Hello", "a3:Welcome"), client.seen);
        assertEquals(client.seen, advisor.seen);
        // Removes the two pushed messages from the node once the checks pass.
        messages.removeValue();
    }
}
