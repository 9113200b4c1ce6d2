package com.lorroza.android.squarespaceapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorroza.android.squarespaceapi.model.MemberAccount;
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
public class ClientDepotTest {

    private LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        server = new LoopbackServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withoutKeyStoreTheTokenIsKeptInPlainTextAndSentToTheOauthHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<SecureTokenStoreException> fallbacks = new ArrayList<>();
        server.depot(app, fallbacks::add).registerAuthToken("t0k");

        ClientDepot reopened = server.depot(app, fallbacks::add);
        assertEquals(2, fallbacks.size());
        assertTrue(reopened.isValidTokenPresent());
        assertEquals("t0k", reopened.getOAuthToken());

        server.body = "{\"member\":{\"id\":\"m1\",\"displayName\":\"Ann\",\"email\":\"ann@example.test\"}}";
        MemberAccount member = reopened.getAuthenticationClient().checkAuthentication();
        assertEquals("m1", member.getId());
        assertEquals("Ann", member.getDisplayName());
        LoopbackServer.Request request = server.requests.get(0);
        assertEquals("oauth." + server.domain(), request.host);
        assertEquals("/api/2/auth/CheckAuthentication", request.path);
        assertEquals("Bearer t0k", request.authorization);
    }
}
