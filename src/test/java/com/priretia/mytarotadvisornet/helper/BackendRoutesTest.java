/*
 * Checks two shared singletons: how route constants resolve against the Retrofit client's base
 * URL, and how the Observers LiveData delivers its last value to a late observer, followed by a
 * reset.
 */
package com.priretia.mytarotadvisornet.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.Observer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackendRoutesTest {

    @Test
    public void relativeRoutesResolveUnderTheVersionedBaseAndAbsoluteOnesStayAsGiven() {
        okhttp3.HttpUrl base = RetrofitClient.INSTANCE.getClient().baseUrl();
        assertEquals(Api.baseUrl, base.toString());
        // HttpUrl.resolve keeps the base up to its last '/', so a relative route such as the login
        // one lands under the versioned path.
        assertEquals("https://api.advisorservice.example/API/v25/Client_API/login", base.resolve(Api.login).toString());
        assertEquals("https://api.advisorservice.example/API/v25/Signupbonus_API/getSignUpBonus/",
                base.resolve(Api.getSignUpBonus).toString());
        // An absolute route replaces the base entirely and comes back unchanged.
        assertEquals(Api.getVideoRooms, base.resolve(Api.getVideoRooms).toString());
    }

    @Test
    public void aLateObserverGetsTheLastMessageThenTheReset() {
        List<String> seen = new ArrayList<>();
        Observer<String> observer = seen::add;
        Observers.INSTANCE.getDataObserver().setValue("{\"messageType\":\"SM_LIKE\"}");
        // LiveData hands its current value to an observer as it becomes active, which gives the
        // first entry.
        Observers.INSTANCE.observeForever(observer);
        Observers.INSTANCE.resetObserverValue();
        // Runs the main looper's queued work so the reset reaches the observer before it is
        // removed.
        shadowOf(Looper.getMainLooper()).idle();
        // Detaches the observer so the singleton doesn't keep it for later tests.
        Observers.INSTANCE.removeObserver(observer);
        assertEquals(Arrays.asList("{\"messageType\":\"SM_LIKE\"}", ""), seen);
    }
}
