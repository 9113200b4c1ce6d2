package com.lorroza.android.analytics.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jakewharton.processphoenix.ProcessPhoenix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * ProcessPhoenix on this host. The library starts its restart activity (which starts the given intents in
 * a new process) and ends the app's process with Runtime.exit, which here would end the host's JVM. This
 * starts the same restart activity and finishes the caller, and leaves the end of the process to the host
 * ({@link StandInApplication#restart}), which starts the app again as the OS does.
 */
@Implements(ProcessPhoenix.class)
public class ShadowProcessPhoenix {

    /** The extra the library's restart activity reads its intents from. */
    public static final String KEY_RESTART_INTENTS = "phoenix_restart_intents";

    @Implementation
    protected static void triggerRebirth(Context context, Intent... nextIntents) {
        Intent intent = new Intent(context, ProcessPhoenix.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putParcelableArrayListExtra(KEY_RESTART_INTENTS, new ArrayList<>(Arrays.asList(nextIntents)));
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
