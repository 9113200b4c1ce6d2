/*
 * Checks that an auth token survives into a new ClientFactory when no key store provider is
 * present. A loopback server stands in for the API hosts, and both factories report their
 * plain-text fallbacks into one shared list.
 */
package com.lorroza.android.squarespaceapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorroza.android.squarespaceapi.tokenstore.SecureTokenStoreException;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientFactoryTest {

    private LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server on a free loopback port, and tearDown stops it.
        server = new LoopbackServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withoutKeyStoreTheTokenIsKeptInPlainText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<SecureTokenStoreException> fallbacks = new ArrayList<>();
        server.clientFactory(app, fallbacks::add).registerAuthToken("t0k");

        ClientFactory reopened = server.clientFactory(app, fallbacks::add);
        // The first factory and the reopened one together report exactly two fallbacks into the
        // shared list.
        assertEquals(2, fallbacks.size());
        assertTrue(reopened.isValidTokenPresent());
        // The reopened factory reads the token the first one registered, so the token outlives the
        // factory that stored it.
        assertEquals("t0k", reopened.getOAuthToken());
    }
}
