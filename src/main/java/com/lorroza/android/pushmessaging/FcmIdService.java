package com.lorroza.android.pushmessaging;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.lorroza.android.commons.util.Logger;

/**
 * Service that listens for registration refreshes coming from FCM.
 * <p/>
 * Implement this service and provide methods for handling these refreshes.
 */
@Deprecated
public abstract class FcmIdService extends FirebaseInstanceIdService {
    private static final Logger LOG = new Logger(FcmIdService.class);

    /**
     * Called when the FCM server's token refreshes. Override this method to handle this refreshed token.
     *
     * @param token the token to register.
     */
    @Deprecated
    public abstract void onTokenRefresh(String token);

    /**
     * Final so subclasses only see the token-taking variant. The token read here can be null if it
     * has not been generated yet.
     */
    @Override
    public final void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        onTokenRefresh(token);
    }



}
