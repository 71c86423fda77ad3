/*
 * Keeps a floating view over other apps from onCreate until onDestroy, using WindowManager
 * directly. A tap starts VoiceCommand with FLAG_ACTIVITY_NEW_TASK, because a service has no task
 * of its own to launch into. The service is meant to be started, not bound, which is why onBind
 * returns null.
 */
package com.melvitix.vts;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/** The voice chat head; VoiceCommand starts and stops it. A tap on the head opens VoiceCommand. */
public class ChatHeadService extends Service {

    private WindowManager windowManager;
    private View chatHead;

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Inflated with no parent, because the window manager hosts the view and no view group
        // does.
        chatHead = LayoutInflater.from(this).inflate(R.layout.chat_head, null);
        chatHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChatHeadService.this, VoiceCommand.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        // From Android O an overlay must use TYPE_APPLICATION_OVERLAY, and older versions use
        // TYPE_PHONE. Not being focusable lets keys and text input reach the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Pins the head to the top corner on the end side, which is the right side in
        // left-to-right layouts.
        params.gravity = Gravity.TOP | Gravity.END;
        windowManager.addView(chatHead, params);
    }

    @Override
    public void onDestroy() {
        // Removes the view added in onCreate. Without this the overlay's window would leak once
        // the service ends.
        windowManager.removeView(chatHead);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
