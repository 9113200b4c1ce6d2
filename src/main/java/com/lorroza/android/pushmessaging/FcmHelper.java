package com.lorroza.android.pushmessaging;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.lorroza.android.commons.util.Logger;

public final class FcmHelper {
    private static final Logger LOG = new Logger(FcmHelper.class);

    /**
     * Request code for the resolution dialog. It comes back in the activity's onActivityResult.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Checks to ensure that Google Play Services is installed. If the problem is
     * user-resolvable, shows the Google Play Services error dialog.
     *
     * @param activity an Activity instance.
     * @return whether or not Google Play Services is available.
     */
    public static boolean isPlayServiceSupported(Activity activity) {
        LOG.info("Checking Google Play Services is installed.");
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int result = availability.isGooglePlayServicesAvailable(activity);
        // Returns false even when a dialog is shown. The caller has to check again after the user
        // resolves the problem.
        if (result != ConnectionResult.SUCCESS) {
            if (availability.isUserResolvableError(result)) {
                // The dialog is shown on the given activity, so it must be a live activity on the
                // main thread.
                availability
                        .getErrorDialog(activity, result, PLAY_SERVICES_RESOLUTION_REQUEST)
                        .show();
            } else {
                LOG.info("This device is not supported.");
            }

            return false;
        }

        return true;
    }


}
