package com.melvitix.vts;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The voice chat head; VoiceCommand starts and stops it. */
public class ChatHeadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
