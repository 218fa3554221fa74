/*
 * Checks that fields written through the shared UserSession persist into a new UserSession on the
 * same context, and that destroying the session resets the sign-in fields while the permission
 * flag stays.
 */
package com.priretia.mytarotadvisornet.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void aSignedInSessionOutlivesARestartAndLogOutClearsItButNotTheDevicePrompt() {
        Context context = RuntimeEnvironment.getApplication();
        UserSession session = UserSession.getInstance(context);
        // Free credits read "0" before anything has been stored.
        assertEquals("0", session.getFreeCredits());
        session.setUserId("42");
        session.setUserType("client");
        session.setIsLoggedIn(true);
        session.set_free_seconds("180");
        session.setShowPermission("1");

        // A fresh instance reads only what was stored, so it stands in for a restart.
        UserSession afterRestart = new UserSession(context);
        assertEquals("42", afterRestart.getUserId());
        assertEquals("client", afterRestart.getUserType());
        assertTrue(afterRestart.getIsUserLoggedIn());
        assertEquals("180", afterRestart.get_free_seconds());

        afterRestart.destroyUserSession();
        // The destroy done through the second instance shows in the first, so both read one store.
        assertEquals("", session.getUserId());
        assertFalse(session.getIsUserLoggedIn());
        assertEquals("0", session.get_free_seconds());
        assertEquals("1", session.getShowPermssion());
    }
}
