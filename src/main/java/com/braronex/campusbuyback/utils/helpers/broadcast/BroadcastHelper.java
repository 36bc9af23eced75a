/*
 * Sends and receives in-process broadcasts through LocalBroadcastManager, using a PushEvent
 * constant's name as the intent action. A receiver registered for one event therefore only gets
 * intents sent with that same event.
 */
package com.braronex.campusbuyback.utils.helpers.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

public final class BroadcastHelper {

    public static void register(Context context, PushEvent notificationType, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(notificationType.name()));
    }

    public static void send(Context context, PushEvent notificationType, HashMap<String, String> extras) {

        Intent notify = new Intent(notificationType.name());
        // Each map entry becomes a String extra, so an empty map sends an intent carrying only the
        // action; a null map throws here.
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            notify.putExtra(entry.getKey(), entry.getValue());
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(notify);

    }

}
